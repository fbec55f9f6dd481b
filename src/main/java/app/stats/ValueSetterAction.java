/*
 * Writes one integer into a MutableIntState each time it is invoked, then returns Unit. It writes
 * 1 when enabled is true and the stored value otherwise.
 */
package app.stats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

public final class ValueSetterAction implements Function0 {
   public final MutableIntState state;
   public final int value;
   public final boolean enabled;

   public ValueSetterAction(boolean enabled, int value, MutableIntState counter) {
      this.enabled = enabled;
      this.value = value;
      this.state = counter;
   }

   @Override
   public final Object invoke() {
      // enabled forces 1 and ignores value; with enabled false and value 5, 5 is set.
      int newValue = this.enabled ? 1 : this.value;
      // Every call repeats the same write, since enabled, value and state are all final.
      this.state.setIntValue(newValue);
      return Unit.INSTANCE;
   }
}
