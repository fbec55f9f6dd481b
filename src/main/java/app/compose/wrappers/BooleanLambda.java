/*
 * Captures two booleans, a PlaybackController and an int so that a later call supplying a Composer
 * can re-run MediaStackKt.toggleControl with the same inputs.
 */
package app.compose.wrappers;

import playback.PlaybackController;

import app.imagine.ui2.MediaStackKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import z4.k_2;
import androidx.compose.runtime.Composer;

public final class BooleanLambda implements Function2 {

    // Fields
    public final boolean enabled;
    public final PlaybackController data;
    public final boolean selected;
    public final int flags;

    // Constructor
    public BooleanLambda(boolean enabled, PlaybackController data, boolean selected, int flags) {
        this.enabled = enabled;
        this.data = data;
        this.selected = selected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The Composer comes from the call and every other argument from the captured fields. The
        // int goes out with bit 0 set, so 4 becomes 5.
        MediaStackKt.toggleControl(enabled, data, selected, composer, k_2.z(flags | 1));
        return Unit.INSTANCE;
    }
}
