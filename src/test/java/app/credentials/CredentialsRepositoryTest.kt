/*
 * Exercises CredentialsRepository against Robolectric's application and AccountManager. Each
 * open() builds a fresh repository on the same app, standing for a restart, and loaded() waits for
 * that repository's first finished load. A signed-in user must come back field by field and appear
 * as one account named by its email. Storing null must remove that account and leave nothing to
 * load, and anonymous credentials must round-trip by equality.
 */
package app.credentials

import android.accounts.AccountManager
import app.core.AccountManagerFactory
import app.core2.AnonCredentials
import app.core2.Credentials
import app.core2.CredentialsState
import app.core2.SessionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
class CredentialsRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every repository a test opens shares this scope, and it is cancelled after each test so
     * their coroutines stop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun tearDown() = scope.cancel()

    private fun open() = CredentialsRepository(app, AccountManagerFactory, scope, Dispatchers.IO)

    private fun loaded(repo: CredentialsRepository) = runBlocking {
        // Skips any state until a CredentialsState arrives and fails after 5 s. It returns that
        // state's credentials, which are null when nothing is stored.
        withTimeout(5_000) { repo.state.first { it is CredentialsState } as CredentialsState }.credentials
    }

    @Test
    fun signInSurvivesARestartAndSignOutRemovesTheAccount() = runBlocking {
        val first = open()
        // A fresh sandbox starts with nothing stored.
        assertNull(loaded(first))
        // Uses whichever SessionStatus is declared first, since the test reads back only the
        // string fields and the birth date.
        val user = Credentials(
            "u1", "s1", "tok", SessionStatus.values().first(), null, "a@b.example", "Ada", "Byron",
            Instant.fromEpochMilliseconds(1000), null, null,
        )
        first.storeCredential(user)

        val again = loaded(open()) as Credentials
        assertEquals(listOf("u1", "s1", "tok", "a@b.example", "Ada", "Byron"),
            listOf(again.userId, again.sessionId, again.token, again.email, again.givenName, again.familyName))
        assertEquals(Instant.fromEpochMilliseconds(1000), again.birthDate)
        // Exactly one account of this type must exist, and its name is the stored email.
        assertEquals("a@b.example", AccountManager.get(app).getAccountsByType("ai.x.grom").single().name)

        // Storing null through yet another instance signs out, and the account list for the type
        // must then be empty.
        open().storeCredential(null)
        assertEquals(0, AccountManager.get(app).getAccountsByType("ai.x.grom").size)
        assertNull(loaded(open()))
    }

    @Test
    fun anonymousCredentialsAreStoredAndLoadedBack() = runBlocking {
        val anon = AnonCredentials("anon-7", "challenge", "sig", Instant.fromEpochMilliseconds(5_000))
        open().storeCredential(anon)
        assertEquals(anon, loaded(open()))
    }
}
