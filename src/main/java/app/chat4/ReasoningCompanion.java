/*
 * Returns the ReasoningSerializer singleton as the KSerializer for Reasoning values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class ReasoningCompanion {
    public final KSerializer<Reasoning> serializer() {
        return ReasoningSerializer.INSTANCE;
    }
}
