/*
 * Returns the PromptListItem singleton as the KSerializer for ToolType values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class ToolCompanion {
    public final KSerializer<ToolType> serializer() {
        return PromptListItem.INSTANCE;
    }
}
