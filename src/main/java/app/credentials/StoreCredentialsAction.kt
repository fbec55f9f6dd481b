/*
 * Replaces whatever credential is on the device with the given one. It publishes the new state
 * first, deletes every account of the repository's type and, unless the credential is null, adds
 * one fresh account and writes its user data. Anonymous credentials are saved under the app's
 * label with their own keys. Signed-in ones are saved under a name taken from the user's profile,
 * through the repository's saveUserData.
 */
package app.credentials

import android.accounts.Account
import app.core2.AnonCredentials
import app.core2.CredentialResult
import app.core2.Credentials
import app.core2.CredentialsState
import app.logging.LogLevel
import app.logging.Logger2

/**
 * Stores or clears credentials by updating the AccountManager and
 * the credentials state flow. Used by [CredentialsRepository.storeCredential].
 */
internal class StoreCredentialsAction(
    private val repository: CredentialsRepository,
    private val credential: CredentialResult?,
) {

    suspend fun run() {
        val store = repository
        val stateHolder = store.state
        // The state is set before any account work, so observers see the new credential even if
        // persisting it fails later.
        stateHolder.value = CredentialsState(credential)
        val accountManager = store.accountManager
        val accountType = store.accountType
        for (account in accountManager.getAccountsByType(accountType)) {
            store.accountManager.removeAccountExplicitly(account)
        }
        // A null credential signs out: the state holds null and no account of the type remains.
        if (credential == null) return

        when (credential) {
            is AnonCredentials -> {
                val anon = credential
                val account = Account(store.accountName, accountType)
                try {
                    val added = store.accountManager.addAccountExplicitly(account, null, null)
                    // addAccountExplicitly returns false when the account is not added, for
                    // example when one with that name and type already exists. In that case no
                    // user data is written and only a log line records it.
                    if (added) {
                        store.accountManager.setUserData(account, "userId", anon.anonUserId)
                        store.accountManager.setUserData(account, "challenge", anon.challenge)
                        store.accountManager.setUserData(account, "signature", anon.signature)
                        store.accountManager.setUserData(
                            account,
                            "timestamp_millis",
                            anon.expiresAt.toEpochMilliseconds().toString()
                        )
                        // As saveUserData writes a signed-in user's: no birth date is the text "null".
                        store.accountManager.setUserData(account, "birthDate", "${anon.birthDate?.toEpochMilliseconds()}")
                        Logger2.writers(LogLevel.Debug)?.let { writers ->
                            val message = "storeCredential: ${account.type} ${account.name}"
                            for (writer in writers) {
                                writer.debug("CredsRepo", message, null)
                            }
                        }
                    } else {
                        Logger2.log("CredsRepo", null, null) { "Failed to add anon account" }
                    }
                } catch (e: SecurityException) {
                    Logger2.writers(LogLevel.Info)?.let { writers ->
                        for (writer in writers) {
                            writer.info(e, "CredsRepo", "Failed to add anon account due to security exception")
                        }
                    }
                    // After a SecurityException the anonymous credential is dropped from the
                    // state, which then holds null.
                    stateHolder.value = CredentialsState(null)
                }
            }

            is Credentials -> {
                val user = credential
                // The name is chosen in this order: a non-empty email, then @ plus a non-empty
                // xUserName, then given and family names joined by a space with blank parts left
                // out. Example: an empty email with xUserName jo gives @jo, and no email or handle
                // with given name Ann and a blank family name gives Ann.
                val accountName = user.email?.takeIf { it.isNotEmpty() }
                    ?: user.xUserName?.takeIf { it.isNotEmpty() }?.let { "@$it" }
                    ?: user.givenName.takeUnless { it.isNullOrBlank() }
                        .let { given ->
                            val family = user.familyName.takeUnless { it.isNullOrBlank() }
                            listOfNotNull(given, family).joinToString(" ").trim()
                        }
                // If every source is empty or blank the joined text is empty, and the fixed
                // fallback name is used instead.
                val name = accountName.trim().takeIf { it.isNotEmpty() } ?: "Grok"
                val account = Account(name, accountType)
                try {
                    val added = store.accountManager.addAccountExplicitly(account, null, null)
                    if (added) {
                        store.saveUserData(account, user)
                        Logger2.writers(LogLevel.Debug)?.let { writers ->
                            val message = "storeCredential: ${account.type} ${account.name}"
                            for (writer in writers) {
                                writer.debug("CredsRepo", message, null)
                            }
                        }
                    } else {
                        Logger2.log("CredsRepo", null, null) { "Failed to add user account" }
                    }
                } catch (e: SecurityException) {
                    Logger2.writers(LogLevel.Info)?.let { writers ->
                        for (writer in writers) {
                            writer.info(e, "CredsRepo", "Failed to add user account due to security exception")
                        }
                    }
                    // After a SecurityException the signed-in user stays in the state, even though
                    // no account holds it.
                    stateHolder.value = CredentialsState(user)
                }
            }
        }
    }
}
