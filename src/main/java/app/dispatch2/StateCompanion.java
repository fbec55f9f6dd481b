/*
 * Companion that hands out NavState's serializer, always the NavStateSerializer.INSTANCE
 * singleton.
 */
package app.dispatch2;

import kotlinx.serialization.KSerializer;

public final class StateCompanion {
    public final KSerializer serializer() {
        return NavStateSerializer.INSTANCE;
    }
}
