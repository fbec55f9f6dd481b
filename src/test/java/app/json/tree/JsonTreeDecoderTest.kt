/*
 * Tests decoding a parsed JsonObject into a serializable class through JsonTreeMapBase, built from
 * a Json configuration and the tree. Story mixes an int, a string, a list, a map of longs and a
 * nullable field, with defaults on all but the first two.
 */
package app.json.tree

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonTreeDecoderTest {
    @Serializable
    data class Story(val id: Int, val title: String, val tags: List<String> = emptyList(), val counts: Map<String, Long> = emptyMap(), val note: String? = null)

    /**
     * Parses the text and requires an object at the top; any other element throws.
     */
    private fun tree(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject

    @Test
    fun decodesObjectsListsAndMapsFromATree() {
        // The map values 1 and 2 are expected to arrive as Long, matching the type of counts.
        val obj = tree("""{"id":3,"title":"T","tags":["a","b"],"counts":{"x":1,"y":2},"note":null}""")
        val story = JsonTreeMapBase(Json, obj).decodeSerializableValue(Story.serializer())
        assertEquals(Story(3, "T", listOf("a", "b"), mapOf("x" to 1L, "y" to 2L), null), story)
    }

    @Test
    fun unknownKeysFailUnlessIgnored() {
        val obj = tree("""{"id":1,"title":"T","extra":true}""")
        // The default Json does not ignore unknown keys, so "extra" is expected to raise
        // SerializationException. With ignoreUnknownKeys on, the same tree decodes, and tags,
        // counts and note take their defaults.
        val error = runCatching { JsonTreeMapBase(Json, obj).decodeSerializableValue(Story.serializer()) }.exceptionOrNull()
        assertTrue(error is SerializationException)
        val lenient = Json { ignoreUnknownKeys = true }
        assertEquals("T", JsonTreeMapBase(lenient, obj).decodeSerializableValue(Story.serializer()).title)
    }
}
