/*
 * Converts LoggedInUserProfileData to and from a structured format with seven elements in fixed
 * order: six nullable fields, then an optional non-null displayName. deserialize reads elements in
 * whatever order the decoder reports and sets one flag bit per element. It hands the flags to the
 * class's flag-checking constructor, which enforces the six required fields and derives a missing
 * display name. serialize always writes the six fields and writes displayName only when needed.
 * Element indices, flag bits and childSerializers entries must all follow the descriptor's order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.userprofile2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlin.time.Instant

import serialization.nullableSerializer

import kotlinx.serialization.internal.InstantSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LoggedInUserProfileDataSerializer : GeneratedSerializer<LoggedInUserProfileData> {

    override val descriptor: SerialDescriptor

    /**
     * Seven elements are registered and only displayName is marked optional, so an input may omit
     * it while the other six must appear, even when null.
     */
    init {
        val descriptor1 = PluginGeneratedSerialDescriptor(
            "ai.x.subsystem.grok.userprofile.UserProfileData.LoggedInUserProfileData",
            this,
            7,
        )
        descriptor1.addElement("firstName", false)
        descriptor1.addElement("lastName", false)
        descriptor1.addElement("email", false)
        descriptor1.addElement("profileImage", false)
        descriptor1.addElement("birthDate", false)
        descriptor1.addElement("xUserName", false)
        descriptor1.addElement("displayName", /* isOptional = */ true)
        descriptor = descriptor1
    }

    /**
     * Lists element serializers in descriptor order: nullable string or instant serializers for
     * the six fields, then a plain string serializer for displayName.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            nullableSerializer(stringSerializer),
            nullableSerializer(stringSerializer),
            nullableSerializer(stringSerializer),
            nullableSerializer(stringSerializer),
            nullableSerializer(InstantSerializer),
            nullableSerializer(stringSerializer),
            stringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): LoggedInUserProfileData {
        val descriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Each element read sets bit 1 shl index. For example, a payload with every field except
        // displayName ends with flags 63.
        var flags = 0
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var profileImage: String? = null
        var birthDate: Instant? = null
        var xUserName: String? = null
        var displayName: String? = null
        var parsing = true
        while (parsing) {
            val index = input.decodeElementIndex(descriptor)
            // The loop ends when the decoder returns -1. An index outside 0 to 6 raises
            // UnknownFieldException. A repeated element overwrites the earlier value.
            when (index) {
                -1 -> parsing = false
                0 -> {
                    firstName = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, firstName)
                    flags = flags or 1
                }
                1 -> {
                    lastName = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, lastName)
                    flags = flags or 2
                }
                2 -> {
                    email = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, email)
                    flags = flags or 4
                }
                3 -> {
                    profileImage = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, profileImage)
                    flags = flags or 8
                }
                4 -> {
                    birthDate = input.decodeNullableSerializableElement(descriptor, 4, InstantSerializer, birthDate)
                    flags = flags or 16
                }
                5 -> {
                    xUserName = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, xUserName)
                    flags = flags or 32
                }
                6 -> {
                    // displayName is read as a non-null string, matching the non-nullable
                    // property.
                    displayName = input.decodeStringElement(descriptor, 6)
                    flags = flags or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the constructor checks the flags, so a missing field is
        // reported only after the whole structure has been read.
        input.endStructure(descriptor)
        return LoggedInUserProfileData(
            flags,
            firstName,
            lastName,
            email,
            profileImage,
            birthDate,
            xUserName,
            displayName,
        )
    }

    override fun serialize(encoder: Encoder, value: LoggedInUserProfileData) {
        val descriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val stringSerializer = StringSerializer
        val firstName = value.firstName
        output.encodeNullableSerializableElement(descriptor, 0, stringSerializer, firstName)
        val lastName = value.lastName
        output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, lastName)
        val email = value.email
        output.encodeNullableSerializableElement(descriptor, 2, stringSerializer, email)
        val profileImage = value.profileImage
        output.encodeNullableSerializableElement(descriptor, 3, stringSerializer, profileImage)
        output.encodeNullableSerializableElement(descriptor, 4, InstantSerializer, value.birthDate)
        val xUserName = value.xUserName
        output.encodeNullableSerializableElement(descriptor, 5, stringSerializer, xUserName)
        val displayName = value.displayName
        // The display name is only written when it differs from its default.
        val encodeDisplayName = output.shouldEncodeElementDefault(descriptor, 6) ||
            !displayName.equals(listOfNotNull(firstName, lastName).joinToString(" "))
        // For example, firstName "Ann", lastName "Lee" and displayName "Ann Lee" leave element 6
        // out unless the encoder asks for defaults, while displayName "Annie" is written. On
        // decoding, the omitted element is derived again and gives the same value.
        if (encodeDisplayName) {
            output.encodeStringElement(descriptor, 6, displayName)
        }
        output.endStructure(descriptor)
    }
}
