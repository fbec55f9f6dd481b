package app.stats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.AnimatedValue;
import runtime.Counter;

public final class ValueSetterAction implements Function0 {
   public final Counter state;
   public final int value;
   public final boolean enabled;

   public ValueSetterAction(boolean enabled, int value, Counter counter) {
      this.enabled = enabled;
      this.value = value;
      this.state = counter;
   }

   @Override
   public final Object invoke() {
      // enabled forces 1 and ignores value; with enabled false and value 5, 5 is set. The cast
      // requires an AnimatedValue.
      int newValue = this.enabled ? 1 : this.value;
      ((AnimatedValue)this.state).setValue(newValue);
      return Unit.INSTANCE;
   }
}
