package auth

import app.core2.Credentials

internal class SaveUserProfileLambda(private val repository: AnonAuthServiceImpl) {
    /**
     * Only writes to the credential store; makes no network request.
     */
    suspend operator fun invoke(profile: Credentials) {
        repository.credentialStore.storeCredential(profile)
    }
}
