/*
 * Returns the SearchSerializer singleton as the KSerializer for SearchResource values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class SearchCompanion {
    public final KSerializer<SearchResource> serializer() {
        return SearchSerializer.INSTANCE;
    }
}
