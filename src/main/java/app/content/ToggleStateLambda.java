/*
 * Acts on one shared MutableState2 in a way chosen by kind, giving many small no-argument
 * callbacks over the same state holder. Most kinds write a constant or flip a Boolean, then return
 * Unit. A few read the state instead and return a value built from it, such as a float of 0 or 1,
 * or a listener wrapping a stored function. Kind and state are fixed at construction, so the state
 * must hold the type the chosen kind expects whenever invoke runs.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.effect.EffectRequest;
import app.ui2.HourlyForecastKt;
import app.listeners.ValueChangeListener;
import app.results.ResultListener;
import app.runtime.MutableState2;
import app.spacing.PaddingSpec;

public final class ToggleStateLambda implements Function0 {
    // Selects how invoke() reads or updates the state.
    public final int kind;
    /**
     * Holds a Boolean for the flipping and setting kinds, and a Function1 for kinds 4, 16 and 20.
     * Kind 21 writes null into it.
     */
    public final MutableState2 state;

    public ToggleStateLambda(MutableState2 mutableState, int off) {
        this.kind = off;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                // Toggle: reads the current Boolean and writes its negation, so true becomes
                // false. A null or non-Boolean value throws here.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                // Returns 1.0f when the state is true and 0.0f when it is false, leaving the state
                // unchanged.
                return Float.valueOf(((Boolean) mutableState.getValue()).booleanValue() ? 1.0f : 0.0f);
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Calls the stored function with a new EffectRequest on each invoke, without changing
            // the state.
            case 4:
                ((Function1) mutableState.getValue()).invoke(new EffectRequest());
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                PaddingSpec sValue = HourlyForecastKt.contentPadding;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                // Returns a new ValueChangeListener around the function held at the moment of this
                // invoke.
                return new ValueChangeListener((Function1) mutableState.getValue());
            case 17:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                return new ResultListener((Function1) mutableState.getValue());
            case 21:
                // Clears the state to null. Any toggling or float-reading kind used on the same
                // state afterwards would fail when unboxing the Boolean.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Kinds above 28 or below 0 set the state to false.
            default:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
