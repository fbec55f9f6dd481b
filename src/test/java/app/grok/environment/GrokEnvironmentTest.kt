/*
 * Checks GrokEnvironment's ADAPTER: a CUSTOM environment with a host survives encode then decode
 * unchanged, default field values write no bytes, and empty input decodes to mode PROD.
 */
package app.grok.environment

import org.junit.Assert.assertEquals
import org.junit.Test

class GrokEnvironmentTest {
    @Test
    fun customEnvironmentRoundTrips() {
        val env = GrokEnvironment(mode = GrokEnvironmentMode.CUSTOM, custom_host = "http://127.0.0.1:8080/")
        assertEquals(env, GrokEnvironment.ADAPTER.decode(GrokEnvironment.ADAPTER.encode(env)))
    }

    @Test
    fun defaultsAreNotWritten() {
        // A default-valued message encodes to zero bytes.
        assertEquals(0, GrokEnvironment.ADAPTER.encode(GrokEnvironment()).size)
        assertEquals(GrokEnvironmentMode.PROD, GrokEnvironment.ADAPTER.decode(ByteArray(0)).mode)
    }
}
