package app.flow

import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectionStoreTest {
    /** A feed that resumes needs the connection; once it is destroyed, nothing needs it. */
    @Test
    fun resumedFeedHoldsTheConnectionUntilDestroyed(): Unit = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            val store = SelectionStore(scope)
            val shared = store.sharedState
            assertEquals(false, shared.value)
            StateCollector(LifecycleRegistry(), store, null, 2).onResume()
            withTimeout(30_000) { shared.first { it == true } }
            // Kind 0 keeps the feed through a pause and lets go of it on destroy.
            val owner = StateCollector(store, null)
            owner.onPause()
            assertEquals(1, (store.stateFlow.value as Set<*>).size)
            owner.onDestroy()
            withTimeout(30_000) { shared.first { it == false } }
        } finally {
            scope.cancel()
        }
    }
}
