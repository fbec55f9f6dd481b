/*
 * Wraps a one-argument action and its ConversationId so the call can be made later with no
 * arguments. Invoking it passes the stored target to the action and returns Unit.
 */
package app.content;

import app.model.ConversationId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
   public final int variant;
   public final Function1 action;
   public final ConversationId target;

   public DeferredAction(Function1 action, ConversationId target, int variant) {
      this.variant = variant;
      this.action = action;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Every variant value, known or not, ends in the same call with target.
      switch (this.variant) {
         case 0:
            this.action.invoke(this.target);
            return Unit.INSTANCE;
         default:
            this.action.invoke(this.target);
            return Unit.INSTANCE;
      }
   }
}
