/*
 * Hand-written serializer for Schedule2Raw in which both elements are optional: seasonYearDisplay
 * at index 0 and teams at index 1. Deserialize starts each variable at the value it should have
 * when the element is absent, which is null and an empty list. Because of this, no seen mask or
 * missing-field check is needed. Serialize leaves out each element that still equals its default,
 * unless the format encodes defaults.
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

@OptIn(InternalSerializationApi::class)
object Schedule2RawSerializer : GeneratedSerializer<Schedule2Raw> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.conversation.adapter.Schedule2Raw", this, 2).apply {
            addElement("seasonYearDisplay", true)
            addElement("teams", true)
        }

    private val teamsSerializer by lazy { ListSerializer(StandingTeamRaw.serializer()) }

    /**
     * The entries follow the descriptor's index order: a nullable string for index 0 and the team
     * list for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        teamsSerializer,
    )

    override fun deserialize(decoder: Decoder): Schedule2Raw {
        val d = decoder.beginStructure(descriptor)

        var seasonYearDisplay: String? = null
        // Starting from an empty list means input without teams builds a Schedule2Raw with no
        // teams rather than failing.
        var teams: List<StandingTeamRaw> = emptyList() // default

        loop@ while (true) {
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    seasonYearDisplay = d.decodeNullableSerializableElement(descriptor, 0, String.serializer(), seasonYearDisplay)
                }
                1 -> {
                    teams = d.decodeSerializableElement(descriptor, 1, teamsSerializer, teams)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        d.endStructure(descriptor)
        return Schedule2Raw(seasonYearDisplay = seasonYearDisplay, teams = teams)
    }

    override fun serialize(encoder: Encoder, value: Schedule2Raw) {
        val c = encoder.beginStructure(descriptor)

        if (c.shouldEncodeElementDefault(descriptor, 0) || value.seasonYearDisplay != null) {
            c.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.seasonYearDisplay)
        }
        // The comparison uses list equality, so any empty list counts as the default and is
        // omitted. With teams = [] nothing is written unless defaults are encoded, while a single
        // team writes the whole list.
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.teams != emptyList<StandingTeamRaw>()) {
            c.encodeSerializableElement(descriptor, 1, teamsSerializer, value.teams)
        }

        c.endStructure(descriptor)
    }
}
