/*
 * Supplies the Medium button preset to ErrorState and, inside its own replace group, reports the
 * body font size of the active typography as its getContainerColor value. Typography resolution
 * follows the other presets. A provided HorizonTypography is used directly; otherwise ShapeFactory
 * builds one for the consumed or default context key. Instances carry only a constant false
 * fillMaxWidth, so equality reduces to being a MediumButtonSize.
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

public final class MediumButtonSize extends ErrorState {
        /**
         * This is set in the declaration and never reassigned. equals, hashCode and toString read
         * only this flag.
         */
        public final boolean fillMaxWidth = false;

        public MediumButtonSize() {
            // The outer padding is spacingLarge horizontally and spacingSmall vertically, with
            // uniform spacingSmall second, then 20 and a 36 by 36 size. Small reuses the same
            // outer padding unchanged.
            super(
                    new PaddingValues2(ImagePost.spacingLarge, ImagePost.spacingSmall, ImagePost.spacingLarge, ImagePost.spacingSmall),
                    new PaddingValues2(ImagePost.spacingSmall, ImagePost.spacingSmall, ImagePost.spacingSmall, ImagePost.spacingSmall),
                    20,
                    SizeModifiers.size(36, 36, Modifier.Companion)
            );
        }

        @Override
        public boolean getFillMaxWidth() {
            return fillMaxWidth;
        }

        @Override
        public long getContainerColor(Composer composer) {
            Composer composerImpl = (Composer) composer;
            // Each preset opens its group with its own key, which lets the composer tell their
            // groups apart.
            composerImpl.startReplaceGroup(1272776370);

            HorizonTypography hc = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
            if (hc == null) {
                CompositionLocal shapeFactoryLocal = TransitionDefaults.defaultExitSpec;
                ShapeFactory shapeFactory = (ShapeFactory) composerImpl.consume(shapeFactoryLocal);
                CompositionLocal contextKeyLocal = ContextKeyHolder.contextKeyLocal;
                LocalContextKey contextKey = (LocalContextKey) composerImpl.consume(contextKeyLocal);
                // This is reached only when no typography was provided. A missing context key
                // falls back to the activity-derived default.
                if (contextKey == null) {
                    contextKey = ActivityContextHelper.defaultContextKey(composerImpl);
                }
                hc = shapeFactory.create(contextKey, composerImpl);
            }

            // Medium takes its label font size from the body text style, the same as Large.
            long color = TypographyValues.fontSizeOf(hc.getBody());

            composerImpl.endReplaceGroup();
            return color;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MediumButtonSize that)) return false;
            return this.fillMaxWidth == that.fillMaxWidth;
        }

        @Override
        public int hashCode() {
            // This is always Boolean.hashCode(false), which is 1237.
            return Boolean.hashCode(this.fillMaxWidth);
        }

        @Override
        public String toString() {
            // Passes the Medium(fillMaxWidth= prefix, the flag and a closing parenthesis to
            // ComposeErrors.build.
            return ComposeErrors.build(new StringBuilder("Medium(fillMaxWidth="), this.fillMaxWidth, ")");
        }
}
