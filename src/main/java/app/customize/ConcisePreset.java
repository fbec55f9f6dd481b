/*
 * Singleton marker for the concise preset type, with a serializer that is built lazily. Every
 * ConcisePreset compares equal and shares one hash code.
 */
package app.customize;

import annotations.SerialType;

import app.content.DeferredValueSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerialType
public final class ConcisePreset implements PresetTypeKey {

    public static final ConcisePreset INSTANCE = new ConcisePreset();

    /**
     * PUBLICATION mode lets concurrent first readers each run the supplier, but all of them end up
     * seeing the single published result.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DeferredValueSupplier(9));

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConcisePreset)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a fixed value, which is consistent with equals treating every instance of the
        // class as equal.
        return -927673760;
    }

    @Override
    public final String toString() {
        return "Concise";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
