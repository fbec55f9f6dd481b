/*
 * Two composable bodies for a switch, chosen by kind. Any non-zero kind provides Float.NaN, boxed
 * by ImageSizeLimit.box, for ShapeTokens.localSize and composes a kind-0 copy of itself inside.
 * Kind 0 draws ToggleSwitch with a semantics modifier remembered from checked and enabled. Both
 * read bits 0-1 of the changed mask and skip their body when it reports no change and the composer
 * allows skipping.
 */
package app.ui4;

import composable.ComposableLambdas;

import L5.ImageSizeLimit;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.SwitchColors;
import app.ui6.ShapeTokens;
import app.ui6.ToggleSwitch;

import v5.SemanticsIndex;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;
import runtime.ComposerConstants;
import z4.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProviderLambda implements Function2 {
   public final int kind;
   public final boolean checked;
   public final boolean enabled;
   public final Function1 onToggle;
   public final SwitchColors colors;

   /**
    * kind 0 draws the switch; any other value wraps the kind-0 body in the size provider.
    */
   public ProviderLambda(boolean checked, boolean enabled, Function1 onToggle, SwitchColors colors, int kind) {
      super();
      this.kind = kind;
      this.checked = checked;
      this.enabled = enabled;
      this.onToggle = onToggle;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerValue;
         // Skips when bits 0-1 equal 2 and skipping is allowed; e.g. mask 2 with a skipping
         // composer goes to skipToGroupEnd, mask 3 always draws.
         if ((((Number)changedValue).intValue() & 3) != 2 || !((Composer)composer).getSkipping()) {
            Modifier.Companion companion = Modifier.Companion;
            Composer impl = (Composer)composer;
            impl.startReplaceGroup(-1633490746);
            boolean checked = this.checked;
            boolean checkedChanged = impl.changed(checked);
            boolean enabled = this.enabled;
            // The bitwise | makes both changed calls run every time, keeping the composer's slot
            // reads aligned; a short-circuit || would skip the second after a change.
            boolean invalid = checkedChanged | impl.changed(enabled);
            // EMPTY means nothing has been remembered in this slot yet, as on first composition.
            Object remembered = impl.rememberedValue();
            // The semantics block is rebuilt only when checked or enabled change.
            if (invalid || remembered == ComposerConstants.EMPTY) {
               remembered = new SwitchSemanticsSetter(checked, enabled);
               impl.updateRememberedValue(remembered);
            }

            Function1 semantics = (Function1)remembered;
            impl.endReplaceGroup();
            Modifier modifier = SemanticsIndex.withSemantics(companion, semantics);
            boolean switchEnabled = this.enabled;
            // The same enabled value reaches both the semantics block and the switch; null is
            // passed for two parameters and 0 as the changed mask.
            ToggleSwitch.render(this.checked, this.onToggle, modifier, null, switchEnabled, this.colors, null, impl, 0);
         } else {
            ((Composer)composer).skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerValue;
         if ((((Number)changedValue).intValue() & 3) != 2 || !((Composer)composer).getSkipping()) {
            ProvidedValue sizeValue = ShapeTokens.localSize.provides(ImageSizeLimit.box(Float.NaN));
            boolean checked = this.checked;
            boolean enabled = this.enabled;
            Function1 onToggle = this.onToggle;
            SwitchColors colors = this.colors;
            // The inner body is a kind-0 ProviderLambda carrying the same four values, so both
            // kinds end in the same switch.
            ComposerUtils.provide(sizeValue, ComposableLambdas.rememberComposableLambda(-657589424, new ProviderLambda(checked, enabled, onToggle, colors, 0), composer), composer, 56);
         } else {
            ((Composer)composer).skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
