/*
 * ServiceProvider2 takes a lambda source and a kind number. Kind 5 yields a new OkHttpClient
 * derived from the source with a 30 s read timeout, a 30 s ping interval and retry on connection
 * failure, while the source keeps ping interval 0. Kind 4 returns the source's object itself. A
 * source value of another type throws ClassCastException.
 */
package app.content

import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ServiceProvider2Test {
    private val client = OkHttpClient()

    @Test
    fun socketClientIsDerivedWithTimeoutsAndLeavesTheSourceAlone() {
        val derived = ServiceProvider2({ client }, 5).get() as OkHttpClient
        assertNotSame(client, derived)
        assertEquals(30_000, derived.readTimeoutMillis)
        assertEquals(30_000, derived.pingIntervalMillis)
        assertTrue(derived.retryOnConnectionFailure)
        assertEquals(0, client.pingIntervalMillis)
        // Kind 4 hands the source's client on as it is.
        assertSame(client, ServiceProvider2({ client }, 4).get())
    }

    @Test(expected = ClassCastException::class)
    fun aBindingOfTheWrongTypeFailsTheCast() {
        ServiceProvider2({ "not a client" }, 5).get()
    }
}
