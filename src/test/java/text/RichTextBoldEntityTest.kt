/*
 * Checks the JSON form of the bold rich-text span: a full object round-trips unchanged, and an
 * object missing fields fails with a MissingFieldException that lists them.
 */
package text

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RichTextBoldEntityTest {
    @Test
    fun boldSpanRoundTripsThroughJson() {
        val json = """{"shouldBold":true,"startIdx":3,"endIdx":9}"""
        val entity = Json.decodeFromString(RichTextBoldEntity.serializer(), json)
        assertEquals(RichTextBoldEntity(true, 3, 9), entity)
        assertEquals(json, Json.encodeToString(RichTextBoldEntity.serializer(), entity))
    }

    @Test
    fun everyFieldIsRequired() {
        val error = assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(RichTextBoldEntity.serializer(), """{"startIdx":3}""")
        }
        // Only startIdx is present, so the two other fields are reported missing, in this order.
        assertEquals(listOf("shouldBold", "endIdx"), error.missingFields)
        // The message names the class by its serial name.
        assertTrue(error.message!!.contains("com.x.models.text.RichTextBoldEntity"))
    }
}
