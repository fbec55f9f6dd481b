/*
 * Checks the serializers for onboarding subtask inputs. They use the key names written by each
 * serializer, such as selected_tweet_ids, encode link types as plain strings, and fill in missing
 * lists with defaults. An input without its required link is rejected, while a missing device
 * token decodes to a default, and OneTapInput leaves its default fields out when written.
 */
package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInput
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetSelectionURTInput
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SubtaskInputSerializersTest {
    @Test
    fun tweetSelectionRoundTripsAndDefaultsItsIds() {
        val input = TweetSelectionURTInput(InputLinkType("next_link"), listOf(1L, 2L))
        val text = Json.encodeToString(TweetSelectionURTInputSerializer, input)
        // The link type is written as its plain string and the ids under the snake_case key.
        assertEquals("""{"link":"next_link","selected_tweet_ids":[1,2]}""", text)
        assertEquals(input, Json.decodeFromString(TweetSelectionURTInputSerializer, text))
        // With the ids absent, decoding gives an empty list instead of failing.
        assertEquals(emptyList<Any>(), Json.decodeFromString(TweetSelectionURTInputSerializer, """{"link":"skip"}""").selectedTweetIds)
    }

    @Test
    fun inputWithoutLinkIsRejected() {
        // The email contacts sync input has no link here, so decoding fails with a missing-field
        // error.
        val error = runCatching { Json.decodeFromString(EmailContactsSyncInputSerializer, "{}") }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
        // A deregister input without a token still decodes, with the token set to its default.
        assertEquals("", Json.decodeFromString(DeregisterDeviceInputSerializer, "{}").deviceRegistrationToken)
    }

    @Test
    fun oneTapInputLeavesOutItsDefaults() {
        val input = OneTapInput(provider = SignOnProvider.GOOGLE, idToken = "t", scopes = listOf("email"))
        val text = Json.encodeToString(OneTapInputSerializer, input)
        // Only the three fields set are written; the fields left at their defaults do not appear.
        assertEquals("""{"provider":"GOOGLE","idToken":"t","scopes":["email"]}""", text)
        assertEquals(input, Json.decodeFromString(OneTapInputSerializer, text))
    }
}
