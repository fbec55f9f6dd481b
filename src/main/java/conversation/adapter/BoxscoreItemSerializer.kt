/*
 * A kotlinx.serialization serializer for BoxscoreItem that reads and writes five elements: date,
 * status, homeTeam, awayTeam and summary. The descriptor fixes the element names and indices.
 * childSerializers lists each element's serializer in that same order, and deserialize and
 * serialize both address elements by those indices. Decoding stores fields in local nullable
 * variables in whatever order the format reports them and records each index it sees as a bit in a
 * mask. It then checks the required bits before building the object. Encoding always writes the
 * required elements and skips null optional ones unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object BoxscoreItemSerializer : GeneratedSerializer<BoxscoreItem> {
    /**
     * Element order defines the indices 0 to 4 used in every method below. The true flag marks
     * status and summary as optional, so input may omit them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ai.x.grom.conversation.adapter.BoxscoreItem",
            this,
            5
        )
            .apply {
                addElement("date")
                addElement("status", true)
                addElement("homeTeam")
                addElement("awayTeam")
                addElement("summary", true)
            }

    /**
     * The order must match the descriptor indices. status and summary use nullable string
     * serializers because they may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer.nullable,
        TeamSerializer,
        TeamSerializer,
        StringSerializer.nullable
    )

    override fun deserialize(
        decoder: Decoder
    ): BoxscoreItem {
        val descriptor = descriptor
        var date: String? = null
        var status: String? = null
        var homeTeam: Team? = null
        var awayTeam: Team? = null
        var summary: String? = null
        // Bit i is set when element i is decoded: date 0x1, status 0x2, homeTeam 0x4, awayTeam
        // 0x8, summary 0x10.
        var mask0 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        var shouldDecode = true
        // Runs until the decoder reports DECODE_DONE. Any index outside 0 to 4 raises
        // UnknownFieldException.
        loop@ while (shouldDecode) {
			val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldDecode = false
				}
				0 -> {
					date = compositeDecoder.decodeStringElement(descriptor, 0)
					mask0 = mask0 or 0x1
				}
				1 -> {
					status = compositeDecoder.decodeNullableSerializableElement(
						descriptor,
						1,
						StringSerializer,
						status
					)
					mask0 = mask0 or 0x2
				}

				2 -> {
					// The current value is passed as the previous value, so a repeated key reaches
					// the decoder along with what was already read.
					homeTeam = compositeDecoder.decodeSerializableElement(
						descriptor,
						2,
						TeamSerializer,
						homeTeam
					)
					mask0 = mask0 or 0x4
				}

				3 -> {
					awayTeam = compositeDecoder.decodeSerializableElement(
						descriptor,
						3,
						TeamSerializer,
						awayTeam
					)
					mask0 = mask0 or 0x8
				}

				4 -> {
					summary = compositeDecoder.decodeNullableSerializableElement(
						descriptor,
						4,
						StringSerializer,
						summary
					)
					mask0 = mask0 or 0x10
				}

                else -> throw UnknownFieldException(index)
            }
        }
		compositeDecoder.endStructure(descriptor)
		// date, homeTeam and awayTeam are required
		if ((mask0 and 0xd) != 0xd) {
			throwMissingFieldException(mask0, 0xd, descriptor)
		}
        // The mask check ensures date, homeTeam and awayTeam were assigned before these non-null
        // assertions. An absent status or summary stays null.
        return BoxscoreItem(
            date!!,
            status,
            homeTeam!!,
            awayTeam!!,
            summary
        )
    }

    /**
     * Writes elements in index order. status and summary are left out when null unless
     * shouldEncodeElementDefault asks for defaults to be written.
     */
    override fun serialize(encoder: Encoder, value: BoxscoreItem) {
		val descriptor = descriptor
		val compositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.encodeStringElement(descriptor, 0, value.date)
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.status != null) {
			compositeEncoder.encodeNullableSerializableElement(
				descriptor,
				1,
				StringSerializer,
				value.status
			)
		}
		compositeEncoder.encodeSerializableElement(descriptor, 2, TeamSerializer, value.homeTeam)
		compositeEncoder.encodeSerializableElement(descriptor, 3, TeamSerializer, value.awayTeam)
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.summary != null) {
			compositeEncoder.encodeNullableSerializableElement(
				descriptor,
				4,
				StringSerializer,
				value.summary
			)
		}
		compositeEncoder.endStructure(descriptor)
	}
}
