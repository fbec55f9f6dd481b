package app.core2

/** The stored credentials are still being read. */
data object LoadingState : CredentialsStatus
