/*
 * Stores the arguments of one of two composable calls so that a Kotlin Function2 can replay that
 * call later. Each constructor fixes kind at 0 or 1 and spreads its arguments over shared fields.
 * invoke casts those fields back, treats its first argument as the Composer and ignores its
 * second. It then calls ThinkingBlock.render for kind 1 or TextComponent.render for kind 0, and
 * returns Unit.INSTANCE either way.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import app.chat4.AnimatedContentState;

import app.ui.thinking.ThinkingBlock;

import androidx.compose.runtime.Composer;

import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    /**
     * Picks the branch in invoke: 1 calls ThinkingBlock.render, and every other value calls
     * TextComponent.render.
     */
    public final int kind;
    public final Object data;
    /**
     * Despite its name, this field holds the Modifier handed to either render call; the Composer
     * arrives only as invoke's first argument.
     */
    public final Modifier composer;
    public final boolean flagA;
    /**
     * Holds a TextStyleMode when kind is 0 and a Function0 when kind is 1, and invoke casts it by
     * kind, so each constructor's pairing must hold.
     */
    public final Object function;
    public final boolean flagB;
    public final boolean flagC;
    /**
     * These are the changed flags captured at construction; invoke uses them and never reads its
     * own second argument in their place.
     */
    public final int changedBits;
    /**
     * Both branches pass this to their render call as it is, with no adjustment.
     */
    public final int defaultBits;

    public ActionLambda(String text, Modifier modifier, boolean first, TextStyleMode textStyleMode, boolean second, boolean third, int changedBits, int defaultBits) {
        this.kind = 0;
        this.data = text;
        this.composer = modifier;
        this.flagA = first;
        this.function = textStyleMode;
        this.flagB = second;
        this.flagC = third;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
    /**
     * The parameter names do not match the fields: text, text1 and flagB fill flagA, flagB and
     * flagC, in the order invoke passes them to ThinkingBlock.render.
     */
    public ActionLambda(AnimatedContentState data, boolean text, boolean text1, boolean flagB, Modifier composer, Function0 text2, int changedBits, int defaultBits) {
        this.kind = 1;
        this.data = data;
        this.flagA = text;
        this.flagB = text1;
        this.flagC = flagB;
        this.composer = composer;
        this.function = text2;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        switch (this.kind) {
            case 1:
                Composer c1 = (Composer) composer;
                // OR with 1 turns on bit 0 of the stored flags before
                // ComposerUtils.updateChangedFlags sees them, so 4 becomes 5 while 5 stays 5.
                int updatedChangedFlag1 = ComposerUtils.updateChangedFlags(changedBits | 1);
                int defaults1 = defaultBits;
                ThinkingBlock.render((AnimatedContentState) this.data, flagA, flagB, flagC,
                        this.composer, (Function0) this.function, c1, updatedChangedFlag1, defaults1);
                return  Unit.INSTANCE;
            default:
                Composer c = (Composer) composer;
                int updatedChangedFlag = ComposerUtils.updateChangedFlags(changedBits | 1);
                int defaults = defaultBits;
                // Only kind 0 reaches this branch, because no constructor sets any value other
                // than 0 or 1; the String and TextStyleMode casts match the first constructor.
                TextComponent.render((String) this.data, this.composer, this.flagA, (TextStyleMode) this.function, flagB, this.flagC, c, updatedChangedFlag, defaults);
                return Unit.INSTANCE;
        }
    }
}
