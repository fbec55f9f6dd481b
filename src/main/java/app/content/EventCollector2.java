/*
 * Feeds values from a session-event flow into an ItemListViewModel, and the variant fixed at
 * construction decides how each value is handled. Variant 0 replaces the model's list state with a
 * new one. Every other variant asks the model to observe its state again. Each emit finishes its
 * work before returning Unit, with no suspension.
 */
package app.content;

import app.session.PinnedStatusChanged;
import app.session.SessionChanged;
import app.session.SessionEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EventCollector2 implements FlowCollector {
   public final int variant;
   public final ItemListViewModel sink;

   public EventCollector2(ItemListViewModel sink, int variant) {
      this.variant = variant;
      this.sink = sink;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch (this.variant) {
         case 0:
            // The value must be a SessionChanged; anything else throws ClassCastException before
            // the state is reset.
            SessionChanged sessionChanged = (SessionChanged)value;
            MutableStateFlow stateFlow = this.sink.stateFlow;
            ListState listState = new ListState();
            // A newly constructed ListState replaces whatever stateFlow held, so its collectors
            // are handed that fresh value.
            stateFlow.setValue(listState);
            return Unit.INSTANCE;
         case 1:
            SessionEvent sessionEvent = (SessionEvent)value;
            this.sink.observeState();
            return Unit.INSTANCE;
         default:
            PinnedStatusChanged pinnedStatusChanged = (PinnedStatusChanged)value;
            this.sink.observeState();
            return Unit.INSTANCE;
      }
   }
}
