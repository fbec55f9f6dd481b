/*
 * Converts EmailContactsSyncInput to and from a structure with one required element, link, at
 * index 0, whose values always go through InputLinkTypeSerializer. serialize writes link
 * unconditionally. deserialize loops over element indices until DECODE_DONE, keeps the link it
 * read and passes it to the constructor with a presence mask. The descriptor, the child serializer
 * array and both methods must agree on index 0 and on the serializer used for it.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailContactsSyncInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object EmailContactsSyncInputSerializer : GeneratedSerializer<EmailContactsSyncInput> {
    override val descriptor: SerialDescriptor
        get() = ThriftTypeDescriptor.descriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InputLinkTypeSerializer)
    
    override fun serialize(encoder: Encoder, value: EmailContactsSyncInput) {
        val output = encoder.beginStructure(EmailContactsSyncInputSerializer.descriptor)
        
        // No shouldEncodeElementDefault check is made, so link appears in every encoded value,
        // whatever format is used.
        output.encodeSerializableElement(
            EmailContactsSyncInputSerializer.descriptor, 0, InputLinkTypeSerializer, value.link
        )

        
        output.endStructure(EmailContactsSyncInputSerializer.descriptor)
    }
    
    override fun deserialize(decoder: Decoder): EmailContactsSyncInput {
        var file_link: InputLinkType? = null
        // Bit mask of the fields that were present in the input
        var seen0 = 0
        val input = decoder.beginStructure(EmailContactsSyncInputSerializer.descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(EmailContactsSyncInputSerializer.descriptor)) {
                DECODE_DONE -> break@loop
                
                0 -> {
                    // The local's current value goes in as previousValue and the returned value
                    // replaces it, so if index 0 appears twice the later read is what is kept.
                    file_link = input.decodeSerializableElement(
                        EmailContactsSyncInputSerializer.descriptor, 0, InputLinkTypeSerializer, file_link
                    )
                    // Only one element exists, so the mask is either 0 (link absent, passed as
                    // null) or 1.
                    seen0 = 1
                }
                
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(EmailContactsSyncInputSerializer.descriptor)
        // The argument order here is link first and mask second, unlike DeregisterDeviceInput and
        // OneTapInput, which take the mask first.
        val retval = EmailContactsSyncInput(file_link, seen0)
        return retval
    }
    
    
    private object ThriftTypeDescriptor {
        val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailContactsSyncInput", EmailContactsSyncInputSerializer, 1).apply {
            // false marks link as not optional, consistent with serialize writing it every time.
            addElement("link", false)
            }
    }
}
