/*
 * Checks that a post entity list decoded without postEntities rebuilds that list from its mentions
 * and hashtags. When it is encoded again, the rebuilt list is not written, so the output equals
 * the input.
 */
package text

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

class PostEntityListTest {
    @Test
    fun missingPostEntitiesAreRebuiltFromTheListsAndLeftOutWhenWritten() {
        val json = """{"mentions":[{"name":"a"}],"hashtags":[{"tag":"b"}]}"""
        val list = Json.decodeFromString(PostEntityListSerializer, json)
        val mention = buildJsonObject { put("name", JsonPrimitive("a")) }
        val hashtag = buildJsonObject { put("tag", JsonPrimitive("b")) }
        // The rebuilt list holds the mentions first and the hashtags after them, as plain JSON
        // objects.
        assertEquals(listOf(mention, hashtag), list.postEntities)
        assertEquals(json, Json.encodeToString(PostEntityListSerializer, list))
    }
}
