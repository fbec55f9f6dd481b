/*
 * Reads a JSON array that is already in memory as a list. Each position becomes a string tag, and
 * each tag is parsed back into an index to fetch the element.
 */
package app.json.tree

import jsonsupport.JsonSettings
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

internal class JsonTreeListDecoder(json: JsonSettings, private val array: JsonArray) :
    JsonTreeDecoderBase(json, null) {
    private val size: Int = array.size
    /**
     * Starts at -1 so that the first decodeElementIndex call yields 0.
     */
    private var index = -1

    override fun elementName(descriptor: SerialDescriptor, index: Int): String = index.toString()

    override fun elementAt(tag: String): JsonElement = array[tag.toInt()]

    /**
     * Yields each position once, in order, and then DECODE_DONE. For three elements the calls give
     * 0, 1, 2 and then done.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (index < size - 1) {
            index++
            return index
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun currentObject(): JsonElement = array
}
