/*
 * Checks that BufferedResponseBody passes content, length and type through from the body it wraps,
 * and keeps the exception of a failed read on its failure property while still throwing it to the
 * caller. A ConvertedResponseBody, built from only a media type and a length, refuses to give a
 * source.
 */
package app.network.call

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.Source
import okio.Timeout
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

/** Reading a response body: its content passes through, and a read failure is kept on the body. */
class BufferedResponseBodyTest {
    @Test
    fun contentTypeAndLengthPassThrough() {
        val body = BufferedResponseBody("hello".toResponseBody("text/plain".toMediaType()))
        assertEquals("hello", body.source().readUtf8())
        assertEquals(5L, body.contentLength())
        // toResponseBody adds the UTF-8 charset to a media type that has none, and the wrapper
        // keeps that type unchanged.
        assertEquals("text/plain; charset=utf-8", body.contentType().toString())
        // A read that succeeds leaves no failure recorded.
        assertNull(body.failure)
    }

    @Test
    fun readFailureIsRecordedAndRethrown() {
        val broken = IOException("connection reset")
        // Every read of this body's source throws the same IOException.
        val failing = object : ResponseBody() {
            override fun contentType() = null
            override fun contentLength() = -1L
            override fun source(): BufferedSource = object : Source {
                override fun read(sink: Buffer, byteCount: Long): Long = throw broken
                override fun timeout() = Timeout.NONE
                override fun close() {}
            }.buffer()
        }
        val body = BufferedResponseBody(failing)
        try {
            body.source().readUtf8()
            fail("expected the read to fail")
        } catch (e: IOException) {
            // The caller gets the original exception, not a wrapped one.
            assertSame(broken, e)
        }
        // The same exception stays on the body after the read has failed.
        assertSame(broken, body.failure)
    }

    @Test(expected = IllegalStateException::class)
    fun convertedBodyCannotBeRead() {
        // The body has a type and a length of 12 but no content, so asking for its source throws.
        ConvertedResponseBody("application/json".toMediaType(), 12).source()
    }
}
