/*
 * Sets up the XLarge button preset. It shares XXLarge's paddings and the number 24 but uses a 52
 * by 52 size. Its getContainerColor reports the headline2 font size of the active
 * HorizonTypography. That typography is read from a composition local, or else created by
 * ShapeFactory with the consumed context key or ActivityContextHelper's default. equals and
 * hashCode look only at a fillMaxWidth flag that is always false.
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

public final class XLargeButtonSize extends ErrorState {
        public final boolean fillMaxWidth = false;

        public XLargeButtonSize() {
            // The outer padding is spacingXXLarge horizontally and spacingLarge vertically,
            // followed by uniform spacingLarge. Only the size modifier differs from XXLarge.
            super(
                    new PaddingValues2(ImagePost.spacingXXLarge, ImagePost.spacingLarge, ImagePost.spacingXXLarge, ImagePost.spacingLarge),
                    new PaddingValues2(ImagePost.spacingLarge, ImagePost.spacingLarge, ImagePost.spacingLarge, ImagePost.spacingLarge),
                    24,
                    SizeModifiers.size(52, 52, Modifier.Companion)
            );
        }

        @Override
        public boolean getFillMaxWidth() {
            return fillMaxWidth;
        }

        @Override
        public long getContainerColor(Composer composer) {
            Composer composerImpl = (Composer) composer;
            // This replace group brackets every composition local read below, and endReplaceGroup
            // must close it before returning.
            composerImpl.startReplaceGroup(-1921088928);

            HorizonTypography hc = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
            // The factory and context key locals are consumed only on this path, when no
            // typography was provided.
            if (hc == null) {
                CompositionLocal shapeFactoryLocal = TransitionDefaults.defaultExitSpec;
                ShapeFactory shapeFactory = (ShapeFactory) composerImpl.consume(shapeFactoryLocal);
                CompositionLocal contextKeyLocal = ContextKeyHolder.contextKeyLocal;
                LocalContextKey contextKey = (LocalContextKey) composerImpl.consume(contextKeyLocal);
                if (contextKey == null) {
                    contextKey = ActivityContextHelper.defaultContextKey(composerImpl);
                }
                // The created typography is used for this call only. Nothing here stores it, so a
                // later call without a provided typography creates one again.
                hc = shapeFactory.create(contextKey, composerImpl);
            }

            // XLarge uses the headline2 font size. XXLarge uses headline1.
            long headline4Color = TypographyValues.fontSizeOf(hc.getHeadline2());

            composerImpl.endReplaceGroup();
            return headline4Color;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof XLargeButtonSize that)) return false;
            return this.fillMaxWidth == that.fillMaxWidth;
        }

        @Override
        public int hashCode() {
            // This is a constant 1237, the hash of false, for every instance.
            return Boolean.hashCode(this.fillMaxWidth);
        }

        @Override
        public String toString() {
            // Passes the XLarge(fillMaxWidth= prefix, the flag and a closing parenthesis to
            // ComposeErrors.build.
            return ComposeErrors.build(new StringBuilder("XLarge(fillMaxWidth="), this.fillMaxWidth, ")");
        }
    }
