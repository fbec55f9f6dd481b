/*
 * Creates authentication sessions and anonymous credentials against an auth frontend client. Each
 * network method passes the client, the error reporter, an operation label and a request lambda to
 * n2_2.A0, hands back a Failure unchanged, and turns a Success into its own value: a sign-in
 * result, AnonCredentials or an ActionRunner. Both token-based entry points end in the private
 * createSession, which is the only call that also passes an AuthInitUseCase. loadCredentials works
 * differently: it reads the stored model, runs a load step on ioContext, then a profile-save step,
 * and reduces the outcome to a unit result.
 */
package auth

import anonuser.ChallengeResult
import auth.ActionRunner
import app.core2.AnonCredentials
import auth.AuthMethod
import auth.ClientProvider
import auth.CredentialModel
import app.core2.CredentialStore
import auth.EntitySpan
import selbetra.AuthFrontendClient
import selbetra.CreateSessionRequest
import authapi.AuthProvider
import authapi.AuthUrlResponse
import authapi.CreateSessionResponse
import authapi.Credentials
import authapi.IdTokenCredential
import authapi.OAuthTokenCredential
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import encoding.toByteString
import app.feedback.FeedbackReporter
import fr.acinq.secp256k1.Secp256k1
import inject.InstanceProvider
import kotlinx.coroutines.withContext
import logging.LogLevel
import logging.Logger2
import result.Failure
import result.Result
import result.Success
import results.mapSuspendResult
import results.toUnitResult
import signin.toSignInResult
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.coroutines.CoroutineContext
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.Instant

