/*
 * A DeepRecursiveScope that is also its own Continuation and runs in the empty coroutine context.
 * Calling a stores the incoming value and the next continuation. resumeWith drops that
 * continuation and keeps the outcome in result.
 */
package app.lazy;

import app.json.tree.ActionRunner;
import app.json.tree.ImagePost;

import kotlin.DeepRecursiveScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeepRecursionScope extends DeepRecursiveScope implements Continuation {
   public ActionRunner call;
   public Continuation continuation;
   public Object result;
   public Unit unit;

   @Override
   public final void a(Unit value, ImagePost next) {
      this.unit = value;
      this.continuation = next;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
   }

   @Override
   public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }

   @Override
   public void resumeWith(Object outcome) {
      // The continuation saved by a is dropped, so after a resume only result holds anything from
      // that step.
      this.continuation = null;
      this.result = outcome;
   }

   public DeepRecursionScope(int flags) {
      super(flags);
   }
}
