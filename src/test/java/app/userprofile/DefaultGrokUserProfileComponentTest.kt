/*
 * Drives DefaultGrokUserProfileComponent with a stored set of credentials, a RecordingDeps that
 * records each updateName call, and Unconfined dispatchers, so events run synchronously in the
 * caller. A blank first name must emit a ShowError effect and call nothing. A real name must call
 * updateName once, paired with the stored last name. It must also invoke the close callback, leave
 * saving false and show the new first name in the page state.
 */
package app.userprofile

import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.SessionStatus
import app.userprofile2.LoggedInUserProfileData
import app.userprofile2.UserProfileDeps
import app.userprofile2.UserProfileProvider
import ai.x.grom.GrokApplication
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlin.coroutines.CoroutineContext
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result2
import result.Success
import testing.storeNow

/** The profile page's save rules: blank names are refused, a changed name is saved and the page closes. */
@RunWith(RobolectricTestRunner::class)
class DefaultGrokUserProfileComponentTest {
    private val app = RuntimeEnvironment.getApplication() as GrokApplication

    /**
     * Implements UserProfileDeps by recording every name update and reporting success for both
     * kinds of update.
     */
    private class RecordingDeps(override val profileState: UserProfileProvider) : UserProfileDeps {
        val names = mutableListOf<Pair<String?, String?>>()
        /**
         * Unconfined runs work in the calling thread until its first suspension, so saves complete
         * inside onEvent.
         */
        override val context: CoroutineContext = Dispatchers.Unconfined
        override suspend fun updateName(firstName: String?, lastName: String?): Result2<Unit> {
            names += firstName to lastName
            return Success(Unit)
        }
        override suspend fun updateBirthDate(birthDate: Instant): Result2<Any?> = Success(Unit)
    }

    @Test
    fun aBlankNameIsRefusedAndAChangedNameIsSavedThenThePageCloses() {
        val store = app.appComponent().credentialsRepository.get() as CredentialStore
        runBlocking {
            // These credentials are stored before the provider and page are created, so the
            // profile they read already holds the stored first and last names.
            store.storeNow(Credentials("u1", "s1", "token", SessionStatus.values().first(), "ada", "ada@example.org", "Ada", "Lovelace", null, null, null))
        }
        val deps = RecordingDeps(UserProfileProvider(store, CoroutineScope(Dispatchers.Unconfined)))
        var closed = false
        val lifecycle = LifecycleRegistry()
        lifecycle.onCreate()
        val page = DefaultGrokUserProfileComponent(DefaultComponentContext(lifecycle), { closed = true }, deps, Dispatchers.Unconfined)

        runBlocking {
            // The timeout turns a missing effect into a failure after 30 s instead of a hang.
            withTimeout(30_000) {
                // The collector starts before the events are sent, so the error effect cannot be
                // emitted unobserved.
                val refused = async(Dispatchers.Unconfined) { page.effects.first() }
                page.onEvent(FirstNameChanged(" "))
                page.onEvent(SaveClicked)
                assertEquals(ShowError(ChildPageLambda), refused.await())
            }
        }
        // The refused save never reaches updateName.
        assertTrue(deps.names.isEmpty())

        page.onEvent(FirstNameChanged("Augusta"))
        page.onEvent(SaveClicked)
        // The last name is not edited, so the one from the stored credentials is sent unchanged.
        assertEquals(listOf("Augusta" to "Lovelace"), deps.names)
        assertTrue(closed)
        assertFalse(page.stateFlow.value.saving)
        assertEquals("Augusta", (page.stateFlow.value.profile as LoggedInUserProfileData).firstName)
    }
}
