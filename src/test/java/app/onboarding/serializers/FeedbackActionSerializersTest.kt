/*
 * Checks that DismissActionSerializer writes a dismiss action as its config nested under "value",
 * leaves null fields out, reads the text back to an equal action, and rejects input without the
 * config.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FeedbackAction
import com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedbackActionSerializersTest {
    @Test
    fun dismissActionRoundTripsWithoutNullFields() {
        val action = FeedbackAction.DismissAction(FeedbackActionConfig(prompt = "Not interested?", hasUndoAction = true))
        val text = Json.encodeToString(DismissActionSerializer, action)
        // Fields that are null are left out, and the config sits under the "value" key.
        assertEquals("""{"value":{"prompt":"Not interested?","hasUndoAction":true}}""", text)
        assertEquals(action, Json.decodeFromString(DismissActionSerializer, text))
    }

    @Test
    fun dismissActionWithoutConfigIsRejected() {
        // An empty object has no "value", so decoding fails with a missing-field error.
        val error = runCatching { Json.decodeFromString(DismissActionSerializer, "{}") }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
    }
}
