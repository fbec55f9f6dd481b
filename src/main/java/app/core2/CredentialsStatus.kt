package app.core2

/** What the credential store knows: still loading, or loaded ([CredentialsState]). */
sealed interface CredentialsStatus
