/*
 * Returns the shared ConversationRepository instance as the KSerializer for ContactAction values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class ActionCompanion {
    public final KSerializer<ContactAction> serializer() {
        return ConversationRepository.INSTANCE;
    }
}
