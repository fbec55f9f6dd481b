package app.dispatch2;

import Sh.B0_2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;

/**
 * Serializable saved state: one state value plus a list of nullable per-entry states.
 */
@Oh.e_2
public final class NavState {
    public static final StateCompanion Companion = new StateCompanion();
    /**
     * One slot per property in declaration order. Only items has a serializer: a list of nullable
     * entries.
     */
    public static final KSerializer[] childSerializers = {null, new Sh.e_2(Ph.a_2.c(K9.k_2.a))};

    public final K9.l layout;
    public final List items;

    public NavState(K9.l layout, ArrayList items) {
        this.layout = layout;
        this.items = items;
    }

    public NavState(int seen, K9.l layout, List items) {
        // Bit 0 marks layout as seen and bit 1 marks items; both are required. With seen = 1,
        // items is missing and the error is raised.
        if (3 != (seen & 3)) {
            B0_2.d(seen, 3, NavStateSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.layout = layout;
        this.items = items;
    }
}
