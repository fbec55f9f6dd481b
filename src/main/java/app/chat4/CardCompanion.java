/*
 * Returns the FinanceCardComparisonSerializer singleton as the KSerializer for
 * FinanceCardComparison values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class CardCompanion {
    public final KSerializer<FinanceCardComparison> serializer() {
        return FinanceCardComparisonSerializer.INSTANCE;
    }
}
