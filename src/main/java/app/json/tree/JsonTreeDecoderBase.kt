/*
 * Decodes kotlinx.serialization values from an already parsed JsonElement tree instead of from
 * text. Each primitive read takes the element under the pushed tag through elementAt and requires
 * it to be a JsonPrimitive. beginStructure chooses the nested decoder by descriptor kind, so a
 * class goes to JsonTreeMapBase. That decoder walks the descriptor's elements with its own cursor,
 * and its endStructure rejects object keys that the descriptor lacks unless ignoreUnknownKeys is
 * set.
 */
package app.json.tree

import jsonsupport.JsonSettings
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.NamedValueDecoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.long
import kotlinx.serialization.modules.SerializersModule

// Decodes a value from an already parsed JSON tree. Each element is found by its tag (its name
// in an object, its position in an array) through elementAt; the structure itself is
// currentObject. polymorphicDiscriminator names the key that a polymorphic object's type sits
// under, which is then not read as a property.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
internal abstract class JsonTreeDecoderBase(
    final override val json: JsonSettings,
    protected val polymorphicDiscriminator: String?,
) : NamedValueDecoder(), JsonDecoder {

    /**
     * Contextual and polymorphic serializer lookups use the module held by the JSON settings.
     */
    override val serializersModule: SerializersModule
        get() = json.serializersModule

    /**
     * Subclasses resolve a tag to its element; JsonTreeMapBase throws when the key is absent.
     */
    abstract fun elementAt(tag: String): JsonElement

    abstract fun currentObject(): JsonElement

    /**
     * With no tag pushed (the root, or a structure before its first element), the whole structure
     * is read.
     */
    private fun current(): JsonElement = currentTagOrNull?.let { elementAt(it) } ?: currentObject()

    override fun decodeJsonElement(): JsonElement = current()

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    /**
     * The element read here becomes the nested decoder's input, and cast fails if its JSON shape
     * does not match the kind, for example an array where a class is expected.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        val element = current()
        return when (descriptor.kind) {
            StructureKind.LIST, is PolymorphicKind -> JsonTreeListDecoder(json, cast(element, descriptor))
            StructureKind.MAP -> JsonTreeMapDecoder(json, cast(element, descriptor))
            else -> JsonTreeMapBase(json, cast(element, descriptor))
        }
    }

    /**
     * There is nothing to verify by default; JsonTreeMapBase overrides this to check for unknown
     * keys.
     */
    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * A nullable value decodes as null when the current element is JsonNull.
     */
    override fun decodeNotNullMark(): Boolean = current() !is JsonNull

    /**
     * Fails with a SerializationException naming the tag when the element is an object or an
     * array.
     */
    protected fun primitive(tag: String): JsonPrimitive =
        elementAt(tag) as? JsonPrimitive
            ?: throw SerializationException("Expected a JSON primitive at '$tag', found ${elementAt(tag)}")

    override fun decodeTaggedNotNullMark(tag: String): Boolean = elementAt(tag) !is JsonNull

    override fun decodeTaggedNull(tag: String): Nothing? = null

    override fun decodeTaggedBoolean(tag: String): Boolean = primitive(tag).boolean

    /**
     * The value is read as an Int and then range-checked: 300 exceeds 127 and throws, while -128
     * passes.
     */
    override fun decodeTaggedByte(tag: String): Byte = checked(tag, primitive(tag).int, Byte.MIN_VALUE.toInt(), Byte.MAX_VALUE.toInt()).toByte()

    override fun decodeTaggedShort(tag: String): Short = checked(tag, primitive(tag).int, Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort()

    override fun decodeTaggedInt(tag: String): Int = primitive(tag).int

    override fun decodeTaggedLong(tag: String): Long = primitive(tag).long

    override fun decodeTaggedFloat(tag: String): Float = primitive(tag).float

    override fun decodeTaggedDouble(tag: String): Double = primitive(tag).double

    /**
     * Only content of exactly one character is accepted; "ab" and "" both throw.
     */
    override fun decodeTaggedChar(tag: String): Char =
        primitive(tag).content.singleOrNull() ?: throw SerializationException("Expected one character at '$tag'")

    override fun decodeTaggedString(tag: String): String {
        val value = primitive(tag)
        // A quoted JSON string passes; an unquoted 42 passes only in lenient mode, where it is
        // read as "42".
        if (!value.isString && !json.configuration.isLenient) {
            throw SerializationException("Expected a string at '$tag', found $value")
        }
        return value.content
    }

    /**
     * Enums are matched by serial name; for example "network_error" gives ErrorCode index 1, and
     * an unknown name throws.
     */
    override fun decodeTaggedEnum(tag: String, enumDescriptor: SerialDescriptor): Int {
        val name = decodeTaggedString(tag)
        val index = enumDescriptor.getElementIndex(name)
        if (index == CompositeDecoder.UNKNOWN_NAME) {
            throw SerializationException("${enumDescriptor.serialName} has no value '$name'")
        }
        return index
    }

    private fun checked(tag: String, value: Int, min: Int, max: Int): Int {
        if (value < min || value > max) throw SerializationException("Value $value at '$tag' is out of range")
        return value
    }

    private inline fun <reified T : JsonElement> cast(element: JsonElement, descriptor: SerialDescriptor): T =
        element as? T ?: throw SerializationException(
            "Expected ${T::class.simpleName} for ${descriptor.serialName}, found ${element::class.simpleName}"
        )
}

// Decodes a class from a JSON object: the descriptor's elements that the object holds, in the
// descriptor's order; keys the descriptor does not know are skipped.
@OptIn(ExperimentalSerializationApi::class)
internal open class JsonTreeMapBase(json: JsonSettings, private val value: JsonObject) :
    JsonTreeDecoderBase(json, null) {
    /**
     * The next descriptor index to consider; it only moves forward, so each element is returned at
     * most once.
     */
    private var position = 0

    open val currentJsonObject: JsonObject
        get() = value

    /**
     * getValue throws for a missing key, but decodeElementIndex only yields indices whose key is
     * present.
     */
    override fun elementAt(tag: String): JsonElement = currentJsonObject.getValue(tag)

    override fun currentObject(): JsonElement = value

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (position < descriptor.elementsCount) {
            val index = position++
            val name = descriptor.getTag(index)
            // An optional element whose value is null but whose type is not nullable is skipped so
            // that its default applies; for example "count": null for an optional Int = 0 leaves
            // 0.
            if (name in value && !(descriptor.isElementOptional(index) && value[name] is JsonNull && !descriptor.getElementDescriptor(index).isNullable)) {
                return index
            }
        }
        // Reached once every descriptor element has been considered; absent keys are left to their
        // defaults or to the serializer's missing-field check.
        return CompositeDecoder.DECODE_DONE
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        if (json.configuration.ignoreUnknownKeys) return
        val names = (0 until descriptor.elementsCount).map { descriptor.getElementName(it) }.toSet()
        for (key in value.keys) {
            if (key !in names && key != polymorphicDiscriminator) {
                throw SerializationException("Unknown key '$key' for ${descriptor.serialName}")
            }
        }
    }
}
