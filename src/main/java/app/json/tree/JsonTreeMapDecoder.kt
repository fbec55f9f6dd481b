package app.json.tree

import jsonsupport.JsonPrimitives
import jsonsupport.JsonSettings
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import listutils.ListJoiner

internal class JsonTreeMapDecoder(json: JsonSettings, private val jsonObject: JsonObject) :
    JsonTreeMapBase(json, jsonObject) {
    private val keys = ListJoiner.toList(jsonObject.keys)

    // Each entry takes two positions: its key at an even index, its value at the following odd one.
    private val elementCount: Int = keys.size * 2
    private var index = -1

    /**
     * Key and value positions share one key, e.g. positions 4 and 5 both name keys[2].
     */
    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        val i = index / 2
        return keys[i]
    }

    /**
     * Chooses by the current position, not the tag: on an even position the key itself is decoded
     * as a string primitive.
     */
    override fun elementAt(tag: String): JsonElement {
        return if (index % 2 == 0) JsonPrimitives.of(tag) else jsonObject.getValue(tag)
    }

    // Nothing is left to check once the map has been read.
    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * With 3 keys this yields 0 to 5, then DECODE_DONE; an empty object is done at once.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (index < elementCount - 1) {
            index++
            return index
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun currentObject(): JsonElement = jsonObject
    override val currentJsonObject: JsonObject
        get() = jsonObject
}
