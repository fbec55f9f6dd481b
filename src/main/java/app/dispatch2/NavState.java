/*
 * Navigation state shaped for kotlinx serialization: one layout container plus a list of nullable
 * per-entry containers. It is built either directly or by the generated deserializer through the
 * bitmask constructor.
 */
package app.dispatch2;

import Sh.B0_2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;

import com.arkivanov.essenty.statekeeper.SerializableContainer;

/**
 * Serializable saved state: one state value plus a list of nullable per-entry states.
 */
@Oh.e_2
public final class NavState {
    public static final StateCompanion Companion = new StateCompanion();
    /**
     * The layout slot is null, and the items slot is a list serializer of nullable
     * SerializableContainer values.
     */
    public static final KSerializer[] childSerializers = {null, new ArrayListSerializer(BuiltinSerializersKt.getNullable(SerializableContainer.Companion.serializer()))};

    public final SerializableContainer layout;
    public final List items;

    public NavState(SerializableContainer layout, ArrayList items) {
        this.layout = layout;
        this.items = items;
    }

    public NavState(int seen, SerializableContainer layout, List items) {
        // The low two bits record which of the two fields were decoded. With seen = 1 or 2 the
        // mask gives 1 or 2, not 3, so B0_2.d runs and construction never completes.
        if (3 != (seen & 3)) {
            B0_2.d(seen, 3, NavStateSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.layout = layout;
        this.items = items;
    }
}
