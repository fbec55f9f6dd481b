/*
 * Captures an ArrayList of items, a PostId owner, a Function1 block, a Modifier and an int for
 * ComposeHelpers.showOptionsMenu, so that a call supplying a Composer re-runs the menu with the
 * same inputs. Mode selects between two branches that make the same call.
 */
package app.compose.wrappers;

import image.args.PostId;
import androidx.compose.ui.Modifier;

import app.ui.common4.ComposeHelpers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z4.k_2;
import androidx.compose.runtime.Composer;

public final class ListContentLambda implements Function2 {

    // Fields
    public final int mode;
    /**
     * The field refers to the list object the caller passed, so changes to that list show up in
     * the next invoke.
     */
    public final ArrayList items;
    public final PostId owner;
    public final Function1 block;
    public final Modifier composerState;
    public final int flags;

    // Constructor
    public ListContentLambda(ArrayList items, PostId owner, Function1 block,
                             Modifier composerState, int flags, int mode) {
        this.mode = mode;
        this.items = items;
        this.owner = owner;
        this.block = block;
        this.composerState = composerState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                // Here changed is unboxed with intValue. The int goes out with bit 0 set, so 0
                // becomes 1.
                ComposeHelpers.showOptionsMenu(items, owner, block, composerState, composer, k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                ComposeHelpers.showOptionsMenu(items, owner, block, composerState, composer, k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
