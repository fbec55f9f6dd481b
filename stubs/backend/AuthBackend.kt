// Stand-in for the sign-in back end (service selbetra.AuthFrontend): anonymous users, their challenges, sessions and sign-in pages, kept in memory.
package backend

import anonuser.ChallengeResult
import anonuser.CreateAnonUserChallengeRequest
import anonuser.CreateAnonUserResponse
import auth_mgmt.CreateSessionResponse
import auth_mgmt.EditUserRequest
import auth_mgmt.SetBirthDateRequest
import com.squareup.wire.ProtoAdapter
import auth_mgmt.GetAuthUrlRequest
import auth_mgmt.GetAuthUrlResponse
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.util.UUID
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import selbetra.CreateAnonUserRequest
import selbetra.CreateSessionRequest
import user.User

/**
 * Anonymous users are registered by public key and get a fresh random challenge that expires a
 * day later; a session is made for an id or OAuth token (one user per token); a sign-in page is
 * an address on the stand-in with a new task id; the account's record is answered for the session opened.
 */
class AuthBackend(server: GrpcRoutes) {
    private val random = SecureRandom()
    /** Anonymous user id -> the public key it was registered with. */
    val anonUsers = LinkedHashMap<String, ByteString>()
    /** Anonymous user id -> the last challenge handed out. */
    val challenges = LinkedHashMap<String, ByteString>()
    /** Session token -> user id. */
    val sessions = LinkedHashMap<String, String>()
    /** The account's user record as its edits left it (the stand-in keeps one). */
    @Volatile var user: User = User()
    /** The birth dates set, in order. */
    val birthDates = ArrayList<Instant>()

    init {
        server.unary("/selbetra.AuthFrontend/CreateAnonUser", CreateAnonUserRequest.ADAPTER, CreateAnonUserResponse.ADAPTER) { request ->
            if (request.user_public_key.size == 0) {
                throw GrpcStatusException(GrpcStatusException.INVALID_ARGUMENT, "no public key")
            }
            val id = "anon-" + UUID.randomUUID()
            synchronized(this) { anonUsers[id] = request.user_public_key }
            CreateAnonUserResponse(anon_user_id = id)
        }
        server.unary("/selbetra.AuthFrontend/CreateAnonUserChallenge", CreateAnonUserChallengeRequest.ADAPTER, ChallengeResult.ADAPTER) { request ->
            synchronized(this) {
                if (request.anon_user_id !in anonUsers) {
                    throw GrpcStatusException(GrpcStatusException.NOT_FOUND, "no anonymous user ${request.anon_user_id}")
                }
                val challenge = ByteArray(32).also(random::nextBytes).toByteString()
                challenges[request.anon_user_id] = challenge
                ChallengeResult(challenge = challenge, expiresAt = Instant.now().plus(Duration.ofDays(1)))
            }
        }
        server.unary("/selbetra.AuthFrontend/CreateSession", CreateSessionRequest.ADAPTER, CreateSessionResponse.ADAPTER) { request ->
            val credentials = request.credentials
            val token = credentials?.idToken?.token?.ifEmpty { null } ?: credentials?.oauthToken?.token?.ifEmpty { null }
                ?: throw GrpcStatusException(GrpcStatusException.INVALID_ARGUMENT, "no credentials")
            val userId = "user-" + token.encodeUtf8().sha256().hex().take(16)
            val sessionToken = ByteArray(24).also(random::nextBytes).toByteString().hex()
            synchronized(this) { sessions[sessionToken] = userId }
            CreateSessionResponse(user_id = userId, session_id = UUID.randomUUID().toString(), token = sessionToken)
        }
        // An edit changes the fields its mask names (the names) and answers with the stored user.
        server.unary("/selbetra.AuthFrontend/EditUser", EditUserRequest.ADAPTER, User.ADAPTER) { request ->
            val paths = request.update_mask?.paths.orEmpty()
            if (paths.isEmpty()) throw GrpcStatusException(GrpcStatusException.INVALID_ARGUMENT, "no field mask")
            val edit = request.user ?: User()
            synchronized(this) {
                var edited = user
                for (path in paths) {
                    edited = when (path) {
                        "given_name" -> edited.copy(firstName = edit.firstName)
                        "family_name" -> edited.copy(lastName = edit.lastName)
                        else -> throw GrpcStatusException(GrpcStatusException.INVALID_ARGUMENT, "field $path can't be edited")
                    }
                }
                user = edited
                edited
            }
        }
        // The account's record under the id of the session last opened; none before a session is opened.
        server.unary("/selbetra.AuthFrontend/GetUser", ProtoAdapter.EMPTY, User.ADAPTER) {
            synchronized(this) {
                val userId = sessions.values.lastOrNull() ?: throw GrpcStatusException(GrpcStatusException.NOT_FOUND, "no session")
                user.copy(userId = userId)
            }
        }
        server.unary("/selbetra.AuthFrontend/SetBirthDate", SetBirthDateRequest.ADAPTER, ProtoAdapter.EMPTY) { request ->
            val date = request.birth_date ?: throw GrpcStatusException(GrpcStatusException.INVALID_ARGUMENT, "no birth date")
            synchronized(this) { birthDates += date }
        }
        server.unary("/selbetra.AuthFrontend/GetAuthUrl", GetAuthUrlRequest.ADAPTER, GetAuthUrlResponse.ADAPTER) { request ->
            val base = System.getProperty("grom.backend.url", "http://127.0.0.1/")
            val taskId = UUID.randomUUID().toString()
            GetAuthUrlResponse(
                action = "${base}signin/${request.provider.name.lowercase()}?domain=${request.domain}&task=$taskId",
                taskId = taskId,
            )
        }
    }
}
