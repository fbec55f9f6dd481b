/*
 * Checks the result serializer that ResultSerializerFactory makes for String data. Success,
 * loading with progress, and failure states must each survive a JSON round trip. A success object
 * without data must throw IllegalStateException with a fixed message.
 */
package app.data.result

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultSerializerTest {
    private val serializer = ResultSerializerFactory().serializer(String.serializer())

    @Test
    fun eachStateRoundTrips() {
        for (state in listOf(UiSuccess("story"), UiLoading(progress = 0.5f), MessageFailure("offline"))) {
            assertEquals(state, Json.decodeFromString(serializer, Json.encodeToString(serializer, state)))
        }
    }

    @Test
    fun successWithoutDataIsRejected() {
        // runCatching captures the throw so that both its type and its message can be checked.
        val error = runCatching { Json.decodeFromString(serializer, """{"type":"success"}""") }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
        assertEquals("Success must have data", error!!.message)
    }
}
