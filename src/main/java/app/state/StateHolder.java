/*
 * Exposes a State whose value is the EntitySpan kept in state, which starts with two null entries
 * and the default selection and audio level.
 */
package app.state;

import app.audio.AudioLevel;
import app.span.PromptSelection;
import app.span.SelectionSpan;

import z4.k_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StateHolder implements State {

    public final MutableState state = k_2.n(new EntitySpan(null, null, PromptSelection.DEFAULT, AudioLevel.DEFAULT));

    /**
     * Public and mutable, but getValue does not read it.
     */
    public SelectionSpan span;

    @Override
    public final Object getValue() {
        return (EntitySpan) this.state.getValue();
    }
}
