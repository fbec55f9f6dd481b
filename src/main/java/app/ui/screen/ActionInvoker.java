/*
 * Adapts ScreenActions to a no-argument Kotlin function. The kind fixed at construction picks
 * which single call invoke makes, and every branch returns Unit.INSTANCE.
 */
package app.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final ScreenActions target;

    public ActionInvoker(ScreenActions screenActions, int i) {
        this.kind = i;
        this.target = screenActions;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 4 set expanded to true and false, and kind 1 and the default set loading to
        // true and false. Any kind outside 0-4, negative ones included, therefore turns loading
        // off; ScreenContentLambda uses kind 3 to reach onStart.
        switch (kind) {
            case 0:
                target.setExpanded(true);
                return Unit.INSTANCE;
            case 1:
                target.setLoading(true);
                return Unit.INSTANCE;
            case 2:
                target.onClose();
                return Unit.INSTANCE;
            case 3:
                target.onStart();
                return Unit.INSTANCE;
            case 4:
                target.setExpanded(false);
                return Unit.INSTANCE;
            default:
                target.setLoading(false);
                return Unit.INSTANCE;
        }
    }
}
