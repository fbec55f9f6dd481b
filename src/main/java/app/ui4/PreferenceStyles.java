/*
 * Defines three color composition locals that throw when read without a provider, and the
 * composables that fill and read them. EnabledContent resolves the theme colors, picks the enabled
 * or disabled color, fades it and three other colors by 1.0 or 0.38, and provides all four around
 * its content. TitleContent, SummaryContent and IconContent each copy one of the three locals into
 * ActionRetrier.localColor around their content, so they only work beneath EnabledContent or
 * another provider. Each composable leaves a lambda on its restart scope carrying its original
 * arguments.
 */
package app.ui4;

import H4.ComposableLambda;
import composable.ComposableLambdas;

import U4.BorderHelper;

import app.barchart.ContentLambda;
import app.barchart.RestartLambda;

import app.sharedtransition.ui.ContextKeyHolder;
import app.sharedtransition.ui.LocalContextKey;

import app.theme2.ThemeColors;
import app.theme2.ThemeFactory;
import app.theme2.ThemeLocals;

import app.runtime.tasks.ActivityContextHelper;

import app.ui6.ActionRetrier;

import com.google.android.gms.internal.measurement.O1;

import pc.ComposeErrors;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;
import z4.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class PreferenceStyles {
   public static final ProvidableCompositionLocal enabledTint;
   public static final ProvidableCompositionLocal disabledTint;
   public static final ProvidableCompositionLocal defaultTint;

   static {
      // Each local compares values structurally, so providing an equal color again does not
      // invalidate readers, and falls back to a MissingThemeProvider, so an unprovided read
      // throws.
      MissingThemeProvider provider = MissingThemeProvider.themeSecond;
      SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
      ProvidableCompositionLocal local = CompositionLocalKt.compositionLocalOf(policy, provider);
      enabledTint = local;
      provider = MissingThemeProvider.themeThird;
      local = CompositionLocalKt.compositionLocalOf(policy, provider);
      disabledTint = local;
      provider = MissingThemeProvider.themeFirst;
      local = CompositionLocalKt.compositionLocalOf(policy, provider);
      defaultTint = local;
   }

   /**
    * changed carries two state bits per parameter: bits 1-2 for enabled, bits 4-5 for content.
    */
   public static final void EnabledContent(boolean enabled, ComposableLambda content, Composer composer, int changed) {
      Composer impl = (Composer)composer;
      impl.startRestartGroup(1904531728);
      int dirty = changed;
      int flags = changed;
      // When the caller has not settled enabled's state, the slot table decides it: 4 means
      // changed, 2 means unchanged.
      if ((changed & 6) == 0) {
         if (impl.changed(enabled)) {
            flags = 4;
         } else {
            flags = 2;
         }

         dirty = changed | flags;
         flags = dirty;
      }

      // Same for content, compared by instance: 32 means changed, 16 unchanged.
      if ((changed & 48) == 0) {
         if (impl.changedInstance(content)) {
            flags = 32;
         } else {
            flags = 16;
         }

         flags = dirty | flags;
      }

      // The body is skipped only when both parameters are unchanged and bit 0 is clear, e.g. flags
      // 18 masked by 19 stays 18, and the composer also allows skipping.
      if ((flags & 19) != 18 || !impl.getSkipping()) {
         float alpha;
         if (enabled) {
            alpha = 1.0F;
         } else {
            alpha = 0.38F;
         }

         long color;
         if (enabled) {
            // The enabled and disabled branches use different replace-group keys so that one
            // branch's slots are never reused by the other. impl.endReplaceGroup() below closes whichever
            // group was opened.
            impl.startReplaceGroup(598933787);
            ThemeColors colors = (ThemeColors)impl.consume(ThemeLocals.localColors);
            // With no ThemeColors provided, colors are built by the provided ThemeFactory from the
            // provided context key, or from the current one when none is provided.
            if (colors == null) {
               ThemeFactory factory = (ThemeFactory)impl.consume(ThemeLocals.localFactory);
               LocalContextKey key = (LocalContextKey)impl.consume(ContextKeyHolder.localContextKey);
               colors = factory.create(key == null ? ActivityContextHelper.currentContextKey(impl) : key, impl);
            }

            color = colors.enabledColor;
         } else {
            impl.startReplaceGroup(598934973);
            ThemeColors colors = (ThemeColors)impl.consume(ThemeLocals.localColors);
            // Same fallback as the enabled branch; only the color field read differs.
            if (colors == null) {
               ThemeFactory factory = (ThemeFactory)impl.consume(ThemeLocals.localFactory);
               LocalContextKey key = (LocalContextKey)impl.consume(ContextKeyHolder.localContextKey);
               colors = factory.create(key == null ? ActivityContextHelper.currentContextKey(impl) : key, impl);
            }

            color = colors.disabledColor;
         }

         impl.endReplaceGroup();
         // Every provided color is faded by the same alpha when the preference is disabled.
         ProvidedValue[] values = new ProvidedValue[4];
         ProvidableCompositionLocal localColor = ActionRetrier.localColor;
         // values[0] re-provides ActionRetrier.localColor with its current value faded by alpha,
         // so content reading it sees the faded color.
         values[0] = ComposeErrors.provideColor(BorderHelper.withAlpha(BorderHelper.unbox(impl.consume(localColor)), alpha), localColor);
         long tint = BorderHelper.withAlpha(color, alpha);
         // enabledTint carries whichever theme color the branch above chose, not always the
         // enabled one.
         values[1] = enabledTint.provides(BorderHelper.box(tint));
         // disabledTint and defaultTint take fields d and b of O1.c0(impl), faded by the same
         // alpha.
         long secondTint = BorderHelper.withAlpha(O1.c0(impl).d, alpha);
         values[2] = disabledTint.provides(BorderHelper.box(secondTint));
         long thirdTint = BorderHelper.withAlpha(O1.c0(impl).b, alpha);
         values[3] = defaultTint.provides(BorderHelper.box(thirdTint));
         // Content is wrapped in a remembered composable lambda under a fixed key, and all four
         // values are provided to it in one call.
         ComposerUtils.provideAll(values, ComposableLambdas.rememberComposableLambda(-875229744, new ContentLambda(content, 9), impl), impl, 56);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         // A non-null scope means this group can recompose alone; SwitchLambda kind 0 calls
         // EnabledContent again with the same enabled, content and original changed.
         scope.updateScope(new SwitchLambda(enabled, content, changed, 0));
      }

   }

   /**
    * Exposes defaultTint as ActionRetrier.localColor to content; reading defaultTint throws unless
    * EnabledContent or another provider is above.
    */
   public static final void TitleContent(ComposableLambda content, Composer composer, int changed) {
      Composer impl = (Composer)composer;
      impl.startRestartGroup(-706954569);
      int dirty = changed;
      if ((changed & 6) == 0) {
         if (impl.changedInstance(content)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changed | dirty;
      }

      // With content as the only parameter, its state sits in bits 1-2; mask 3 equal to 2 means
      // unchanged with bit 0 clear.
      if ((dirty & 3) != 2 || !impl.getSkipping()) {
         ComposerUtils.provide(ActionRetrier.localColor.provides(impl.consume(defaultTint)), ComposableLambdas.rememberComposableLambda(1815289719, new ContentLambda(content, 10), impl), impl, 56);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new RestartLambda(changed, 6, content));
      }

   }

   /**
    * Same shape as TitleContent but reads enabledTint, which EnabledContent fills with the color
    * it chose.
    */
   public static final void SummaryContent(ComposableLambda content, Composer composer, int changed) {
      Composer impl = (Composer)composer;
      impl.startRestartGroup(391898679);
      int dirty = changed;
      if ((changed & 6) == 0) {
         if (impl.changedInstance(content)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changed | dirty;
      }

      if ((dirty & 3) != 2 || !impl.getSkipping()) {
         ComposerUtils.provide(ActionRetrier.localColor.provides(impl.consume(enabledTint)), ComposableLambdas.rememberComposableLambda(-1297176201, new ContentLambda(content, 11), impl), impl, 56);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new RestartLambda(changed, 5, content));
      }

   }

   /**
    * Same shape again, reading disabledTint, which EnabledContent fills from field d of O1.c0.
    */
   public static final void IconContent(ComposableLambda content, Composer composer, int changed) {
      Composer impl = (Composer)composer;
      impl.startRestartGroup(572949865);
      int dirty = changed;
      if ((changed & 6) == 0) {
         if (impl.changedInstance(content)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changed | dirty;
      }

      if ((dirty & 3) != 2 || !impl.getSkipping()) {
         ComposerUtils.provide(ActionRetrier.localColor.provides(impl.consume(disabledTint)), ComposableLambdas.rememberComposableLambda(869628073, new ContentLambda(content, 12), impl), impl, 56);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new RestartLambda(changed, 4, content));
      }

   }
}
