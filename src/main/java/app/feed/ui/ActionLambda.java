/*
 * Captures the arguments of one of two screen composables so the composition runtime can call them
 * again later as a function of a composer and change flags. invoke picks the target by kind. A
 * kind of 0 renders ImagineUiHelpers.ComponentScaffold, and any other value renders ImagineScreen.
 * Both get the same resolver, component, padding and modifier fixed at construction.
 */
package app.feed.ui;

import layout.PaddingValues;

import deflate.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.imagine.ui.ImagineUiHelpers;
import app.imagine.feed.ImageFeedComponent;
import app.sharedtransition.ui.LayoutResolver;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ActionLambda implements Function2 {
    /**
     * Only 0 has its own branch, so every other value, negative ones included, reaches the
     * ImagineScreen branch.
     */
    public final int kind;
    public final LayoutResolver layoutResolver;
    public final ImageFeedComponent component;
    public final PaddingValues contentPadding;
    public final Modifier modifier;
    public final int flags;

    public ActionLambda(LayoutResolver layoutResolver, ImageFeedComponent imageFeedComponent, PaddingValues paddingValues, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.layoutResolver = layoutResolver;
        this.component = imageFeedComponent;
        this.contentPadding = paddingValues;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming second argument is only cast to Integer and checked for null. The
                // flags forwarded come from the captured value with bit 0 set, then passed through
                // updateChangedFlags.
                ImagineUiHelpers.ComponentScaffold(this.layoutResolver, this.component, this.contentPadding, this.modifier, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ImagineUiHelpers.ImagineScreen(this.layoutResolver, this.component, this.contentPadding, this.modifier, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
