/*
 * Holds the arguments of one StatLabels.showRatingCount call and runs that call again when invoked
 * with a Composer, returning Unit. The constructor's third argument is stored as paddingAtBottom.
 * invoke forwards count, elevation, paddingAtBottom and modifier in that order, with flags derived
 * from the stored changed value.
 */
package app.stats;

import static runtime.ChangedFlags.updateChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import labels.StatLabels;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class BooleanStateLambda implements Function2 {
   public final int count;
   public final Modifier modifier;
   public final int changed;
   public final boolean elevation;
   public final boolean paddingAtBottom;

   public BooleanStateLambda(int count, boolean elevation, boolean z, Modifier modifier, int changed) {
      this.count = count;
      this.elevation = elevation;
      this.paddingAtBottom = z;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      ((Integer)changedFlags).intValue();
      // The lowest bit is set before updateChangedFlags runs, so a stored 6 becomes 7, while an
      // odd value passes through the OR unchanged.
      int changed = this.changed | 1;
      boolean paddingAtBottom = this.paddingAtBottom;
      Modifier modifier = this.modifier;
      StatLabels.showRatingCount(this.count, this.elevation, paddingAtBottom, modifier, (Composer)composer, updateChangedFlags(changed));
      return Unit.INSTANCE;
   }
}
