/*
 * Checks the settings-row and facepile serializers: nested settings parts keep their raw JSON,
 * absent parts decode to null, and both types survive an encode and decode round trip. A facepile
 * without featuredUserIds is rejected with an error that names the field.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OnboardingSettingsSerializersTest {
    @Test
    fun settingsRowAndFacepileDecodeAndRoundTrip() {
        // Only separator and button are present here, so staticText should come back null.
        val row = Json.decodeFromString(SettingsValueDataSerializer, """{"separator":{"label":{"text":"Privacy"}},"button":{"style":"primary"}}""")
        // The label keeps its JSON object as read, so its text is a JsonPrimitive rather than a
        // plain string.
        assertEquals(JsonPrimitive("Privacy"), row.separator!!.label!!.json["text"])
        assertEquals(JsonPrimitive("primary"), row.button!!.json["style"])
        assertNull(row.staticText)
        assertEquals(row, Json.decodeFromString(SettingsValueDataSerializer, Json.encodeToString(SettingsValueDataSerializer, row)))

        val pile = Json.decodeFromString(PromptUserFacepileSerializer, """{"userIds":[1,2],"featuredUserIds":[2],"actionType":"FollowAll"}""")
        // JSON numbers for user ids decode to Long values.
        assertEquals(listOf(1L, 2L), pile.userIds)
        // The action type string is wrapped in a FacepileActionType.
        assertEquals(FacepileActionType("FollowAll"), pile.actionType)
        assertEquals(pile, Json.decodeFromString(PromptUserFacepileSerializer, Json.encodeToString(PromptUserFacepileSerializer, pile)))
    }

    @Test
    fun facepileWithoutItsRequiredIdsIsRejected() {
        // userIds is present but featuredUserIds is missing, so decoding must fail.
        val error = runCatching { Json.decodeFromString(PromptUserFacepileSerializer, """{"userIds":[1]}""") }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
        // The error message names the missing field.
        assertTrue(error!!.message!!.contains("featuredUserIds"))
    }
}
