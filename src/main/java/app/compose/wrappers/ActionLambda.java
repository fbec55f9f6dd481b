/*
 * Wraps a one-argument action and its fixed ControlAction argument as a no-argument Kotlin
 * function: invoking it first sets the held MutableState to false through
 * ComposeHelpers.updateState, then runs the action.
 */
package app.compose.wrappers;

import app.feed.ControlAction;

import app.ui.common4.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ActionLambda implements Function0 {

    // Fields
    public final int mode;
    public final Function1 action;
    public final ControlAction argument;
    public final MutableState holder;

    // Constructor
    public ActionLambda(Function1 action, ControlAction argument, MutableState holder, int mode) {
        this.mode = mode;
        this.action = action;
        this.argument = argument;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        ComposeHelpers.updateState(holder, false);
        action.invoke(argument);
        // Unit is returned because Function0 must yield an Object.
        return Unit.INSTANCE;
    }
}
