/*
 * Binds a ChatApi and a string to one of three text-rendering composables and replays that call
 * when invoked. invoke receives the Composer and an Integer, chooses the target by id, and
 * forwards the captured values with flags derived from the captured changed bits.
 */
package app.compose.lambdas;

import app.barchart.ChatApi;

import app.media.ui.ComposeHelpers;

import app.util3.AppUtils;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for composables taking a {@link ChatApi} and a string; {@code id} selects the composable.
 */
public final class ComposableActionLambda implements Function2 {
    public final int id;
    public final ChatApi captured0;
    public final String captured1;
    /**
     * Changed bits recorded when the lambda was built; invoke ORs in the lowest bit before
     * deriving the flags it passes on, so a stored 6 is handed to computeChangedFlags as 7.
     */
    public final int changed;

    public ComposableActionLambda(ChatApi chatApi0, String s, int v, int v1) {
        this.id = v1;
        this.captured0 = chatApi0;
        this.captured1 = s;
        this.changed = v;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        switch(this.id) {
            case 0: {
                ((Integer)object1).intValue();
                int v1 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ComposeHelpers.renderSharedPrefixText(this.captured0, this.captured1, ((Composer)object0), v1);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer)object1).intValue();
                int v2 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ComposeHelpers.renderCaption(this.captured0, this.captured1, ((Composer)object0), v2);
                return Unit.INSTANCE;
            }
            // Every id other than 0 and 1 lands here and renders through MarkdownText.
            default: {
                ((Integer)object1).intValue();
                int v = ComposerUtils.computeChangedFlags(this.changed | 1);
                AppUtils.MarkdownText(this.captured0, this.captured1, ((Composer)object0), v);
                return Unit.INSTANCE;
            }
        }
    }
}
