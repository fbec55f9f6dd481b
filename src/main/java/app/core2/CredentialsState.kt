package app.core2

/** The stored credentials, read or just stored; null when signed out. */
data class CredentialsState(val credentials: CredentialResult?) : CredentialsStatus
