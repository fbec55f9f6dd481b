/*
 * Checks that a coroutine launched on the owner's scope does not run while the lifecycle is paused
 * and does run after it resumes.
 */
package app.lifecycle

import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Work of the owner's scope waits while its lifecycle is paused and runs once it resumes. */
class HandlerOwnerTest {
    @Test
    fun pausedLifecycleHoldsWorkUntilResumed() {
        val lifecycle = LifecycleRegistry()
        val owner = HandlerOwner(lifecycle, SequenceScope(Job()))
        // Resuming before pausing puts the lifecycle in a real paused state rather than its
        // initial one.
        lifecycle.resume()
        lifecycle.pause()
        val ran = CountDownLatch(1)
        owner.scope.launch { ran.countDown() }
        // A 200 ms window with no countdown shows that the launched work was held back.
        assertFalse(ran.await(200, TimeUnit.MILLISECONDS))
        lifecycle.resume()
        assertTrue(ran.await(5, TimeUnit.SECONDS))
    }
}
