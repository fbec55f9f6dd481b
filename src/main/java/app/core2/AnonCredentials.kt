package app.core2

import kotlin.time.Instant

/**
 * An anonymous session: the server's challenge signed with a key made for this install. It is
 * renewed once [expiresAt] has passed.
 */
data class AnonCredentials(
    val anonUserId: String,
    val challenge: String,
    val signature: String,
    val expiresAt: Instant,
    /** The birth date the user gave the age gate, if any. */
    val birthDate: Instant? = null,
) : CredentialResult {
    /** The anonymous user with the signed challenge that proves this install holds its key. */
    override fun headers(): Map<String, String> =
        mapOf("x-anonuserid" to anonUserId, "x-challenge" to challenge, "x-signature" to signature)
}
