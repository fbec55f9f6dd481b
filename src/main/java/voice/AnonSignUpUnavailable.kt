package voice

import auth.EntitySpan
import result.Failure
import result.Result2

/**
 * The anonymous sign-up that the user graph's NetworkServiceFactory hands out until that graph
 * (AppComponent2) is in the build; the app graph signs up through auth.AnonAuthServiceImpl.
 * Every request fails, so a call without stored credentials is reported, not signed.
 */
object AnonSignUpUnavailable : EntitySpan {
    override suspend fun createAnonCredentials(): Result2<Any?> =
        Failure("anonymous sign-up is not available", IllegalStateException("no anonymous sign-up service in the graph"))
}
