package app.coroutines

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs under Robolectric: a failed task is logged through android.util.Log. */
@RunWith(RobolectricTestRunner::class)
class LaunchersTest {
    @Test
    fun failedCatchingTaskLeavesScopeRunning() = runBlocking {
        val scope = kotlinx.coroutines.CoroutineScope(SupervisorJob() + Dispatchers.Default)
        withTimeout(5_000) { scope.launchCatching { error("boom") }.join() }
        assertTrue(scope.coroutineContext[kotlinx.coroutines.Job]!!.isActive)
        scope.cancel()
    }

    @Test
    fun maskBitTwoDropsTheGivenStartMode() = runBlocking {
        val scope = kotlinx.coroutines.CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // LAZY would keep the job from running; with bit 2 set the default start runs it.
        val job = CoroutineLauncher.launch(scope, null, CoroutineStart.LAZY, {}, 2)
        withTimeout(5_000) { job.join() }
        assertTrue(job.isCompleted)
        val lazy = Tasks.launch(scope, null, CoroutineStart.LAZY, {}, 1)
        assertTrue(!lazy.isActive && !lazy.isCompleted)
        scope.cancel()
    }

    @Test
    fun collectInDeliversInOrder() = runBlocking {
        val scope = kotlinx.coroutines.CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val flow = MutableSharedFlow<Int>()
        val seen = mutableListOf<Int>()
        flow.collectIn(scope) { seen += it }
        flow.emit(1); flow.emit(2)
        assertEquals(listOf(1, 2), seen)
        scope.cancel()
    }
}
