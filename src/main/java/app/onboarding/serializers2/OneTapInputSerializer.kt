/*
 * Converts OneTapInput to and from a nine-element structure: link, provider, five nullable
 * strings, scopes and inputType. Provider, scopes and inputType use entries 1, 7 and 8 of
 * OneTapInput.childSerializers, cast to the needed types. serialize writes each element only when
 * the format asks for defaults or the value differs from its default. deserialize gathers elements
 * in any order into nullable locals, sets bit i of seen0 for element i, and passes the mask and
 * the values to the constructor. Element indices are shared by the descriptor, childSerializers,
 * both methods and the mask bits, so they must change together.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object OneTapInputSerializer : GeneratedSerializer<OneTapInput> {
    override val descriptor: SerialDescriptor
        get() = ThriftTypeDescriptor.descriptor

    /**
     * Array positions follow descriptor indices 0 to 8. Every entry except link is wrapped with
     * nullable, matching the nullable encode and decode calls used for those elements below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entries 1, 7 and 8 of the companion's list are read. Each one is taken through its
        // value property and cast, so those entries must stay aligned with provider, scopes and
        // inputType.
        val j = OneTapInput.childSerializers
        return arrayOf(
            String.serializer(), 
            (j[1].value as KSerializer<Any>).nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            String.serializer().nullable, 
            (j[7].value as KSerializer<Any>).nullable, 
            (j[8].value as KSerializer<Any>).nullable
        )
    }
    
    override fun serialize(encoder: Encoder, value: OneTapInput) {
        val output = encoder.beginStructure(OneTapInputSerializer.descriptor)
        // Read once, so that the casts for elements 1, 7 and 8 below all draw on the same list.
        val duplicate_file_state = OneTapInput.childSerializers
        
        // link is compared with "" rather than null, which makes it the only non-null element; it
        // is written with encodeStringElement.
        if (output.shouldEncodeElementDefault(OneTapInputSerializer.descriptor, 0) || value.link != "") {
            output.encodeStringElement(
                OneTapInputSerializer.descriptor, 
                0, 
                value.link
            )
        }
        
        
        // From here on, each element is skipped when it is null and the format does not encode
        // defaults. For example, with such a format, a value holding only link and provider
        // encodes just indices 0 and 1.
        if (output.shouldEncodeElementDefault(OneTapInputSerializer.descriptor, 1) || value.provider != null) {
            output.encodeNullableSerializableElement(
                OneTapInputSerializer.descriptor, 
                1, 
                duplicate_file_state[1].value as KSerializer<SignOnProvider>, 
                value.provider
            )
        }
        
        
        if (output.shouldEncodeElementDefault(OneTapInputSerializer.descriptor, 2) || value.state != null) {
            output.encodeNullableSerializableElement(
                OneTapInputSerializer.descriptor, 
                2, 
                String.serializer(), 
                value.state
            )
        }
        
        
        if (output.shouldEncodeElementDefault(OneTapInputSerializer.descriptor, 3) || value.idToken != null) {
            output.encodeNullableSerializableElement(
                OneTapInputSerializer.descriptor, 
                3, 
                String.serializer(), 
                value.idToken
            )
        }
        
        
        if (output.shouldEncodeElementDefault(OneTapInputSerializer.descriptor, 4) || value.displayName != null) {
            output.encodeNullableSerializableElement(
                OneTapInputSerializer.descriptor, 
                4, 
                String.serializer(), 
                value.displayName
            )
        }
        
        
        if (output.shouldEncodeElementDefault(OneTapInputSerializer.descriptor, 5) || value.accessToken != null) {
            output.encodeNullableSerializableElement(
                OneTapInputSerializer.descriptor, 
                5, 
                String.serializer(), 
                value.accessToken
            )
        }
        
        
        if (output.shouldEncodeElementDefault(OneTapInputSerializer.descriptor, 6) || value.authCode != null) {
            output.encodeNullableSerializableElement(
                OneTapInputSerializer.descriptor, 
                6, 
                String.serializer(), 
                value.authCode
            )
        }
        
        
        // scopes is written through entry 7 as a List<Any?>, so what its items may hold is decided
        // by that serializer.
        if (output.shouldEncodeElementDefault(OneTapInputSerializer.descriptor, 7) || value.scopes != null) {
            output.encodeNullableSerializableElement(
                OneTapInputSerializer.descriptor, 
                7, 
                duplicate_file_state[7].value as KSerializer<List<Any?>>, 
                value.scopes
            )
        }
        
        
        if (output.shouldEncodeElementDefault(OneTapInputSerializer.descriptor, 8) || value.inputType != null) {
            output.encodeNullableSerializableElement(
                OneTapInputSerializer.descriptor, 
                8, 
                duplicate_file_state[8].value as KSerializer<OneTapInputType>, 
                value.inputType
            )
        }
        
        output.endStructure(OneTapInputSerializer.descriptor)
    }
    
    override fun deserialize(decoder: Decoder): OneTapInput {
        // Every local starts as null, so any element missing from the input reaches the
        // constructor as null, link included.
        var file_link: String? = null
        var file_provider: SignOnProvider? = null
        var file_state: String? = null
        var file_id_token: String? = null
        var file_display_name: String? = null
        var file_access_token: String? = null
        var file_auth_code: String? = null
        var file_scopes: List<Any?>? = null
        var file_input_type: OneTapInputType? = null
        // Bit mask of the fields that were present in the input
        var seen0 = 0
        val input = decoder.beginStructure(OneTapInputSerializer.descriptor)
        // These are the same entries and casts that serialize uses, so both directions agree on
        // the serializers for elements 1, 7 and 8.
        val duplicate_file_state = OneTapInput.childSerializers
        loop@ while (true) {
            // Indices outside 0 to 8 raise UnknownFieldException rather than being skipped.
            when (val index = input.decodeElementIndex(OneTapInputSerializer.descriptor)) {
                DECODE_DONE -> break@loop
                
                0 -> {
                    file_link = input.decodeStringElement(OneTapInputSerializer.descriptor, 0)
                    // Bits are or-ed in so that elements read earlier stay marked; element i sets
                    // 1 shl i. For example, reading link, scopes and inputType gives 1 or 0x80 or
                    // 0x100 = 0x181.
                    seen0 = seen0 or 1
                }
                
                1 -> {
                    // The local's current value is passed as previousValue and the returned value
                    // replaces it, so a repeated index keeps the later read.
                    file_provider = input.decodeNullableSerializableElement(
                        OneTapInputSerializer.descriptor, 
                        1, 
                        duplicate_file_state[1].value as KSerializer<SignOnProvider>, 
                        file_provider
                    )
                    seen0 = seen0 or 2
                }
                
                2 -> {
                    file_state = input.decodeNullableSerializableElement(
                        OneTapInputSerializer.descriptor, 2, String.serializer(), file_state
                    )
                    seen0 = seen0 or 4
                }
                
                3 -> {
                    file_id_token = input.decodeNullableSerializableElement(
                        OneTapInputSerializer.descriptor, 3, String.serializer(), file_id_token
                    )
                    seen0 = seen0 or 8
                }
                
                4 -> {
                    file_display_name = input.decodeNullableSerializableElement(
                        OneTapInputSerializer.descriptor, 4, String.serializer(), file_display_name
                    )
                    seen0 = seen0 or 0x10
                }
                
                5 -> {
                    file_access_token = input.decodeNullableSerializableElement(
                        OneTapInputSerializer.descriptor, 5, String.serializer(), file_access_token
                    )
                    seen0 = seen0 or 0x20
                }
                
                6 -> {
                    file_auth_code = input.decodeNullableSerializableElement(
                        OneTapInputSerializer.descriptor, 6, String.serializer(), file_auth_code
                    )
                    seen0 = seen0 or 0x40
                }
                
                7 -> {
                    file_scopes = input.decodeNullableSerializableElement(
                        OneTapInputSerializer.descriptor, 
                        7, 
                        duplicate_file_state[7].value as KSerializer<List<Any?>>, 
                        file_scopes
                    )
                    seen0 = seen0 or 0x80
                }
                
                8 -> {
                    file_input_type = input.decodeNullableSerializableElement(
                        OneTapInputSerializer.descriptor, 
                        8, 
                        duplicate_file_state[8].value as KSerializer<OneTapInputType>, 
                        file_input_type
                    )
                    // 0x100 is bit 8, the highest one used; the nine elements fill bits 0 to 8 of
                    // the mask.
                    seen0 = seen0 or 0x100
                }
                
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(OneTapInputSerializer.descriptor)
        // The mask comes first, then the values in descriptor order. A mask of 0x1, for example,
        // means only link was present and every other argument is null.
        val retval = OneTapInput(
            seen0, 
            file_link, 
            file_provider, 
            file_state, 
            file_id_token, 
            file_display_name, 
            file_access_token, 
            file_auth_code, 
            file_scopes, 
            file_input_type
        )
        return retval
    }
    
    
    private object ThriftTypeDescriptor {
        val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInput", OneTapInputSerializer, 9).apply {
            // Every element is marked optional, which matches serialize being able to leave any of
            // them out.
            addElement("link", true)
            addElement("provider", true)
            addElement("state", true)
            addElement("idToken", true)
            addElement("displayName", true)
            addElement("accessToken", true)
            addElement("authCode", true)
            addElement("scopes", true)
            addElement("inputType", true)
            }
    }
}
