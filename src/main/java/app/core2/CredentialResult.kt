package app.core2

/** A stored sign-in: a user's session ([Credentials]) or an anonymous one ([AnonCredentials]). */
sealed interface CredentialResult {
    /** The headers that sign an HTTP request in as this session. */
    fun headers(): Map<String, String>
}
