/*
 * Reads the first account of the repository's type and turns its user data into a credential
 * result for the state flow. An account with a token and user id gives full Credentials, and one
 * with a challenge and user id gives AnonCredentials. Anything else, including no account at all,
 * gives null. The result is published only while the state is still LoadingState, so a store that
 * finished earlier wins over this load.
 */
package app.credentials

import app.core2.AnonCredentials
import app.core2.CredentialResult
import app.core2.Credentials
import app.core2.CredentialsState
import app.core2.LoadingState
import app.core2.SessionStatus
import app.logging.LogLevel
import app.logging.Logger2
import melbedor.GetSubscriptionsResponse
import java.io.IOException
import kotlin.time.Instant
import kotlinx.coroutines.flow.update
import okio.ByteString.Companion.decodeBase64

/**
 * Loads credentials from Android AccountManager and updates the credentials state
 * flow. Invoked from the [CredentialsRepository] initializer.
 */
internal class LoadCredentialsAction(private val repository: CredentialsRepository) {

    suspend fun run() {
        val store = repository
        val accountManager = store.accountManager
        val accountType = store.accountType
        val accounts = accountManager.getAccountsByType(accountType)
        // Only the first account is read; StoreCredentialsAction removes every account of the type
        // before adding a single one.
        val creds: CredentialResult? = if (accounts.isEmpty()) {
            null
        } else {
            val account = accounts.first()
            Logger2.writers(LogLevel.Debug)?.let { writers ->
                val message = "getCredentials: ${account.type} ${account.name}"
                for (writer in writers) {
                    writer.debug("CredsRepo", message, null)
                }
            }
            val token = store.accountManager.getUserData(account, "token")
            val userId = store.accountManager.getUserData(account, "userId")
            val challenge = store.accountManager.getUserData(account, "challenge")
            // A token takes precedence, so an account holding a token, a challenge and a user id
            // loads as signed-in Credentials.
            if (token != null && userId != null) {
                val birthDateStr = store.accountManager.getUserData(account, "birthDate")
                // The birth date is stored as epoch-millisecond text; the text null or any other
                // non-number gives no date.
                val ts = birthDateStr?.toLongOrNull()?.let { Instant.fromEpochMilliseconds(it) }
                val proto = store.accountManager.getUserData(account, "subscriptions")
                // Missing subscription data gives an empty response, and so does text that is not
                // valid base64, since decodeBase64 returns null for it. Bytes that fail to decode
                // are logged and also give an empty response, so loading continues.
                val subscriptions = try {
                    proto?.decodeBase64()?.let { bytes ->
                        GetSubscriptionsResponse.ADAPTER.decode(bytes)
                    } ?: GetSubscriptionsResponse()
                } catch (e: IOException) {
                    Logger2.logThrowable("CredsRepo", e) { "Failed to decode subscriptions" }
                    GetSubscriptionsResponse()
                }
                val sessionId = store.accountManager.getUserData(account, "sessionId")
                Logger2.writers(LogLevel.Debug)?.let { writers ->
                    val message = "getCredentialsSubscriptions: $subscriptions"
                    for (writer in writers) {
                        writer.debug("CredsRepo", message, null)
                    }
                }
                val email = store.accountManager.getUserData(account, "email")
                val xUserName = store.accountManager.getUserData(account, "xUserName")
                val givenName = store.accountManager.getUserData(account, "givenName")
                val familyName = store.accountManager.getUserData(account, "familyName")
                val profileImage = store.accountManager.getUserData(account, "profileImage")
                val sessionStatus = store.accountManager.getUserData(account, "sessionStatus")?.let {
                    SessionStatus.valueOf(it)
                } ?: SessionStatus.Unknown
                // A missing session id becomes an empty string, while the other absent optional
                // fields stay null.
                Credentials(
                    userId,
                    sessionId ?: "",
                    token,
                    sessionStatus,
                    xUserName,
                    email,
                    givenName,
                    familyName,
                    ts,
                    profileImage,
                    subscriptions,
                )
            } else if (challenge != null && userId != null) {
                // Without a stored expiry the time falls back to epoch millisecond 0, and a
                // missing signature falls back to an empty string.
                val millis = store.accountManager.getUserData(account, "timestamp_millis")?.toLong() ?: 0L
                val now = Instant.fromEpochMilliseconds(millis)
                val sig = store.accountManager.getUserData(account, "signature") ?: ""
                val birthDate = store.accountManager.getUserData(account, "birthDate")?.toLongOrNull()?.let { Instant.fromEpochMilliseconds(it) }
                AnonCredentials(userId, challenge, sig, now, birthDate)
            } else null
        }
        // Example: if storeCredential set CredentialsState(user) before this load got here, the
        // current value is kept and the loaded result is discarded.
        store.state.update { current ->
            when (current) {
                is LoadingState -> CredentialsState(creds)
                is CredentialsState -> current
            }
        }
    }
}
