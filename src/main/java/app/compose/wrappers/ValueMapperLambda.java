/*
 * Adapts a one-argument action to two input kinds. Mode 0 turns an Integer into a SetProgress
 * event, and any other mode takes an Offset and passes Boolean.TRUE to the action.
 */
package app.compose.wrappers;

import app.feed.SetProgress;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueMapperLambda implements Function1 {

    // Fields
    public final int mode;
    public final Function1 action;

    // Constructor
    public ValueMapperLambda(Function1 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                int newValue = (Integer) value;
                action.invoke(new SetProgress(newValue));
                return Unit.INSTANCE;
            }
            default: {
                // A non-Offset value throws ClassCastException here, before the action runs.
                Offset offset = (Offset) value;
                Boolean result = Boolean.TRUE;
                action.invoke(result);
                return Unit.INSTANCE;
            }
        }
    }
}
