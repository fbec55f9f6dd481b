/*
 * Defines the Large button preset as an ErrorState. Fixed paddings, a number and a square size
 * modifier go to the superclass. getContainerColor resolves the current HorizonTypography and
 * returns the font size of its body style, building that typography through a ShapeFactory when no
 * composition local supplies one. Equality and hashing depend only on a fillMaxWidth flag that is
 * always false.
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

public final class LargeButtonSize extends ErrorState {

    public final boolean fillMaxWidth;

    public LargeButtonSize() {
        // The outer padding is spacingXLarge horizontally and spacingMedium vertically, and the
        // second padding is spacingMedium on every side. The values 22 and 44 by 44 sit between
        // Medium (20, 36) and XLarge (24, 52).
        super(new PaddingValues2(ImagePost.spacingXLarge, ImagePost.spacingMedium, ImagePost.spacingXLarge, ImagePost.spacingMedium),
                new PaddingValues2(ImagePost.spacingMedium, ImagePost.spacingMedium, ImagePost.spacingMedium, ImagePost.spacingMedium),
                22, SizeModifiers.size(44, 44, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override // buttonsize.ErrorState
    public boolean getFillMaxWidth() {
        return fillMaxWidth;
    }

    @Override // buttonsize.ErrorState
    public long getContainerColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        // The group key is unique to this preset. The lookup below must reach endReplaceGroup so
        // the group stays balanced in the composer.
        composerImpl.startReplaceGroup(-1866653278);

        HorizonTypography hc = (HorizonTypography) composerImpl.consume(TransitionDefaults.defaultEnterSpec);
        // A null means no typography was provided higher in the tree. One is then created from the
        // ShapeFactory local and a context key, which falls back to ActivityContextHelper's
        // default when that local is also null.
        if (hc == null) {
            CompositionLocal shapeFactoryLocal = TransitionDefaults.defaultExitSpec;
            ShapeFactory shapeFactory = (ShapeFactory) composerImpl.consume(shapeFactoryLocal);
            CompositionLocal contextKeyLocal = ContextKeyHolder.contextKeyLocal;
            LocalContextKey contextKey = (LocalContextKey) composerImpl.consume(contextKeyLocal);
            if (contextKey == null) {
                contextKey = ActivityContextHelper.defaultContextKey(composerImpl);
            }
            hc = shapeFactory.create(contextKey, composerImpl);
        }

        // The label font size is the size of the body text style.
        long body5Color = TypographyValues.fontSizeOf(hc.getBody());
        composerImpl.endReplaceGroup();
        return body5Color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LargeButtonSize that)) return false;
        // fillMaxWidth is always false, so any two Large instances are equal and all hash to
        // Boolean.hashCode(false), which is 1237.
        return fillMaxWidth == that.fillMaxWidth;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(fillMaxWidth);
    }

    @Override
    public String toString() {
        return ComposeErrors.build(new StringBuilder("Large(fillMaxWidth="), fillMaxWidth, ")");
    }
}
