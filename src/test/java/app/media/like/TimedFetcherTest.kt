/*
 * Checks that fetchWithTimeout waits for the server id mapped to a given local container in the
 * fetcher's shared state, and fails with a message naming the limit when none appears in time.
 */
package app.media.like

import image.args.Local
import image.args.MediaContainer
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import outcome.Failure
import outcome.Success

class TimedFetcherTest {
    @Test
    fun waitsUntilTheServerIdOfTheLocalContainerIsPublished() = runBlocking {
        val fetcher = TimedFetcher()
        val local = Local("local-1")
        // The fetch is started in a child coroutine so this test can publish mappings while it
        // waits.
        val waiting = async { fetcher.fetchWithTimeout(local, 5.seconds) }
        // On runBlocking's single thread, yielding lets the fetch start waiting before any mapping
        // is published.
        yield()
        // Another container's mapping does not release the wait; this one's does.
        fetcher.state.update { it + (Local("other") to MediaContainer("srv-0")) }
        fetcher.state.update { it + (local to MediaContainer("srv-1")) }
        assertEquals(Success(MediaContainer("srv-1")), waiting.await())
    }

    @Test
    fun failsNamingTheTimeoutWhenNoServerIdArrives() = runBlocking {
        // No mapping is ever published, so the wait ends once the 50 ms limit passes.
        val result = TimedFetcher().fetchWithTimeout(Local("local-2"), 50.milliseconds)
        assertTrue(result is Failure)
        // The message embeds the duration's text form, which for 50 milliseconds is 50ms.
        assertEquals("Time out after 50ms", (result as Failure).throwable.message)
    }
}
