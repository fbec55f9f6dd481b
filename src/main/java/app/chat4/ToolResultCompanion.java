/*
 * Returns the ToolResultSerializer singleton as the KSerializer for FinanceCardSingle values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class ToolResultCompanion {
    public final KSerializer<FinanceCardSingle> serializer() {
        return ToolResultSerializer.INSTANCE;
    }
}
