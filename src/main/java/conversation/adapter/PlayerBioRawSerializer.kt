/*
 * Encodes and decodes PlayerBioRaw as an eleven-element structure through kotlinx.serialization
 * internal APIs, which is why the file suppresses visibility errors and opts into the internal
 * serialization API. The descriptor fixes each element's name, index and optionality, and
 * childSerializers, deserialize and serialize must list the same types in the same index order.
 * Decoding reads elements in whatever order the decoder reports them and records the required one
 * in a bit mask. It builds the object only after the structure ends. Encoding always writes
 * usedName and writes the nullable fields only when they are non-null or when the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
 * Serializer for [PlayerBioRaw]. Only `usedName` is required; every other field is nullable and optional.
 */
internal object PlayerBioRawSerializer : GeneratedSerializer<PlayerBioRaw> {
    /**
     * The serial name and the element order here form the wire contract. Index i must match branch
     * i in deserialize and entry i of childSerializers, and renaming an element renames the field
     * in encoded data.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.conversation.adapter.PlayerBioRaw", this, 11).apply {
            addElement("usedName", isOptional = false)
            addElement("position", isOptional = true)
            addElement("jerseyNumber", isOptional = true)
            addElement("age", isOptional = true)
            addElement("heightFeetInches", isOptional = true)
            addElement("heightCentimeters", isOptional = true)
            addElement("weightLbs", isOptional = true)
            addElement("weightKgs", isOptional = true)
            addElement("college", isOptional = true)
            addElement("birthplace", isOptional = true)
            addElement("image", isOptional = true)
        }

    /**
     * These are built once and shared by childSerializers, deserialize and serialize, so each
     * index uses the same nullable serializer in all three.
     */
    private val nullableString = String.serializer().nullable
    private val nullableInt = Int.serializer().nullable
    private val nullableDouble = Double.serializer().nullable
    private val nullablePlayerImage = PlayerImageRawSerializer.nullable

    /**
     * The order must mirror the descriptor: index 0 is the non-null String for usedName, index 3
     * is Int for age, indices 6 and 7 are Double for the weights, index 10 is the image, and the
     * rest are nullable String.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(), nullableString, nullableString, nullableInt,
            nullableString, nullableString, nullableDouble, nullableDouble,
            nullableString, nullableString, nullablePlayerImage,
        )

    /**
     * The locals start as null, so any optional element absent from the input stays null in the
     * built object.
     */
    override fun deserialize(decoder: Decoder): PlayerBioRaw {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the required elements decoded so far
        var seen = 0
        var usedName: String? = null
        var position: String? = null
        var jerseyNumber: String? = null
        var age: Int? = null
        var heightFeetInches: String? = null
        var heightCentimeters: String? = null
        var weightLbs: Double? = null
        var weightKgs: Double? = null
        var college: String? = null
        var birthplace: String? = null
        var image: PlayerImageRaw? = null
        loop@ while (true) {
            // decodeElementIndex returns the next element's descriptor index, or DECODE_DONE at
            // the end of the structure. An index outside 0..10 means the descriptor and this when
            // disagree, and it raises UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Bit 0x1 (1 shl index 0) records that usedName arrived. No other branch sets a
                // bit because no other element is required.
                0 -> {
                    usedName = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> position = dec.decodeNullableSerializableElement(descriptor, 1, nullableString, position)
                2 -> jerseyNumber = dec.decodeNullableSerializableElement(descriptor, 2, nullableString, jerseyNumber)
                3 -> age = dec.decodeNullableSerializableElement(descriptor, 3, nullableInt, age)
                4 -> heightFeetInches = dec.decodeNullableSerializableElement(descriptor, 4, nullableString, heightFeetInches)
                5 -> heightCentimeters = dec.decodeNullableSerializableElement(descriptor, 5, nullableString, heightCentimeters)
                6 -> weightLbs = dec.decodeNullableSerializableElement(descriptor, 6, nullableDouble, weightLbs)
                7 -> weightKgs = dec.decodeNullableSerializableElement(descriptor, 7, nullableDouble, weightKgs)
                8 -> college = dec.decodeNullableSerializableElement(descriptor, 8, nullableString, college)
                9 -> birthplace = dec.decodeNullableSerializableElement(descriptor, 9, nullableString, birthplace)
                10 -> image = dec.decodeNullableSerializableElement(descriptor, 10, nullablePlayerImage, image)
                else -> throw UnknownFieldException(i)
            }
        }
        // Closes the structure opened by beginStructure; each beginStructure needs this matching
        // call before the result is returned.
        dec.endStructure(descriptor)
        // Example: input holding only position leaves seen = 0, and 0 and 0x1 is 0 rather than
        // 0x1, so a missing-field error is thrown instead of reaching the !! below.
        if ((seen and 0x1) != 0x1) throwMissingFieldException(seen, 0x1, descriptor)
        // usedName!! cannot fail here, because bit 0x1 is set only right after usedName is
        // assigned, and the check above requires that bit.
        return PlayerBioRaw(
            usedName = usedName!!, position = position, jerseyNumber = jerseyNumber,
            age = age, heightFeetInches = heightFeetInches, heightCentimeters = heightCentimeters,
            weightLbs = weightLbs, weightKgs = weightKgs, college = college, birthplace = birthplace,
            image = image,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerBioRaw) {
        val enc = encoder.beginStructure(descriptor)
        // usedName is required, so it is written unconditionally.
        enc.encodeStringElement(descriptor, 0, value.usedName)
        // The same pattern covers indices 1 to 10. A null field is skipped unless the format asks
        // for default values to be encoded, in which case an explicit null is written. A non-null
        // value is always written.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.position != null) enc.encodeNullableSerializableElement(descriptor, 1, nullableString, value.position)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.jerseyNumber != null) enc.encodeNullableSerializableElement(descriptor, 2, nullableString, value.jerseyNumber)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.age != null) enc.encodeNullableSerializableElement(descriptor, 3, nullableInt, value.age)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.heightFeetInches != null) enc.encodeNullableSerializableElement(descriptor, 4, nullableString, value.heightFeetInches)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.heightCentimeters != null) enc.encodeNullableSerializableElement(descriptor, 5, nullableString, value.heightCentimeters)
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.weightLbs != null) enc.encodeNullableSerializableElement(descriptor, 6, nullableDouble, value.weightLbs)
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.weightKgs != null) enc.encodeNullableSerializableElement(descriptor, 7, nullableDouble, value.weightKgs)
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.college != null) enc.encodeNullableSerializableElement(descriptor, 8, nullableString, value.college)
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.birthplace != null) enc.encodeNullableSerializableElement(descriptor, 9, nullableString, value.birthplace)
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.image != null) enc.encodeNullableSerializableElement(descriptor, 10, nullablePlayerImage, value.image)
        enc.endStructure(descriptor)
    }
}
