package app.core2

import kotlin.time.Instant
import melbedor.GetSubscriptionsResponse

/** A signed-in user's session, with the profile details kept beside it. */
data class Credentials(
    val userId: String,
    val sessionId: String,
    val token: String,
    val sessionStatus: SessionStatus,
    val xUserName: String?,
    val email: String?,
    val givenName: String?,
    val familyName: String?,
    val birthDate: Instant?,
    val profileImage: String?,
    val subscriptions: GetSubscriptionsResponse?,
) : CredentialResult {
    /** The session token as a bearer token. */
    override fun headers(): Map<String, String> = mapOf("Authorization" to "Bearer $token")

    // The session token stays out of logs.
    override fun toString(): String =
        "Credentials(userId=$userId, sessionId=$sessionId, sessionStatus=$sessionStatus, xUserName=$xUserName, " +
            "email=$email, givenName=$givenName, familyName=$familyName, birthDate=$birthDate, " +
            "profileImage=$profileImage, subscriptions=$subscriptions)"
}
