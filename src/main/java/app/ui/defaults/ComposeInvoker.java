/*
 * Holds every argument of one ComposeRenderers.renderSurfaceBox call so the same call can be run
 * again later with a new Composer. invoke casts its first argument to the Composer and reads and
 * drops the second. It then calls renderSurfaceBox with the stored fields in their stored order,
 * recomputed changed flags and the stored defaults mask.
 */
package app.ui.defaults;

import H4.ComposableLambda;

import androidx.compose.foundation.BorderStroke;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.graphics.Shape;

import app.ui.compose2.ComposeRenderers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import z4.ComposerUtils;

public final class ComposeInvoker implements Function2 {
   public final Modifier modifier;
   public final MutableInteractionSource viewModelProvider;
   public final Shape outlineFactory;
   public final BorderStroke painterHelper;
   public final long background;
   public final long contentColor;
   public final float elevation;
   public final Function0 onClick;
   public final ComposableLambda content;
   public final int changed;
   public final int defaults;

   public ComposeInvoker(Modifier modifier, MutableInteractionSource viewModelProvider, Shape outlineFactory, BorderStroke painterHelper, long background, long contentColor, float elevation, Function0 onClick, ComposableLambda content, int changed, int defaults) {
      this.modifier = modifier;
      this.viewModelProvider = viewModelProvider;
      this.outlineFactory = outlineFactory;
      this.painterHelper = painterHelper;
      this.background = background;
      this.contentColor = contentColor;
      this.elevation = elevation;
      this.onClick = onClick;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Number)changedValue).intValue();
      // The incoming changed value plays no part; the flags come from the mask captured at
      // construction with bit 0 forced on, e.g. a stored 4 becomes updateChangedFlags(5).
      int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
      ComposableLambda content = this.content;
      int defaults = this.defaults;
      ComposeRenderers.renderSurfaceBox(this.modifier, this.viewModelProvider, this.outlineFactory, this.painterHelper, this.background, this.contentColor, this.elevation, this.onClick, content, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
