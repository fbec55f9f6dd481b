package app.chat4;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class LazySerializersCompanion {
    public final KSerializer serializer() {
        // The Lazy builds the serializer on first call and returns that same instance afterwards.
        return (KSerializer) ((Lazy) LazySerializers.cachedSerializer).getValue();
    }
}
