/*
 * Converts DeregisterDeviceInput to and from a kotlinx.serialization structure with one optional
 * string element, deviceRegistrationToken, at index 0. serialize opens a structure on the shared
 * descriptor, writes the element when needed and then closes the structure. deserialize reads
 * element indices until DECODE_DONE, then hands the token and a presence mask to the constructor.
 * Both methods take the element's index and name from ThriftTypeDescriptor, so any change to the
 * element must be made there and in both methods together.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.DeregisterDeviceInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer

object DeregisterDeviceInputSerializer : GeneratedSerializer<DeregisterDeviceInput> {
    override val descriptor: SerialDescriptor
        get() = ThriftTypeDescriptor.descriptor

    /**
     * Position 0 of this array pairs with element 0 of the descriptor; a plain string serializer
     * matches the token's type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    
    override fun serialize(encoder: Encoder, value: DeregisterDeviceInput) {
        val output = encoder.beginStructure(DeregisterDeviceInputSerializer.descriptor)
        
        // Element 0 is left out only when the token equals "" and the format does not ask for
        // defaults. A decoder then never sees index 0, and the token stays null on the way back
        // in.
        if (output.shouldEncodeElementDefault(DeregisterDeviceInputSerializer.descriptor, 0) || value.deviceRegistrationToken != "") {
            output.encodeStringElement(
                DeregisterDeviceInputSerializer.descriptor, 
                0, 
                value.deviceRegistrationToken
            )
        }
        
        output.endStructure(DeregisterDeviceInputSerializer.descriptor)
    }
    
    override fun deserialize(decoder: Decoder): DeregisterDeviceInput {
        var file_device_registration_token: String? = null
        // Bit mask of the fields that were present in the input
        var seen0 = 0
        val input = decoder.beginStructure(DeregisterDeviceInputSerializer.descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(DeregisterDeviceInputSerializer.descriptor)) {
                DECODE_DONE -> break@loop
                
                0 -> {
                    file_device_registration_token = input.decodeStringElement(DeregisterDeviceInputSerializer.descriptor, 0)
                    // With a single element the mask can only be 0 or 1, so plain assignment gives
                    // the same result as or-ing the bit in.
                    seen0 = 1
                }
                
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(DeregisterDeviceInputSerializer.descriptor)
        // A token that never arrived reaches the constructor as null, with mask 0.
        val retval = DeregisterDeviceInput(seen0, file_device_registration_token)
        return retval
    }
    
    
    private object ThriftTypeDescriptor {
        val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.DeregisterDeviceInput", DeregisterDeviceInputSerializer, 1).apply {
            // true marks the element optional, which matches serialize being able to skip it.
            addElement("deviceRegistrationToken", true)
            }
    }
}
