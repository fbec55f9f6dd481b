/*
 * Converts TweetActionListInput to and from a structure with a single required element, link, at
 * index 0, handled by InputLinkTypeSerializer. serialize always writes link between beginStructure
 * and endStructure. deserialize reads indices until DECODE_DONE, rejects any index other than 0,
 * and passes the link it read, together with a presence mask, to the constructor. The descriptor,
 * childSerializers and both methods must agree on that one index and serializer.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetActionListInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object TweetActionListInputSerializer : GeneratedSerializer<TweetActionListInput> {
    override val descriptor: SerialDescriptor
        get() = ThriftTypeDescriptor.descriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InputLinkTypeSerializer)
    
    override fun serialize(encoder: Encoder, value: TweetActionListInput) {
        val output = encoder.beginStructure(TweetActionListInputSerializer.descriptor)
        
        // No default check guards this call, so link is present in every encoded value.
        output.encodeSerializableElement(
            TweetActionListInputSerializer.descriptor, 0, InputLinkTypeSerializer, value.link
        )

        
        output.endStructure(TweetActionListInputSerializer.descriptor)
    }
    
    override fun deserialize(decoder: Decoder): TweetActionListInput {
        var file_link: InputLinkType? = null
        // Bit mask of the fields that were present in the input
        var seen0 = 0
        val input = decoder.beginStructure(TweetActionListInputSerializer.descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(TweetActionListInputSerializer.descriptor)) {
                DECODE_DONE -> break@loop
                
                0 -> {
                    // The returned value replaces the local, so if index 0 appears twice the later
                    // read is kept.
                    file_link = input.decodeSerializableElement(
                        TweetActionListInputSerializer.descriptor, 0, InputLinkTypeSerializer, file_link
                    )
                    // With one element the mask is 1 when link was read and 0 otherwise, so plain
                    // assignment is enough.
                    seen0 = 1
                }
                
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(TweetActionListInputSerializer.descriptor)
        // Link comes before the mask here. An input with no elements gives (null, 0).
        val retval = TweetActionListInput(file_link, seen0)
        return retval
    }
    
    
    private object ThriftTypeDescriptor {
        val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetActionListInput", TweetActionListInputSerializer, 1).apply {
            // false marks link as required, in line with serialize writing it every time.
            addElement("link", false)
            }
    }
}
