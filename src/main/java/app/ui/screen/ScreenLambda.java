/*
 * Supplies the content of small composable text labels. Each variant reads a string resource and,
 * where needed, a theme value from composition locals, then draws it with TextComposable.text.
 * Variants 0 and 1 color their text from a SearchIcons read through FadeSpecs. Variant 2 uses no
 * theme value. Variants 3 to 6 style account labels (close, switch, add, disconnect) with
 * HorizonTypography body or title4. When no theme value is provided, one is built from a factory
 * local and a resolved LocalContextKey mode.
 */
package app.ui.screen;

import ai.x.grom.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.ui6.TextComposable;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.util.AppHelpers;

import app.sharedtransition.ui.ContextKeyHolder;
import app.sharedtransition.ui.FadeSpecs;
import app.sharedtransition.ui.HorizonTypography;
import app.sharedtransition.ui.LocalContextKey;
import app.sharedtransition.ui.SearchIcons;
import app.sharedtransition.ui.ThemeColorsFactory;
import app.sharedtransition.ui.TransitionDefaults;
import app.sharedtransition.ui.ShapeFactory;
import app.sharedtransition.ui.ThemeModes;


/**
 * Function2 whose behaviour is picked by variant. Each shared VARIANT_n instance draws one line of
 * text. var1 must be a Composer backed by Composer and var2 a Number, or a cast throws
 * ClassCastException.
 */
public final class ScreenLambda implements Function2 {
   /**
    * Shared instances, one per branch; variants 0 to 2 are used by ScreenLambdaSetOne and 3 to 6
    * by ScreenLambdaSetTwo.
    */
   public static final ScreenLambda VARIANT_0 = new ScreenLambda(0);
   public static final ScreenLambda VARIANT_1 = new ScreenLambda(1);
   public static final ScreenLambda VARIANT_2 = new ScreenLambda(2);
   public static final ScreenLambda VARIANT_3 = new ScreenLambda(3);
   public static final ScreenLambda VARIANT_4 = new ScreenLambda(4);
   public static final ScreenLambda VARIANT_5 = new ScreenLambda(5);
   public static final ScreenLambda VARIANT_6 = new ScreenLambda(6);
   /**
    * Branch selector; 6 and any value outside 0 to 5 take the default branch, which draws the
    * disconnect label.
    */
   public final int variant;

   public ScreenLambda(int variant) {
      this.variant = variant;
   }

