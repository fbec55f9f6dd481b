/*
 * Captures a CaldaZaUiState, a content Function1, a Modifier and an int for
 * ImageEditorKt.renderEditState, so that a later call supplying a Composer re-runs it with the
 * same inputs. mode only chooses between two branches that make the identical call.
 */
package app.compose.wrappers;

import app.feed.CaldaZaUiState;
import app.imagine.ui2.ImageEditorKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z4.k_2;
import androidx.compose.runtime.Composer;

public final class StateLambda implements Function2 {

    // Fields
    public final int mode;
    public final CaldaZaUiState state;
    public final Function1 content;
    public final Modifier composer;
    public final int flags;

    // Constructor
    public StateLambda(CaldaZaUiState state, Function1 content, Modifier composer, int flags, int mode) {
        // mode is the last constructor argument and flags the one before it. Both are ints, so the
        // compiler will not catch them being swapped at a call site.
        this.mode = mode;
        this.state = state;
        this.content = content;
        this.composer = composer;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // this.composer is the stored s_2 field, not the Composer argument that shadows it, and
                // it is passed first. flags gets bit 0 set, so 2 becomes 3.
                ImageEditorKt.renderEditState(state, content, this.composer, composer,
                        k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Reached for any mode other than 0, with the same arguments and the same bit-0
                // setting on the int as case 0.
                ImageEditorKt.renderEditState(state, content, this.composer, composer,
                        k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
