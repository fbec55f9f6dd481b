/*
 * Passes two lists and a modifier to one of two composables, chosen by the variant the caller
 * supplies: ComposeUtilsKt.SplitListSection for 0 and StatsTables.StatsTable for any other value.
 * Both receive the stored changed flags with the lowest bit set, passed through
 * updateChangedFlags, and invoke returns Unit.
 */
package app.stats;

import static runtime.ChangedFlags.updateChangedFlags;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lists.ComposeUtilsKt;

import androidx.compose.runtime.Composer;

import tables.StatsTables;

import androidx.compose.ui.Modifier;

public final class DualSectionLambda implements Function2 {
   public final int variant;
   public final List leading;
   public final List trailing;
   public final Modifier modifier;
   public final int changed;

   /**
    * variant is stored as given, so 1, 2 or a negative number all select StatsTable.
    */
   public DualSectionLambda(List leading, List trailing, Modifier modifier, int changed, int variant) {
      this.variant = variant;
      this.leading = leading;
      this.trailing = trailing;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int i = this.variant;
      Composer composer = (Composer)obj;
      ((Integer)obj2).intValue();
      switch(i) {
         case 0:
            ComposeUtilsKt.SplitListSection(this.leading, this.trailing, this.modifier, composer, updateChangedFlags(this.changed | 1));
            break;

         default:
            StatsTables.StatsTable(this.leading, this.trailing, this.modifier, composer, updateChangedFlags(this.changed | 1));
            break;
      }

      return Unit.INSTANCE;
   }
}
