package app.voice2

import kotlinx.serialization.KSerializer

/** Companion of [Permission]: gives the serializer of the voice mode permission rationales. */
object PresetId {
    fun serializer(): KSerializer<Permission> = RationaleSerializer.serializer()
}
