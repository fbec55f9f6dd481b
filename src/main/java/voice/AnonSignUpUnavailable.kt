package voice

import auth.EntitySpan
import result.Failure
import result.Result2

/**
 * The anonymous sign-up as the graph has it while its service (auth.AnonAuthServiceImpl) is not in
 * the build: every request fails, so a call without stored credentials is reported, not signed.
 */
object AnonSignUpUnavailable : EntitySpan {
    override suspend fun createAnonCredentials(): Result2<Any?> =
        Failure("anonymous sign-up is not available", IllegalStateException("no anonymous sign-up service in the graph"))
}
