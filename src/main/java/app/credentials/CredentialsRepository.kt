/*
 * Keeps signed-in or anonymous credentials in an Android AccountManager account and publishes them
 * through a state flow that starts as LoadingState. Construction launches the load action, and
 * storeCredential runs the store action. Both run on one single-threaded dispatcher, so account
 * reads and writes never run in parallel.
 */
package app.credentials

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import app.core.AccountManagerFactory
import app.core2.CredentialResult
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.CredentialsStatus
import app.core2.LoadingState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

    class CredentialsRepository(
        private val context: Context,
        accountManagerFactory: AccountManagerFactory,
        scope: CoroutineScope,
        mainContext: CoroutineDispatcher
    ) : CredentialStore {
        /**
         * Created on first use, so construction itself does not touch AccountManager.
         */
        val accountManager: AccountManager by lazy { AccountManager.get(context) }
        val accountType = "ai.x.grom"
        /**
         * The app's label, used as the name of an anonymous account.
         */
        val accountName: String by lazy { context.applicationInfo.loadLabel(context.packageManager).toString() }

        // All account access runs on this single-threaded view of the given dispatcher.
        val dispatcher = mainContext.limitedParallelism(1)

        override val state = MutableStateFlow<CredentialsStatus>(LoadingState)

        init {
            scope.launch(dispatcher) { LoadCredentialsAction(this@CredentialsRepository).run() }
        }

    /**
     * Suspends until the store action has finished.
     */
    override suspend fun storeCredential(credential: CredentialResult?) {
        withContext(dispatcher) { StoreCredentialsAction(this@CredentialsRepository, credential).run() }
    }

        /**
         * Writes a signed-in user's fields as string user data, under the same keys that
         * LoadCredentialsAction reads back.
         */
        fun saveUserData(account: Account, user: Credentials) {
            accountManager.setUserData(account, "token", user.token)
            accountManager.setUserData(account, "userId", user.userId)
            accountManager.setUserData(account, "email", user.email)
            accountManager.setUserData(account, "sessionId", user.sessionId)
            accountManager.setUserData(account, "xUserName", user.xUserName)
            accountManager.setUserData(account, "givenName", user.givenName)
            accountManager.setUserData(account, "familyName", user.familyName)
            accountManager.setUserData(account, "profileImage", user.profileImage)
            accountManager.setUserData(account, "sessionStatus", user.sessionStatus.name)
            // An absent birth date is written as the text null, which the loader's toLongOrNull
            // reads back as no date.
            accountManager.setUserData(account, "birthDate", "${user.birthDate?.toEpochMilliseconds()}")
            accountManager.setUserData(account, "subscriptions", user.subscriptions?.encodeByteString()?.base64())
        }
    }
