/*
 * Describes the Small button preset, handing ErrorState Medium's outer padding, a uniform literal
 * 6 padding, 18 and a 32 by 32 size. Its getContainerColor override returns the font size of the
 * subtext1 style of the resolved HorizonTypography. That is the style XSmall reads, not the body
 * style Medium and Large use. Equality, hash and text form depend only on a fillMaxWidth flag
 * fixed at false.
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

public final class SmallButtonSize extends ErrorState {
        public final boolean fillMaxWidth = false;

        public SmallButtonSize() {
            super(
                    new PaddingValues2(ImagePost.spacingLarge, ImagePost.spacingSmall, ImagePost.spacingLarge, ImagePost.spacingSmall),
                    new PaddingValues2(6, 6, 6, 6),
                    18,
                    SizeModifiers.size(32, 32, Modifier.Companion)
            );
        }

        @Override
        public boolean getFillMaxWidth() {
            return fillMaxWidth;
        }

        @Override
        public long getContainerColor(Composer composer) {
            Composer composerImpl = (Composer) composer;
            // This opens the preset's replace group. The typography reads and the font size lookup
            // happen inside it, and endReplaceGroup closes it before the value is returned.
            composerImpl.startReplaceGroup(-1045884306);

            HorizonTypography hc = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
            if (hc == null) {
                CompositionLocal shapeFactoryLocal = TransitionDefaults.defaultExitSpec;
                ShapeFactory shapeFactory = (ShapeFactory) composerImpl.consume(shapeFactoryLocal);
                CompositionLocal contextKeyLocal = ContextKeyHolder.contextKeyLocal;
                LocalContextKey contextKey = (LocalContextKey) composerImpl.consume(contextKeyLocal);
                // The fallback chain is: provided typography, else ShapeFactory with the consumed
                // context key, else ActivityContextHelper's default key.
                if (contextKey == null) {
                    contextKey = ActivityContextHelper.defaultContextKey(composerImpl);
                }
                hc = shapeFactory.create(contextKey, composerImpl);
            }

            // Small reads the subtext1 font size rather than body, the same source XSmall uses.
            long subtitle2Color = TypographyValues.fontSizeOf(hc.getSubtext1());

            composerImpl.endReplaceGroup();
            return subtitle2Color;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The instanceof pattern also rejects null. Because fillMaxWidth is always false, all
            // SmallButtonSize objects compare equal.
            if (!(o instanceof SmallButtonSize that)) return false;
            return this.fillMaxWidth == that.fillMaxWidth;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.fillMaxWidth);
        }

        @Override
        public String toString() {
            // Passes the Small(fillMaxWidth= prefix, the flag and a closing parenthesis to
            // ComposeErrors.build.
            return ComposeErrors.build(new StringBuilder("Small(fillMaxWidth="), this.fillMaxWidth, ")");
        }
    }
