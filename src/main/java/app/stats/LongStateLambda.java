/*
 * Keeps the arguments of one StatLabels.showIconLabel call and runs it again with the Composer
 * passed to invoke, returning Unit. The constructor's boolean is stored as showBoth and is
 * forwarded between amount and modifier.
 */
package app.stats;

import static runtime.ChangedFlags.updateChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import labels.StatLabels;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class LongStateLambda implements Function2 {
   public final long amount;
   public final Modifier modifier;
   public final int changed;
   public final boolean showBoth;

   public LongStateLambda(long amount, boolean z, Modifier modifier, int changed) {
      this.amount = amount;
      this.showBoth = z;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer)obj;
      ((Integer)obj2).intValue();
      // With a stored changed of 0 this passes updateChangedFlags(1), since the lowest bit is
      // always set.
      int changedFlags = updateChangedFlags(this.changed | 1);
      boolean showBoth = this.showBoth;
      Modifier modifier = this.modifier;
      StatLabels.showIconLabel(this.amount, showBoth, modifier, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
