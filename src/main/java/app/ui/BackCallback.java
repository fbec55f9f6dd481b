package app.ui;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class BackCallback extends OnBackPressedCallback {
    public final MutableState callbackState;

    public BackCallback(MutableState mutableState, boolean enabled) {
        super(enabled);
        this.callbackState = mutableState;
    }

    /**
     * The state of rememberUpdatedState, typed as a read-only State, is a MutableState underneath;
     * it holds the Function0 to run.
     */
    public BackCallback(androidx.compose.runtime.State state, boolean enabled) {
        this((MutableState) state, enabled);
    }

    /**
     * The state is read on every press, so the latest Function0 runs. It must hold a non-null
     * Function0.
     */
    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.callbackState.getValue()).invoke();
    }
}
