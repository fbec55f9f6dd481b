/*
 * Tests decoding job progress messages through the JsonResponseContract serializer. A "json" type
 * and a missing type are both expected to give the same JsonResponse, while any other type is
 * expected to fail. message builds the payload with its argument spliced in right after the
 * opening brace.
 */
package app.json

import app.feed.JobId
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonResponseContractTest {
    /**
     * For message("\"type\":\"video\",") the text starts
     * {"type":"video","percentage_complete":45.0,...; for message("") it starts
     * {"percentage_complete":... with no type key.
     */
    private fun message(type: String) = """{$type"percentage_complete":45.0,"prompt":"cat","full_prompt":"a cat",
        "job_id":"j1","request_id":"r1","section_id":null,"is_alteration":false,"moderated":false,
        "current_status":"running","image_id":null,"model_name":"m"}"""

    @Test
    fun socketMessageDecodesAsJsonResponse() {
        val response = Json.decodeFromString(JsonResponseContract.serializer(), message("\"type\":\"json\","))
        assertTrue(response is JsonResponse)
        assertEquals(JobId("j1"), response.jobId)
        // The test expects progress to carry the 45.0 given as percentage_complete.
        assertEquals(45.0, response.progress!!, 0.0)
        // Without a type key the message is still read as JSON.
        assertEquals(response, Json.decodeFromString(JsonResponseContract.serializer(), message("")))
    }

    @Test
    fun unknownMessageTypeIsRejected() {
        val error = runCatching { Json.decodeFromString(JsonResponseContract.serializer(), message("\"type\":\"video\",")) }.exceptionOrNull()
        // The check fails if there is no exception or any exception other than
        // SerializationException.
        assertTrue(error is SerializationException)
    }
}
