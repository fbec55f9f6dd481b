/*
 * Adapts ScreenActions to a one-argument Kotlin function that takes a Boolean and, depending on
 * the fixed kind, calls onDismiss, onStop, onRetry or onSubmit.
 */
package app.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanActionCallback implements Function1 {
    public final int kind;
    public final ScreenActions owner;

    public BooleanActionCallback(ScreenActions screenActions, int i) {
        this.kind = i;
        this.owner = screenActions;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch unboxes the argument but drops its value, so true and false lead to the same
        // call. A null argument or a non-Boolean one throws before any owner method runs, and
        // kinds above 2 or below 0 call onSubmit.
        switch (kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                owner.onDismiss();
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj).booleanValue();
                owner.onStop();
                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).booleanValue();
                owner.onRetry();
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                owner.onSubmit();
                return Unit.INSTANCE;
        }
    }
}
