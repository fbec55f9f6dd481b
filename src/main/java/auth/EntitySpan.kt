package auth

import result.Result2

/** The sign-in service: creates the anonymous credentials a fresh install uses (value: app.core2.AnonCredentials). */
interface EntitySpan {
    suspend fun createAnonCredentials(): Result2<Any?>
}
