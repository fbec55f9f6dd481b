/*
 * Defines the XXLarge button preset: the largest square size, 56 by 56, with XLarge's paddings and
 * 24. Its getContainerColor returns the headline1 font size of the active HorizonTypography. When
 * neither a typography nor a context key is provided, it picks the key itself rather than asking
 * ActivityContextHelper. The key is STANDARD in inspection mode, and otherwise LIGHTS_OUT or
 * STANDARD depending on ThemeModes.isSystemDark. Equality and hashing depend only on a
 * fillMaxWidth flag that is always false.
 */
package app.ui.buttonsize;

import app.sharedtransition.ui.ContextKeyHolder;
import app.sharedtransition.ui.HorizonTypography;
import app.sharedtransition.ui.TypographyValues;
import theme.ImagePost;
import app.sharedtransition.ui.LocalContextKey;
import app.sharedtransition.ui.ShapeFactory;
import app.sharedtransition.ui.TransitionDefaults;

import layout.PaddingValues2;
import layout.SizeModifiers;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import app.sharedtransition.ui.ThemeModes;


import strings.ComposeErrors;

public final class XXLargeButtonSize extends ErrorState {
        public final boolean fillMaxWidth = false;

        public XXLargeButtonSize() {
            super(
                    new PaddingValues2(ImagePost.spacingXXLarge, ImagePost.spacingLarge, ImagePost.spacingXXLarge, ImagePost.spacingLarge),
                    new PaddingValues2(ImagePost.spacingLarge, ImagePost.spacingLarge, ImagePost.spacingLarge, ImagePost.spacingLarge),
                    24,
                    SizeModifiers.size(56, 56, Modifier.Companion)
            );
        }

        @Override
        public boolean getFillMaxWidth() {
            return fillMaxWidth;
        }

        @Override
        public long getContainerColor(Composer composer) {
            Composer composerImpl = (Composer) composer;
            // This is the outer replace group. The nested group opened below must be closed before
            // this one is ended.
            composerImpl.startReplaceGroup(686373218);

            HorizonTypography hc = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
            if (hc == null) {
                CompositionLocal shapeFactoryLocal = TransitionDefaults.defaultExitSpec;
                ShapeFactory shapeFactory = (ShapeFactory) composerImpl.consume(shapeFactoryLocal);
                CompositionLocal contextKeyLocal = ContextKeyHolder.contextKeyLocal;
                LocalContextKey contextKey = (LocalContextKey) composerImpl.consume(contextKeyLocal);
                if (contextKey == null) {
                    // A nested group wraps only the inspection mode read. It ends before the
                    // branch, so both branches leave the group stack as they found it.
                    composerImpl.startReplaceGroup(1295570122);
                    CompositionLocal isCompactScreenLocal = androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode();
                    // LocalInspectionMode is true in tooling such as layout previews. In that case
                    // STANDARD is chosen without consulting the system theme.
                    boolean isCompactScreen = (Boolean) composerImpl.consume(isCompactScreenLocal);
                    composerImpl.endReplaceGroup();
                    if (isCompactScreen) {
                        contextKey = LocalContextKey.STANDARD;
                    } else {
                        // isSystemDark takes its own key argument. A true result selects
                        // LIGHTS_OUT and false selects STANDARD.
                        boolean isLightsOut = ThemeModes.isSystemDark(composerImpl, 1295571704);
                        if (isLightsOut) {
                            contextKey = LocalContextKey.LIGHTS_OUT;
                        } else {
                            contextKey = LocalContextKey.STANDARD;
                        }
                    }
                }
                // Every branch above leaves contextKey non-null before the factory call.
                hc = shapeFactory.create(contextKey, composerImpl);
            }

            // XXLarge takes the headline1 font size, the largest text style used by any preset.
            long headline3Color = TypographyValues.fontSizeOf(hc.getHeadline1());

            composerImpl.endReplaceGroup();
            return headline3Color;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof XXLargeButtonSize that)) return false;
            // With fillMaxWidth fixed at false, this reduces to checking that o is an
            // XXLargeButtonSize.
            return this.fillMaxWidth == that.fillMaxWidth;
        }

        @Override
        public int hashCode() {
            // This is a constant 1237 for every instance.
            return Boolean.hashCode(this.fillMaxWidth);
        }

        @Override
        public String toString() {
            // Passes the XXLarge(fillMaxWidth= prefix, the flag and a closing parenthesis to
            // ComposeErrors.build.
            return ComposeErrors.build(new StringBuilder("XXLarge(fillMaxWidth="), this.fillMaxWidth, ")");
        }
    }
