/*
 * Hand-written serializer for ForecastHourly that follows the plugin's generated pattern. The
 * descriptor and childSerializers share one index order, so in both deserialize and serialize the
 * same index picks the element's name, its optionality and its serializer. Decoding loops over
 * element indices until DECODE_DONE and ORs a bit into seen for each element found. After closing
 * the structure, it rejects input that lacks name or hours. Encoding writes name and hours every
 * time, and writes metadata only when it is non-null or the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The elements are 0 name, 1 metadata (optional) and 2 hours, a list of Hour.
 */
@OptIn(InternalSerializationApi::class)
object ForecastHourlySerializer : GeneratedSerializer<ForecastHourly> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.conversation.adapter.ForecastHourly", this, 3).apply {
            addElement("name", false)
            addElement("metadata", true)
            addElement("hours", false)
        }

    /**
     * This is lazy so the list serializer is built on first use rather than while
     * this object is initializing.
     */
    private val hoursSerializer by lazy { ListSerializer(Hour.serializer()) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        ForecastMetadataSerializer.nullable,
        hoursSerializer,
    )

    override fun deserialize(decoder: Decoder): ForecastHourly {
        val descriptor = descriptor
        val d = decoder.beginStructure(descriptor)

        var name: String? = null
        var metadata: ForecastMetadata? = null
        var hours: List<Hour>? = null
        // Bits 1, 2 and 4 stand for name, metadata and hours. Input with name and hours but no
        // metadata gives seen = 5, and 5 and 5 = 5 passes the check below. Input missing hours
        // gives seen = 1, and 1 and 5 = 1 fails.
        var seen = 0

        loop@ while (true) {
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    name = d.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    metadata = d.decodeNullableSerializableElement(descriptor, 1, ForecastMetadataSerializer, metadata)
                    seen = seen or 2
                }
                2 -> {
                    // The list decoded so far is passed as the previous value, which a format may
                    // use when hours appears more than once.
                    hours = d.decodeSerializableElement(descriptor, 2, hoursSerializer, hours)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs before the required-field check, so the structure is closed even when
        // the check then throws.
        d.endStructure(descriptor)
        // name and hours are required
        if ((seen and 5) != 5) throwMissingFieldException(seen, 5, descriptor)
        return ForecastHourly(name = name!!, metadata = metadata, hours = hours!!)
    }

    override fun serialize(encoder: Encoder, value: ForecastHourly) {
        val descriptor = descriptor
        val c = encoder.beginStructure(descriptor)

        c.encodeStringElement(descriptor, 0, value.name)
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.metadata != null) {
            c.encodeNullableSerializableElement(descriptor, 1, ForecastMetadataSerializer, value.metadata)
        }
        c.encodeSerializableElement(descriptor, 2, hoursSerializer, value.hours)

        c.endStructure(descriptor)
    }
}