   /**
    * Returns Unit.INSTANCE in every branch, whether the group was skipped or drawn.
    */
   @Override
   public final Object invoke(Object var1, Object var2) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)var1;
            Composer skipping;
            // The body is skipped only when the low two bits of var2 are 2 and the composer
            // reports skipping. Example: 6 & 3 = 2 can skip, while 7 & 3 = 3 always runs the body.
            // The Composer cast here runs only when the bit test passes.
            if ((((Number)var2).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
               // Skipping leaves the previously composed text in place and draws nothing new.
               skipping.skipToGroupEnd();
            } else {
               // Text comes from a numeric string resource id rather than an R.string constant;
               // cases 0, 1 and 2 each use a different id.
               String text = AppHelpers.stringResource(composer, 2131820819);
               // A non-null SearchIcons provided through FadeSpecs.fadeInSpec is used directly;
               // the factory path below runs only without it.
               ProvidableCompositionLocal colorsLocal = FadeSpecs.fadeInSpec;
               Composer composerImpl = (Composer)composer;
               SearchIcons colors = (SearchIcons)composerImpl.consume(colorsLocal);
               // No colors provided: build them from the current theme mode.
               if (colors == null) {
                  // The factory comes from FadeSpecs.fadeOutSpec and is called without a null
                  // check, so a missing factory throws NullPointerException here, but only when no
                  // colors were provided.
                  ThemeColorsFactory factory = (ThemeColorsFactory)composerImpl.consume(FadeSpecs.fadeOutSpec);
                  // An explicit mode from ContextKeyHolder.localKey is used as is; preview and
                  // system theme are consulted only when it is null.
                  LocalContextKey mode = (LocalContextKey)composerImpl.consume(ContextKeyHolder.localKey);
                  if (mode == null) {
                     // The inspection-mode read happens only on this path, so it sits in its own
                     // replace group; start and end must stay paired.
                     composerImpl.startReplaceGroup(1295570122);
                     boolean previewMode = (Boolean)composerImpl.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode());
                     composerImpl.endReplaceGroup();
                     // Preview is checked first, so a preview on a dark system still gets
                     // STANDARD; outside preview, dark gives LIGHTS_OUT and light gives STANDARD.
                     if (previewMode) {
                        mode = LocalContextKey.STANDARD;
                     } else if (ThemeModes.isSystemDark(composerImpl, 1295571704)) {
                        mode = LocalContextKey.LIGHTS_OUT;
                     } else {
                        mode = LocalContextKey.STANDARD;
                     }
                  }

                  // Built colors stay in a local variable and are not provided back, so without a
                  // provider this lookup repeats on every composition.
                  colors = factory.create(mode, composerImpl);
               }

               // Passes the text and the resolved text color; the remaining arguments are zeros
               // and nulls.
               TextComposable.text(text, null, colors.getTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                     null, composer, 0, 0, 262138);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)var1;
            Composer skipping;
            // Same skip test as case 0, repeated in every branch.
            if ((((Number)var2).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
               skipping.skipToGroupEnd();
            } else {
               // Same as case 0 except for the string resource id.
               String text = AppHelpers.stringResource(composer, 2131820825);
               ProvidableCompositionLocal colorsLocal = FadeSpecs.fadeInSpec;
               Composer composerImpl = (Composer)composer;
               SearchIcons colors = (SearchIcons)composerImpl.consume(colorsLocal);
               if (colors == null) {
                  ThemeColorsFactory factory = (ThemeColorsFactory)composerImpl.consume(FadeSpecs.fadeOutSpec);
                  LocalContextKey mode = (LocalContextKey)composerImpl.consume(ContextKeyHolder.localKey);
                  if (mode == null) {
                     composerImpl.startReplaceGroup(1295570122);
                     boolean previewMode = (Boolean)composerImpl.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode());
                     composerImpl.endReplaceGroup();
                     if (previewMode) {
                        mode = LocalContextKey.STANDARD;
                     } else if (ThemeModes.isSystemDark(composerImpl, 1295571704)) {
                        mode = LocalContextKey.LIGHTS_OUT;
                     } else {
                        mode = LocalContextKey.STANDARD;
                     }
                  }

                  colors = factory.create(mode, composerImpl);
               }

               TextComposable.text(text, null, colors.getTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                     null, composer, 0, 0, 262138);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)var1;
            Composer skipping;
            if ((((Number)var2).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
               skipping.skipToGroupEnd();
            } else {
               // Draws its text with no theme lookup, passing 0L where cases 0 and 1 pass a
               // resolved color.
               TextComposable.text(AppHelpers.stringResource(composer, 2131820809), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                     false, 0, 0, null, null, composer, 0, 0, 262142);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)var1;
            Composer skipping;
            if ((((Number)var2).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
               skipping.skipToGroupEnd();
            } else {
               // Account close label, styled with the typography body.
               String closeText = AppHelpers.stringResource(composer, R.string.account_sheet_close);
               CompositionLocal typographyLocal = TransitionDefaults.defaultEnterSpec;
               Composer composerImpl = (Composer)composer;
               // A HorizonTypography provided through TransitionDefaults.defaultEnterSpec is used
               // directly; otherwise a ShapeFactory from defaultExitSpec builds one.
               HorizonTypography typo = (HorizonTypography)composerImpl.consume(typographyLocal);
               // No typography provided: build it from the current theme mode.
               if (typo == null) {
                  // Mirrors the color fallback in case 0: same mode local, same replace group,
                  // same preview-then-system-dark order.
                  ShapeFactory horizonTypo = (ShapeFactory)composerImpl.consume(TransitionDefaults.defaultExitSpec);
                  LocalContextKey ctxKey = (LocalContextKey)composerImpl.consume(ContextKeyHolder.localKey);
                  if (ctxKey == null) {
                     composerImpl.startReplaceGroup(1295570122);
                     boolean previewMode = (Boolean)composerImpl.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode());
                     composerImpl.endReplaceGroup();
                     if (previewMode) {
                        ctxKey = LocalContextKey.STANDARD;
                     } else if (ThemeModes.isSystemDark(composerImpl, 1295571704)) {
                        ctxKey = LocalContextKey.LIGHTS_OUT;
                     } else {
                        ctxKey = LocalContextKey.STANDARD;
                     }
                  }

                  typo = horizonTypo.create(ctxKey, composerImpl);
               }

               // The style goes in the slot before the composer while text color stays 0L; getBody
               // is called without a null check on the built typography.
               TextComposable.text(closeText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typo.getBody(),
                     composer, 0, 0, 131070);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer)var1;
            Composer skipping;
            if ((((Number)var2).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
               skipping.skipToGroupEnd();
            } else {
               // Switch-account label; the lookup matches case 3, but the text is styled with
               // typo.getTitle4().
               String switchAccountText = AppHelpers.stringResource(composer, R.string.account_switch);
               CompositionLocal typographyLocal = TransitionDefaults.defaultEnterSpec;
               Composer composerImpl = (Composer)composer;
               HorizonTypography typo = (HorizonTypography)composerImpl.consume(typographyLocal);
               if (typo == null) {
                  ShapeFactory horizonTypo = (ShapeFactory)composerImpl.consume(TransitionDefaults.defaultExitSpec);
                  LocalContextKey ctxKey = (LocalContextKey)composerImpl.consume(ContextKeyHolder.localKey);
                  if (ctxKey == null) {
                     composerImpl.startReplaceGroup(1295570122);
                     boolean previewMode = (Boolean)composerImpl.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode());
                     composerImpl.endReplaceGroup();
                     if (previewMode) {
                        ctxKey = LocalContextKey.STANDARD;
                     } else if (ThemeModes.isSystemDark(composerImpl, 1295571704)) {
                        ctxKey = LocalContextKey.LIGHTS_OUT;
                     } else {
                        ctxKey = LocalContextKey.STANDARD;
                     }
                  }

                  typo = horizonTypo.create(ctxKey, composerImpl);
               }

               TextComposable.text(switchAccountText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typo.getTitle4(),
                     composer, 0, 0, 131070);
            }

            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer)var1;
            Composer skipping;
            if ((((Number)var2).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
               skipping.skipToGroupEnd();
            } else {
               // Add-account label; identical to case 3 apart from the string, using the body
               // style.
               String addAccountText = AppHelpers.stringResource(composer, R.string.account_add);
               CompositionLocal typographyLocal = TransitionDefaults.defaultEnterSpec;
               Composer composerImpl = (Composer)composer;
               HorizonTypography typo = (HorizonTypography)composerImpl.consume(typographyLocal);
               if (typo == null) {
                  ShapeFactory horizonTypo = (ShapeFactory)composerImpl.consume(TransitionDefaults.defaultExitSpec);
                  LocalContextKey ctxKey = (LocalContextKey)composerImpl.consume(ContextKeyHolder.localKey);
                  if (ctxKey == null) {
                     composerImpl.startReplaceGroup(1295570122);
                     boolean previewMode = (Boolean)composerImpl.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode());
                     composerImpl.endReplaceGroup();
                     if (previewMode) {
                        ctxKey = LocalContextKey.STANDARD;
                     } else if (ThemeModes.isSystemDark(composerImpl, 1295571704)) {
                        ctxKey = LocalContextKey.LIGHTS_OUT;
                     } else {
                        ctxKey = LocalContextKey.STANDARD;
                     }
                  }

                  typo = horizonTypo.create(ctxKey, composerImpl);
               }

               TextComposable.text(addAccountText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typo.getBody(),
                     composer, 0, 0, 131070);
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)var1;
            Composer skipping;
            if ((((Number)var2).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
               skipping.skipToGroupEnd();
            } else {
               // Disconnect label, reached by variant 6 and any value outside 0 to 5; styled with
               // title4 as in case 4.
               String disconnectText = AppHelpers.stringResource(composer, R.string.account_disconnect);
               CompositionLocal typographyLocal = TransitionDefaults.defaultEnterSpec;
               Composer composerImpl = (Composer)composer;
               HorizonTypography typo = (HorizonTypography)composerImpl.consume(typographyLocal);
               if (typo == null) {
                  ShapeFactory horizonTypo = (ShapeFactory)composerImpl.consume(TransitionDefaults.defaultExitSpec);
                  LocalContextKey ctxKey = (LocalContextKey)composerImpl.consume(ContextKeyHolder.localKey);
                  if (ctxKey == null) {
                     composerImpl.startReplaceGroup(1295570122);
                     boolean previewMode = (Boolean)composerImpl.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode());
                     composerImpl.endReplaceGroup();
                     if (previewMode) {
                        ctxKey = LocalContextKey.STANDARD;
                     } else if (ThemeModes.isSystemDark(composerImpl, 1295571704)) {
                        ctxKey = LocalContextKey.LIGHTS_OUT;
                     } else {
                        ctxKey = LocalContextKey.STANDARD;
                     }
                  }

                  typo = horizonTypo.create(ctxKey, composerImpl);
               }

               TextComposable.text(disconnectText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typo.getTitle4(),
                     composer, 0, 0, 131070);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
