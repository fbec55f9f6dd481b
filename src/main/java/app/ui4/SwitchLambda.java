/*
 * Restart lambda holding the enabled flag, content and changed mask of one composable call; invoke
 * replays that call with the new Composer. Kind 0 calls PreferenceStyles.EnabledContent, which
 * registers it on its restart scope, and any other kind calls UiComponents.LibraryButton.
 */
package app.ui4;

import H4.ComposableLambda;

import app.layout.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import z4.ComposerUtils;

public final class SwitchLambda implements Function2 {
   public final boolean enabled;
   public final ComposableLambda content;
   public final int changed;
   public final int kind;

   public SwitchLambda(boolean enabled, ComposableLambda content, int changed, int kind) {
      super();
      this.kind = kind;
      this.enabled = enabled;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      int kind = this.kind;
      Composer composer = (Composer)composerValue;
      ((Number)changedValue).intValue();
      switch(kind) {
      case 0: {
         // The incoming changed value is dropped; the stored mask gets bit 0 set, e.g. a stored 4
         // becomes updateChangedFlags(5).
         int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
         boolean enabled = this.enabled;
         ComposableLambda content = this.content;
         PreferenceStyles.EnabledContent(enabled, content, composer, flags);
         return Unit.INSTANCE;
      }
      default: {
         int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
         boolean enabled = this.enabled;
         ComposableLambda content = this.content;
         UiComponents.LibraryButton(enabled, content, composer, flags);
         return Unit.INSTANCE;
      }
      }
   }
}
