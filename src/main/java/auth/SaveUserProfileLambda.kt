package auth

import app.core2.Credentials

internal class SaveUserProfileLambda(private val repository: AnonAuthServiceImpl) : suspend (Credentials) -> Unit {
    /** As the loading chain builds it, with the continuation slot of its decompiled form. */
    constructor(repository: AnonAuthServiceImpl, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(repository)

    /**
     * Only writes to the credential store; makes no network request.
     */
    override suspend operator fun invoke(profile: Credentials) {
        repository.credentialStore.storeCredential(profile)
    }
}
