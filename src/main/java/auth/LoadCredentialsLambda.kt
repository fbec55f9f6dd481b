package auth

import app.core2.Credentials
import kotlinx.coroutines.CoroutineScope
import result.Result2

/** The body that loadCredentials runs on the I/O context: the full profile of [stored] from the server. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun LoadCredentialsLambda(
    service: AnonAuthServiceImpl,
    stored: Credentials,
    continuation: Any?,
): suspend CoroutineScope.() -> Result2<Credentials> = { FullUserProfileLambda(service, stored)() }
