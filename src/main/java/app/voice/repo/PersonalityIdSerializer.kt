/*
 * Encodes a PersonalityId as its bare string, so the inline wrapper adds no structure on the wire.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.voice.repo

import kotlinx.serialization.internal.GeneratedSerializer
import Sh.y0
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.InlineClassDescriptor

object PersonalityIdSerializer : GeneratedSerializer<PersonalityId> {
    /**
     * The descriptor declares one non-optional element named value, which matches the single
     * wrapped property.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor("ai.x.grom.voice.repo.PersonalityId", this).apply {
        this.addElement("value", false)
    }

    /**
     * Decoding reads one string through the inline decoder and rewraps it, and serialize mirrors
     * this in reverse.
     */
    override fun deserialize(decoder: Decoder): PersonalityId = PersonalityId(decoder.decodeInline(descriptor).decodeString())

    override fun serialize(
        encoder: Encoder,
        value: PersonalityId
    ) {
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(y0)
}
