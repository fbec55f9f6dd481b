/*
 * Captures the inputs of MediaStackKt.playbackControls (a ToggleHolder, a VideoPost, a label, an
 * enabled flag, a Modifier and an int) so that a later call supplying a Composer can re-run it.
 * The case 0 and default branches make the identical call, so mode does not change the output.
 */
package app.compose.wrappers;

import toggles.ToggleHolder;

import app.feed.VideoPost;
import app.imagine.ui2.MediaStackKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import z4.k_2;
import androidx.compose.runtime.Composer;

public final class FieldLambda implements Function2 {

    // Fields
    public final int mode;
    public final ToggleHolder viewModel;
    public final VideoPost modifier;
    public final String label;
    public final boolean enabled;
    public final Modifier composer;
    public final int flags;

    // Constructor
    public FieldLambda(ToggleHolder viewModel, VideoPost modifier, String label_, boolean enabled,
                       Modifier composer, int flags, int attr) {
        // The last constructor argument, attr, becomes mode. The argument named flags is kept
        // separately for the call.
        this.mode = attr;
        this.viewModel = viewModel;
        this.modifier = modifier;
        label = label_;
        this.enabled = enabled;
        this.composer = composer;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (mode) {
            case 0: {
                // Throws ClassCastException if the first argument is not a Composer.
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // this.composer is the stored s_2 field, passed before the Composer argument that
                // shares its name. flags goes out with bit 0 set, so 10 becomes 11.
                MediaStackKt.playbackControls(viewModel, modifier, label, enabled,
                        this.composer, composer, k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Reached for every mode except 0. It repeats case 0 exactly, so any mode value
                // gives the same result.
                MediaStackKt.playbackControls(viewModel, modifier, label, enabled,
                        this.composer, composer, k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
