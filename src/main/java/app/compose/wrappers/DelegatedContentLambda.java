/*
 * Holds a CaldaZaUiState, a Function1 and an int so that a call supplying a Composer can render
 * either ImagineScreensKt.MediaTopBar (mode 0) or ImagineScreensKt.MediaItemList (any other mode)
 * from the same captured inputs.
 */
package app.compose.wrappers;

import app.feed.CaldaZaUiState;
import app.imagine.ui3.ImagineScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z4.k_2;
import androidx.compose.runtime.Composer;

public final class DelegatedContentLambda implements Function2 {

    // Fields
    public final int mode;
    public final CaldaZaUiState state;
    public final Function1 block;
    public final int flags;

    // Constructor
    public DelegatedContentLambda(CaldaZaUiState state, Function1 block, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Both branches pass state and block unchanged and differ only in the screen
                // function. The int goes out with bit 0 set, so 8 becomes 9.
                ImagineScreensKt.MediaTopBar(state, block, composer,
                        k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Any mode other than 0, including negative values, lands here.
                ImagineScreensKt.MediaItemList(state, block, composer,
                        k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
