package app.core2

/** The id of the user whose credentials are stored (signed in or anonymous); null while loading or signed out. */
val CredentialsStatus.userId: String?
    get() = when (val credentials = (this as? CredentialsState)?.credentials) {
        is Credentials -> credentials.userId
        is AnonCredentials -> credentials.anonUserId
        null -> null
    }
