/*
 * Checks that DependencyProvider builds a CredentialsRepository whose load runs through the main
 * looper. A credential written by the graph's own store only shows up in the new store's state
 * once Robolectric's main looper is idled. Until then the state stays LoadingState.
 */
package app.credentials

import ai.x.grom.GrokApplication
import android.os.Looper
import app.core2.AnonCredentials
import app.core2.CredentialsState
import app.core2.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.loadedCredentials
import testing.storeNow
import kotlin.time.Instant

/** The graph's credential store is the repository that the provider builds. */
@RunWith(RobolectricTestRunner::class)
class DependencyProviderTest {
    @Test
    fun aStoredUserIsLoadedBackOnTheMainLooperByANewStore() {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        val store = loadedCredentials(app)
        assertTrue(store is CredentialsRepository)
        val anon = AnonCredentials("anon-dp", "challenge", "signature", Instant.fromEpochMilliseconds(5_000))
        // Written through the graph's store, so the separate instance built below has to load it
        // back rather than receive it directly.
        store.storeNow(anon)

        val graph = app.appComponent()
        // Built from the graph's context and scope providers, so it reads the same storage the
        // graph's store wrote to.
        val again = DependencyProvider(graph.appContextProvider, graph.appScopeProvider, 0).get() as CredentialsRepository
        // The load waits for the main looper.
        assertEquals(LoadingState, again.state.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CredentialsState(anon), again.state.value)
    }
}
