package auth

import anonuser.ChallengeResult
import anonuser.CreateAnonUserChallengeRequest
import auth_mgmt.AuthProvider
import auth_mgmt.GetAuthUrlRequest
import auth_mgmt.GetAuthUrlResponse
import okio.ByteString
import selbetra.AuthFrontendClient
import selbetra.CreateAnonUserRequest
import selbetra.CreateSessionRequest

/**
 * The create_anon_user call: registers [publicKey] as a new anonymous user, then asks for a
 * challenge for that user. Gives the challenge and the user's id.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun CreateAnonUserLambda(publicKey: ByteString, continuation: Any?): suspend (AuthFrontendClient) -> Pair<ChallengeResult, String> =
    { client ->
        val anonUserId = client.CreateAnonUser().execute(CreateAnonUserRequest(user_public_key = publicKey)).anon_user_id
        val challenge = client.CreateAnonUserChallenge().execute(CreateAnonUserChallengeRequest(anon_user_id = anonUserId))
        challenge to anonUserId
    }

/** The create_session call with [request]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun CreateSessionLambda(request: CreateSessionRequest, continuation: Any?): suspend (AuthFrontendClient) -> auth_mgmt.CreateSessionResponse =
    { client -> client.CreateSession().execute(request) }

/** The get_auth_url call: the sign-in page of [provider] for [domain]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun GetAuthUrlLambda(provider: AuthProvider, domain: String, continuation: Any?): suspend (AuthFrontendClient) -> GetAuthUrlResponse =
    { client -> client.GetAuthUrl().execute(GetAuthUrlRequest(provider = provider, domain = domain)) }
