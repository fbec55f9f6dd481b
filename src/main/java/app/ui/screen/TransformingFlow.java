/*
 * A Flow that, when collected, wraps the downstream collector and collects upstream.x with the
 * wrapper, so the wrapper decides what reaches the caller. Variant 0 wraps with CollectorWrapper
 * built with 6, and any other variant with CollectorAdapter built with 12. A suspended upstream
 * collection passes COROUTINE_SUSPENDED back; otherwise the call returns Unit.
 */
package app.ui.screen;

import ai.CollectorAdapter;

import app.content.CollectorWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import zh.A0_2;
import zh.Flow;
import zh.FlowCollector;

public final class TransformingFlow implements Flow {
   public final int variant;
   public final A0_2 upstream;

   public TransformingFlow(A0_2 upstream, int variant) {
      this.variant = variant;
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      switch (this.variant) {
         case 0: {
            CollectorWrapper adaptedCollector = new CollectorWrapper(collector, 6);
            Object result = this.upstream.x.collect(adaptedCollector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
         }
         default: {
            CollectorAdapter adapter = new CollectorAdapter(collector, 12);
            Object result = this.upstream.x.collect(adapter, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
         }
      }
   }
}
