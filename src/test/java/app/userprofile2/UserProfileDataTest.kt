/*
 * Checks that UserProfileDataSerializer writes both kinds of profile to JSON and reads them back
 * as equal values, and that a signed-in profile's displayName is its first and last name joined by
 * one space.
 */
package app.userprofile2

import kotlin.time.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class UserProfileDataTest {
    @Test
    fun loggedInProfileRoundTripsAndDerivesDisplayName() {
        val profile: UserProfileData = LoggedInUserProfileData(
            "Ada", "Lovelace", "ada@example.com", null, Instant.parse("1815-12-10T00:00:00Z"), "ada",
        )
        val text = Json.encodeToString(UserProfileDataSerializer, profile)
        // The cast throws unless decoding yields the signed-in subtype and not just some
        // UserProfileData.
        val decoded = Json.decodeFromString(UserProfileDataSerializer, text) as LoggedInUserProfileData
        assertEquals(profile, decoded)
        assertEquals("Ada Lovelace", decoded.displayName)
    }

    @Test
    fun anonymousProfileRoundTrips() {
        val text = Json.encodeToString(UserProfileDataSerializer, AnonUserProfile)
        assertEquals(AnonUserProfile, Json.decodeFromString(UserProfileDataSerializer, text))
    }
}
