/*
 * Hand-written serializer for StandingsVisuals, with images at index 0, colors at index 1 and
 * standings at index 2. Only colors is required, and images and standings start as empty lists in
 * deserialize so that absent input leaves them empty. Decoding records each element it finds in a
 * bit mask, closes the structure and then throws if colors never arrived. Encoding always writes
 * colors through PlayerColorsSerializer, and writes either list only when it is non-empty or the
 * format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StandingsVisualsSerializer : GeneratedSerializer<StandingsVisuals> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.conversation.adapter.StandingsVisuals", this, 3).apply {
            addElement("images", true)
            addElement("colors", false)
            addElement("standings", true)
        }

    /**
     * ImageChunkSerializer handles each entry of images, and the generated StandingTeamRaw
     * serializer handles each entry of standings.
     */
    private val imagesSerializer by lazy { ListSerializer(ImageChunkSerializer) }
    private val standingsSerializer by lazy { ListSerializer(StandingTeamRaw.serializer()) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        imagesSerializer,
        PlayerColorsSerializer,
        standingsSerializer,
    )

    override fun deserialize(decoder: Decoder): StandingsVisuals {
        val d = decoder.beginStructure(descriptor)
        var images: List<ImageChunk>? = emptyList()
        var colors: Colors? = null
        var standings: List<StandingTeamRaw> = emptyList()
        // Bits 1, 2 and 4 stand for images, colors and standings, and only bit 2 is checked. Input
        // with images and colors gives seen = 3, and 3 and 2 = 2 passes. Input with only standings
        // gives seen = 4, and 4 and 2 = 0 throws.
        var seen = 0

        loop@ while (true) {
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    images = d.decodeSerializableElement(descriptor, 0, imagesSerializer, images)
                    seen = seen or 1
                }
                1 -> {
                    colors = d.decodeSerializableElement(descriptor, 1, PlayerColorsSerializer, colors)
                    seen = seen or 2
                }
                2 -> {
                    standings = d.decodeSerializableElement(descriptor, 2, standingsSerializer, standings)
                    seen = seen or 4
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        d.endStructure(descriptor)
        // colors is required
        if ((seen and 2) != 2) throwMissingFieldException(seen, 2, descriptor)
        return StandingsVisuals(images = images!!, colors = colors!!, standings = standings)
    }

    override fun serialize(encoder: Encoder, value: StandingsVisuals) {
        val c = encoder.beginStructure(descriptor)
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.images != emptyList<ImageChunk>()) {
            c.encodeSerializableElement(descriptor, 0, imagesSerializer, value.images)
        }
        // colors has no presence condition because it is required and has no default to omit.
        c.encodeSerializableElement(descriptor, 1, PlayerColorsSerializer, value.colors)
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.standings != emptyList<StandingTeamRaw>()) {
            c.encodeSerializableElement(descriptor, 2, standingsSerializer, value.standings)
        }
        c.endStructure(descriptor)
    }
}
