/*
 * Sends a constant event to a callback and then sets the focus holder to true: $id$ 0 sends
 * EffectConfirmed, and any other value sends FeedAction.
 */
package age.verification.ui;

import ui.focus.highlight.FocusStateHolder;

import app.effect.EffectConfirmed;
import app.feed.FeedAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetFlagAction implements Function0 {
    public final int $id$;
    public final Function1 callback;
    public final FocusStateHolder flag;

    public SetFlagAction(Function1 function1, FocusStateHolder focusStateHolder, int i) {
        this.$id$ = i;
        this.callback = function1;
        this.flag = focusStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id$) {
            case 0:
                // The callback runs before updateFocus, so if it throws, the flag is never set and
                // keeps its earlier value.
                this.callback.invoke(EffectConfirmed.INSTANCE);
                this.flag.updateFocus(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(FeedAction.INSTANCE);
                this.flag.updateFocus(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
