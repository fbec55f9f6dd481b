/*
 * Converts a sports schedule item to and from a six-element structure. date, home and away are
 * required, while time, status and url are optional nullable strings. serialize writes the
 * elements by index and skips null optionals unless the format asks for defaults. deserialize
 * accepts elements in any order, records which ones appeared in a bit mask, and passes that mask
 * together with the values to the item's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.chat4

import app.chat4.SportsScheduleCard.Item as CompanionPreset
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object SportsScheduleItemSerializer : GeneratedSerializer<CompanionPreset> {
    /**
     * The element count must equal the number of addElement calls, and the boolean marks an
     * element as optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.x.grom.chat.GrokChatComponent.CardAttachment.SportsScheduleCard.Item",
        this,
        6,
    ).apply {
        addElement("date", false)
        addElement("time", true)
        addElement("status", true)
        addElement("home", false)
        addElement("away", false)
        addElement("url", true)
    }

    /**
     * The array is read by element index, so its order must follow the descriptor: indices 3 and 4
     * both use TeamSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        TeamSerializer,
        TeamSerializer,
        String.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: CompanionPreset) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.date)
            // A null optional element is left out of the output unless the format asks for default
            // values.
            if (shouldEncodeElementDefault(descriptor, 1) || value.time != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.time)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.status != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.status)
            }
            encodeSerializableElement(descriptor, 3, TeamSerializer, value.home)
            encodeSerializableElement(descriptor, 4, TeamSerializer, value.away)
            if (shouldEncodeElementDefault(descriptor, 5) || value.url != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.url)
            }
        }
    }

    override fun deserialize(decoder: Decoder): CompanionPreset {
        // Bit mask of the elements that were present in the input
        var seen = 0
        var date: String? = null
        var time: String? = null
        var status: String? = null
        var home: Team? = null
        var away: Team? = null
        var url: String? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                // An index of -1 means the structure is finished and ends the loop, and any index
                // outside 0 to 5 throws UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    0 -> {
                        seen = seen or 1
                        date = decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        // The current value is passed as the previous one, so a repeated key is
                        // decoded with the earlier value available.
                        time = decodeNullableSerializableElement(descriptor, 1, String.serializer(), time)
                        seen = seen or 2
                    }
                    2 -> {
                        status = decodeNullableSerializableElement(descriptor, 2, String.serializer(), status)
                        seen = seen or 4
                    }
                    3 -> {
                        home = decodeSerializableElement(descriptor, 3, TeamSerializer, home)
                        seen = seen or 8
                    }
                    4 -> {
                        away = decodeSerializableElement(descriptor, 4, TeamSerializer, away)
                        seen = seen or 16
                    }
                    5 -> {
                        url = decodeNullableSerializableElement(descriptor, 5, String.serializer(), url)
                        seen = seen or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Absent elements are passed as null, and the mask is what records which elements were
        // actually read.
        return CompanionPreset(seen, date, time, status, home, away, url)
    }
}