class AnonAuthServiceImpl(
    internal val clientProvider: ClientProvider,
    internal val errorReporter: FeedbackReporter,
    internal val configProvider: InstanceProvider,
    internal val credentialStore: CredentialStore,
    val ioContext: CoroutineContext
) : EntitySpan {
    /**
     * A computed getter with no backing field, so each read calls clientProvider.client() and
     * every request uses whatever client the provider returns at that moment.
     */
    private val clientLazy: AuthFrontendClient
        get() = clientProvider.client()

    override suspend fun createSessionWithIdToken(idToken: String): Result<Any?> {
        // Only the idToken field of Credentials is set here, and createSession does the call and
        // the mapping of the result.
        val request =
            CreateSessionRequest(
                credentials =
                    Credentials(
                        idToken = IdTokenCredential(idToken),
                    )
            )
        return createSession(request)
    }

    /**
     * Without an oauthDataToken, loggedInId is sent as an OAuth token credential with prompt_on_duplicate_email
     * set. With one, this is the same as createSessionWithIdToken(oauthDataToken).
     */
    override suspend fun exchangeGoogleIdToken(loggedInId: String, oauthDataToken: String?): Result<Any?> {
        // Only the presence of oauthDataToken is logged, never its value.
        Logger2.loggersFor(LogLevel.Debug)?.let { loggers ->
            val message = "exchangeGoogleIdToken, oauthDataToken present: ${oauthDataToken != null}"
            for (logger in loggers) logger.log(TAG, message, null)
        }
        if (oauthDataToken == null)
        {
            val request =
                CreateSessionRequest(
                    credentials =
                        Credentials(
                            oauthToken = OAuthTokenCredential(loggedInId),
                        ),
                    prompt_on_duplicate_email = true
                )
            return createSession(request)
        }
        return createSessionWithIdToken(oauthDataToken)
    }

    companion object {
        private const val TAG = "AnonAuthServiceImpl"
    }

    // A fresh secp256k1 key pair is generated; the server's challenge is signed with the private key.
    override suspend fun createAnonCredentials(): Result<Any?> {
        // Thirty-two bytes from SecureRandom serve as the secp256k1 private key, and pubkeyCreate
        // derives the matching public key; only publicKey is handed to CreateAnonUserLambda, so
        // the private key stays inside this method.
        val privateKeyBytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val publicKey = Secp256k1.pubkeyCreate(privateKeyBytes).toByteString()
        val privateKey = privateKeyBytes.toByteString()
        val result = n2_2.A0(
            clientLazy,
            null,
            errorReporter,
            "create_anon_user",
            CreateAnonUserLambda(publicKey, null),
        )
        return when (result) {
            is Failure -> result
            is Success -> {
                // The success value destructures into the challenge object and the anonymous user
                // id that the returned credentials are built from.
                val (challenge, anonId) = result.value
                // SHA-256 of the challenge, signed with secp256k1
                val digest =
                    MessageDigest.getInstance("SHA-256")
                        .apply { update(challenge.challenge.value()) }
                        .digest()
                // The 32-byte SHA-256 digest is the message that Secp256k1.sign expects, signed
                // with the raw bytes of the private key.
                val signature = Secp256k1.sign(digest, privateKey.value()).toByteString()
                // When the server sends no expiry, the credentials count as valid for 23 hours
                // from now; for example, a current time of 1,000,000 epoch seconds gives
                // 1,082,800.
                val expiresAt = challenge.expiresAt?.epochSecond
                    ?: (Clock.System.now() + 23.hours).epochSeconds

                // Challenge and signature are stored in encoded form, and expiresAt keeps whole
                // seconds with zero nanoseconds.
                val creds =
                    AnonCredentials(
                        anonUserId = anonId,
                        challenge = challenge.challenge.encode(),
                        signature = signature.encode(),
                        expiresAt = Instant.fromEpochSeconds(expiresAt, 0L),
                    )
                Logger2.loggersFor(LogLevel.Debug)?.let { loggers ->
                    val message = "New Anon Credentials: $anonId" // don't log creds
                    for (logger in loggers) logger.log(null, message, null)
                }
                Success(creds)
            }
        }
    }

    private suspend fun createSession(request: CreateSessionRequest): Result<Any?> {
        // The cast assumes that configProvider.get() returns an AuthInitUseCase; any other type
        // throws ClassCastException before the request is made.
        val result = n2_2.A0(
            clientLazy,
            configProvider.get() as AuthInitUseCase,
            errorReporter,
            "create_session",
            CreateSessionLambda(request, null),
        )

        Logger2.loggersFor(LogLevel.Debug)?.let { loggers ->
            val message = "createSession result: $result"
            for (logger in loggers) logger.log(TAG, message, null)
        }

        // A Success value is converted by toSignInResult, and a Failure is returned unchanged.
        return when (result) {
            is Failure -> result
            is Success -> toSignInResult(result.value)
        }
    }

    override suspend fun getAuthUrl(provider: AuthMethod, domain: String): Result<Any?> {
        // This when is used as an expression, so every AuthMethod needs a branch; GOOGLE is sent
        // as the X_ANDROID provider.
        val authProvider =
            when (provider) {
                AuthMethod.GOOGLE -> AuthProvider.X_ANDROID
                AuthMethod.SSO -> AuthProvider.SSO
            }

        Logger2.loggersFor(LogLevel.Debug)?.let { loggers ->
            val message = "Getting auth URL for provider: $authProvider, domain: $domain"
            for (logger in loggers) logger.log(TAG, message, null)
        }

        val result = n2_2.A0(
            clientLazy,
            null,
            errorReporter,
            "get_auth_url",
            GetAuthUrlLambda(authProvider, domain, null),
        )

        Logger2.loggersFor(LogLevel.Debug)?.let { loggers ->
            val message = "Getting auth URL result: $result"
            for (logger in loggers) logger.log(TAG, message, null)
        }

        return when (result) {
            is Failure -> result
            is Success -> {
                // Only the action and taskId of the response are kept, wrapped in an ActionRunner.
                val response = result.value
                Success(ActionRunner(response.action, response.taskId))
            }
        }
    }

    override suspend fun loadCredentials(): Result<Any?> {
        // The stored value must be a CredentialModel; null or any other type, such as
        // AnonCredentials, returns this Failure at once, and nothing further runs.
        val stored = O1.e0(credentialStore) as? CredentialModel
        ?: return Failure(IllegalStateException("No user credentials found"))

        // The load step runs on ioContext with the stored model, its result goes through
        // mapSuspendResult with the profile-save step, and toUnitResult drops the value.
        return withContext(ioContext, LoadCredentialsLambda(this, stored, null))
            .mapSuspendResult(SaveUserProfileLambda(this, null))
            .toUnitResult()
    }
}
