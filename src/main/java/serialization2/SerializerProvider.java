/*
 * Supplies ItemSerializer.INSTANCE as the KSerializer on every call to serializer().
 */
package serialization2;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
