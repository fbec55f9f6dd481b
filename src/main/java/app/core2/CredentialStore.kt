package app.core2

import kotlinx.coroutines.flow.StateFlow

/** The app's store of the signed-in session (or the anonymous one). */
interface CredentialStore {
    /** Replaces the stored credential; null signs out. */
    suspend fun storeCredential(credential: CredentialResult?)

    /** What is stored: [LoadingState] until the first load ends, then the [CredentialsState]. */
    val state: StateFlow<CredentialsStatus>
}
