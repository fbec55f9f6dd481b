package auth

import result.Failure
import result.Result2

/** The sign-in service: creates the anonymous credentials a fresh install uses (value: app.core2.AnonCredentials). */
interface EntitySpan {
    suspend fun createAnonCredentials(): Result2<Any?>

    /** Signs in with an account's id token (value: the signed-in account). */
    suspend fun createSessionWithIdToken(idToken: String): Result2<Any?> = accountSignInNotOffered()

    /** Signs in with a Google sign-in: its OAuth data token when there is one, else [loggedInId]. */
    suspend fun exchangeGoogleIdToken(loggedInId: String, oauthDataToken: String?): Result2<Any?> =
        accountSignInNotOffered()

    /** The sign-in page of [provider] for [domain] (value: an [ActionRunner]). */
    suspend fun getAuthUrl(provider: AuthMethod, domain: String): Result2<Any?> = accountSignInNotOffered()

    /** Refreshes the stored account's profile from the server; no value. */
    suspend fun loadCredentials(): Result2<Any?> = accountSignInNotOffered()
}

/** What a service that only signs in anonymously answers to the account calls. */
private fun accountSignInNotOffered(): Result2<Any?> =
    Failure(UnsupportedOperationException("this sign-in service offers no account sign-in"))
