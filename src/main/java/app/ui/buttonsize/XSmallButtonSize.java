/*
 * Provides the smallest button preset to ErrorState: spacingMedium by spacingXSmall outer padding,
 * spacingXSmall on every side, 16 and a 24 by 24 size. getContainerColor resolves the active
 * HorizonTypography, building it through ShapeFactory when no local value exists. It returns the
 * subtext1 font size, the same value Small reports. The fillMaxWidth flag is fixed at false, so
 * all instances are equal and share one hash.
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

import app.runtime.tasks.ActivityContextHelper;

import strings.ComposeErrors;

public final class XSmallButtonSize extends ErrorState {
        public final boolean fillMaxWidth = false;

        public XSmallButtonSize() {
            // Across the presets from XSmall to XXLarge, the third argument runs 16, 18, 20, 22,
            // 24, 24 and the square size runs 24, 32, 36, 44, 52, 56.
            super(
                    new PaddingValues2(ImagePost.spacingMedium, ImagePost.spacingXSmall, ImagePost.spacingMedium, ImagePost.spacingXSmall),
                    new PaddingValues2(ImagePost.spacingXSmall, ImagePost.spacingXSmall, ImagePost.spacingXSmall, ImagePost.spacingXSmall),
                    16,
                    SizeModifiers.size(24, 24, Modifier.Companion)
            );
        }

        @Override
        public boolean getFillMaxWidth() {
            return fillMaxWidth;
        }

        @Override
        public long getContainerColor(Composer composer) {
            Composer composerImpl = (Composer) composer;
            // This opens a group keyed for this preset, and the consumes and the fallback creation
            // below all happen inside it.
            composerImpl.startReplaceGroup(-1100319956);

            HorizonTypography hc = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
            if (hc == null) {
                CompositionLocal shapeFactoryLocal = TransitionDefaults.defaultExitSpec;
                ShapeFactory shapeFactory = (ShapeFactory) composerImpl.consume(shapeFactoryLocal);
                CompositionLocal contextKeyLocal = ContextKeyHolder.contextKeyLocal;
                LocalContextKey contextKey = (LocalContextKey) composerImpl.consume(contextKeyLocal);
                // This is the fallback when no context key is provided.
                if (contextKey == null) {
                    contextKey = ActivityContextHelper.defaultContextKey(composerImpl);
                }
                hc = shapeFactory.create(contextKey, composerImpl);
            }

            // XSmall shares the subtext1 font size with Small.
            long subtitle2Color = TypographyValues.fontSizeOf(hc.getSubtext1());

            composerImpl.endReplaceGroup();
            return subtitle2Color;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof XSmallButtonSize that)) return false;
            // Because the flag never changes, this is true for any other XSmallButtonSize and
            // false for every other type and for null.
            return this.fillMaxWidth == that.fillMaxWidth;
        }

        @Override
        public int hashCode() {
            // This is a constant 1237 for every instance.
            return Boolean.hashCode(this.fillMaxWidth);
        }

        @Override
        public String toString() {
            // Passes the XSmall(fillMaxWidth= prefix, the flag and a closing parenthesis to
            // ComposeErrors.build.
            return ComposeErrors.build(new StringBuilder("XSmall(fillMaxWidth="), this.fillMaxWidth, ")");
        }
    }
