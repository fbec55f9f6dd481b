package signin

import app.core2.Credentials
import app.core2.SessionStatus
import auth_mgmt.CreateSessionResponse
import result.Failure
import result.Result2
import result.Success

/**
 * The signed-in account a created session stands for. A response without a user id or a session
 * token is a failure: there is nothing to sign in with.
 */
fun toSignInResult(response: CreateSessionResponse): Result2<Credentials> {
    if (response.user_id.isBlank() || response.token.isBlank()) {
        return Failure(IllegalStateException("create_session returned no user or token"))
    }
    return Success(
        Credentials(
            userId = response.user_id,
            sessionId = response.session_id,
            token = response.token,
            sessionStatus = SessionStatus.Unknown,
            xUserName = null,
            email = response.email.ifEmpty { null },
            givenName = response.given_name.ifEmpty { null },
            familyName = response.family_name.ifEmpty { null },
            birthDate = null,
            profileImage = null,
            subscriptions = null,
        )
    )
}
