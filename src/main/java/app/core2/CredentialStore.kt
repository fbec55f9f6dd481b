package app.core2

/** The app's store of the signed-in session (or the anonymous one). */
interface CredentialStore {
    /** Replaces the stored credential; null signs out. */
    suspend fun storeCredential(credential: CredentialResult?)
}
