/*
 * Converts TweetSelectionURTInput to and from a two-element structure: a required link at index 0,
 * handled by InputLinkTypeSerializer, and an optional selected_tweet_ids list at index 1, whose
 * serializer is entry 1 of TweetSelectionURTInput.childSerializers. serialize always writes link
 * but writes the list only when it differs from an empty list or the format asks for defaults.
 * deserialize records element i as bit i of seen0 and passes the mask, link and list to the
 * constructor. The descriptor, child array, both methods and the bit positions share these
 * indices.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetSelectionURTInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object TweetSelectionURTInputSerializer : GeneratedSerializer<TweetSelectionURTInput> {
    override val descriptor: SerialDescriptor
        get() = ThriftTypeDescriptor.descriptor

    /**
     * Position 1 takes the companion's entry 1 wrapped with nullable, which matches the nullable
     * encode and decode calls for the list; the companion's entry 0 is not used here.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(InputLinkTypeSerializer, (TweetSelectionURTInput.childSerializers[1].value as KSerializer<Any>).nullable)
    
    override fun serialize(encoder: Encoder, value: TweetSelectionURTInput) {
        val output = encoder.beginStructure(TweetSelectionURTInputSerializer.descriptor)
        // Read once, so that the cast for element 1 below draws on this list.
        val duplicate_file_selected_tweet_ids = TweetSelectionURTInput.childSerializers
        
        output.encodeSerializableElement(
            TweetSelectionURTInputSerializer.descriptor, 0, InputLinkTypeSerializer, value.link
        )
        
        
        // The list is left out only when it equals an empty list and the format skips defaults. A
        // null list is not equal to emptyList(), so it is written as null.
        if (output.shouldEncodeElementDefault(TweetSelectionURTInputSerializer.descriptor, 1) || value.selectedTweetIds != emptyList<Any>()) {
            output.encodeNullableSerializableElement(
                TweetSelectionURTInputSerializer.descriptor, 
                1, 
                duplicate_file_selected_tweet_ids[1].value as KSerializer<List<Any?>>, 
                value.selectedTweetIds
            )
        }
        
        output.endStructure(TweetSelectionURTInputSerializer.descriptor)
    }
    
    override fun deserialize(decoder: Decoder): TweetSelectionURTInput {
        // Both locals start as null, so a missing element reaches the constructor as null with its
        // bit clear.
        var file_selected_tweet_ids: List<Any?>? = null
        var file_link: InputLinkType? = null
        // Bit mask of the fields that were present in the input
        var seen0 = 0
        val input = decoder.beginStructure(TweetSelectionURTInputSerializer.descriptor)
        val duplicate_file_selected_tweet_ids = TweetSelectionURTInput.childSerializers
        loop@ while (true) {
            when (val index = input.decodeElementIndex(TweetSelectionURTInputSerializer.descriptor)) {
                DECODE_DONE -> break@loop
                
                0 -> {
                    file_link = input.decodeSerializableElement(
                        TweetSelectionURTInputSerializer.descriptor, 0, InputLinkTypeSerializer, file_link
                    )
                    seen0 = seen0 or 1
                }
                
                1 -> {
                    // The returned list replaces the local, so if index 1 appears twice the later
                    // read is what reaches the constructor.
                    file_selected_tweet_ids = input.decodeNullableSerializableElement(TweetSelectionURTInputSerializer.descriptor, 1, duplicate_file_selected_tweet_ids[1].value as KSerializer<List<Any?>>, file_selected_tweet_ids)
                    // Bits are or-ed in, so reading both elements gives 1 or 2 = 3, and reading
                    // only the list gives 2.
                    seen0 = seen0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(TweetSelectionURTInputSerializer.descriptor)
        // Here the mask comes first, then link and the list, in descriptor order.
        val retval = TweetSelectionURTInput(seen0, file_link, file_selected_tweet_ids)
        return retval
    }
    
    
    private object ThriftTypeDescriptor {
        val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetSelectionURTInput", TweetSelectionURTInputSerializer, 2).apply {
            addElement("link", false)
            // The serial name is snake_case while the Kotlin property is selectedTweetIds; encoded
            // data uses this name. true marks the element optional, matching serialize skipping an
            // empty list.
            addElement("selected_tweet_ids", true)
            }
    }
}
