/*
 * Replays one of two composable calls through a Kotlin Function2. Kind 0 renders text inside a
 * BoxScope through TextComponent.renderInScope, and kind 1 shows a menu through
 * VideoInputComposables.showMediaMenu. Each constructor stores its arguments in shared fields, and
 * invoke casts them back. invoke treats its first argument as the Composer and ignores its second,
 * relying on the stored changed flags instead.
 */
package app.compose.lambdas;

import app.barchart.BoxScope;

import app.chat4.MessageUpdate;

import app.imagine.ui2.VideoInputComposables;

import androidx.compose.runtime.Composer;

import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final int kind;
    /**
     * Holds the BoxScope for kind 0 and the MessageUpdate for kind 1.
     */
    public final Object data;
    public final String text;
    public final boolean flagA;
    /**
     * Holds a TextStyleMode for kind 0 and a Function1 for kind 1; invoke casts it according to
     * kind.
     */
    public final Object function;
    public final boolean flagB;
    public final boolean flagC;
    /**
     * There is no defaults field, so both calls receive only the Composer and the adjusted changed
     * flags.
     */
    public final int changedBits;

    public ContentLambda2(BoxScope scope, String text, boolean first, TextStyleMode textStyleMode, boolean second, boolean third, int changedBits) {
        this.kind = 0;
        this.data = scope;
        this.text = text;
        this.flagA = first;
        this.function = textStyleMode;
        this.flagB = second;
        this.flagC = third;
        this.changedBits = changedBits;
    }

    public ContentLambda2(boolean first, MessageUpdate messageUpdate, Function1 onUpdate, String text, boolean second, boolean flagC, int changedBits) {
        this.kind = 1;
        // Here the first boolean fills flagA, which goes first in the showMediaMenu call, ahead of
        // the MessageUpdate.
        this.flagA = first;
        this.data = messageUpdate;
        this.function = onUpdate;
        this.text = text;
        this.flagB = second;
        this.flagC = flagC;
        this.changedBits = changedBits;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {

        switch (this.kind) {
            case 1:
                Composer c1 = (Composer) composer;
                // Bit 0 is forced on before updateChangedFlags, so stored flags of 0 are passed in
                // as 1.
                int updatedChangedFlag1 = ComposerUtils.updateChangedFlags(changedBits | 1);
                VideoInputComposables.showMediaMenu(this.flagA,
                        (MessageUpdate) this.data, (Function1) this.function, this.text, flagB, flagC, c1, updatedChangedFlag1);
                return  Unit.INSTANCE;
            default:
                Composer c = (Composer) composer;
                int updatedChangedFlag = ComposerUtils.updateChangedFlags(changedBits | 1);
                 // Only kind 0 reaches this branch, since that is the one other value a
                 // constructor sets.
                 TextComponent.renderInScope((BoxScope) this.data, this.text, this.flagA, (TextStyleMode) this.function, flagB, this.flagC, c, updatedChangedFlag);
                return Unit.INSTANCE;
        }
    }
}
