/*
 * Converts TimingStats to and from any kotlinx.serialization format as a structure of seven Long
 * elements. The descriptor is built once in init, and deserialize, serialize and childSerializers
 * all depend on its element order. Deserialize reads elements in whatever order the format gives
 * them. It records each one it sees in a bitmask that goes to the TimingStats constructor with the
 * values. Serialize leaves out any zero field unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.voice2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object TimingStatsSerializer : GeneratedSerializer<TimingStats> {
    /**
     * Assigned in init. Every method below reads it, and element indices 0 to 6 follow the
     * addElement order.
     */
    override val descriptor: SerialDescriptor

    init {
        // The 7 is the element count. It must equal the number of addElement calls and the number
        // of when branches in deserialize.
        val desc = PluginGeneratedSerialDescriptor("ai.x.grom.voice.GrokVoiceController.TimingStats", this, 7)
        // Passing true marks each element optional, so input that lacks a key still decodes and
        // leaves that field at 0.
        desc.addElement("startTime", true)
        desc.addElement("gotToken", true)
        desc.addElement("roomConnect", true)
        desc.addElement("trackPublished", true)
        desc.addElement("rpcRegistered", true)
        desc.addElement("rpcAgentReady", true)
        desc.addElement("connected", true)
        descriptor = desc
    }

    override fun deserialize(decoder: Decoder): TimingStats {
        // Bit i is set when element i is read. For example, input with only startTime and
        // connected gives 1 or 64 = 65.
        var bitmask0 = 0
        // Each field stays 0L unless its element appears in the input.
        var field0 = 0L
        var field1 = 0L
        var field2 = 0L
        var field3 = 0L
        var field4 = 0L
        var field5 = 0L
        var field6 = 0L
        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // A return of -1 means the structure has no more elements. Any index above 6 ends in
            // UnknownFieldException.
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> { loop = false }
                0 -> { field0 = composite.decodeLongElement(descriptor, 0); bitmask0 = bitmask0 or 1 }
                1 -> { field1 = composite.decodeLongElement(descriptor, 1); bitmask0 = bitmask0 or 2 }
                2 -> { field2 = composite.decodeLongElement(descriptor, 2); bitmask0 = bitmask0 or 4 }
                3 -> { field3 = composite.decodeLongElement(descriptor, 3); bitmask0 = bitmask0 or 8 }
                4 -> { field4 = composite.decodeLongElement(descriptor, 4); bitmask0 = bitmask0 or 16 }
                5 -> { field5 = composite.decodeLongElement(descriptor, 5); bitmask0 = bitmask0 or 32 }
                6 -> { field6 = composite.decodeLongElement(descriptor, 6); bitmask0 = bitmask0 or 64 }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Called only after the loop ends, so the decoder has consumed the whole structure before
        // TimingStats is built.
        composite.endStructure(descriptor)
        return TimingStats(bitmask0, field0, field1, field2, field3, field4, field5, field6)
    }

    override fun serialize(encoder: Encoder, value: TimingStats) {
        val output = encoder.beginStructure(descriptor)

        // A zero timestamp is omitted unless the format asks for defaults. For example, startTime
        // 0 with connected 1500 writes only the connected element.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.startTime != 0L) {
            output.encodeLongElement(descriptor, 0, value.startTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.gotToken != 0L) {
            output.encodeLongElement(descriptor, 1, value.gotToken)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.roomConnect != 0L) {
            output.encodeLongElement(descriptor, 2, value.roomConnect)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.trackPublished != 0L) {
            output.encodeLongElement(descriptor, 3, value.trackPublished)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.rpcRegistered != 0L) {
            output.encodeLongElement(descriptor, 4, value.rpcRegistered)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.rpcAgentReady != 0L) {
            output.encodeLongElement(descriptor, 5, value.rpcAgentReady)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.connected != 0L) {
            output.encodeLongElement(descriptor, 6, value.connected)
        }
        output.endStructure(descriptor)
    }

    /**
     * One Long serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer()
        )
    }
}
