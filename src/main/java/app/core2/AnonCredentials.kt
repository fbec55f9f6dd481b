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
) : CredentialResult
