/*
 * Composable lambda that calls one of two composables with the captured align flag. Index 0 calls
 * G1_2.h, and any other index calls ImagineTextFieldDefaults.FocusEffect.
 */
package app.voice2;

import app.imagine.ui2.ImagineTextFieldDefaults;
import com.google.android.gms.internal.measurement.G1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import z4.k_2;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
   public final boolean $align;
   public final int $changed;
   public final int index;

   public ScreenContentLambda(boolean align, int changed, int index) {
      this.index = index;
      this.$align = align;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      Composer composerArg = (Composer)composer;
      ((Integer)changed).intValue();
      int flags;
      switch(this.index) {
      case 0:
         // Sets bit 1 on the captured $changed before passing it through k_2.z; for example, 6
         // becomes 7.
         flags = k_2.z(this.$changed | 1);
         G1_2.h(this.$align, composerArg, flags);
         result = Unit.INSTANCE;
         break;
      default:
         flags = k_2.z(this.$changed | 1);
         ImagineTextFieldDefaults.FocusEffect(this.$align, composerArg, flags);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
