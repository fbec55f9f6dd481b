/*
 * Checks the protobuf messages in LivekitPhoneNumber by parsing bytes written by hand with
 * CodedOutputStream, so field numbers alone define the input.
 */
package livekit

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LivekitPhoneNumberTest {
    private fun bytes(write: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        // flush is needed because CodedOutputStream buffers its writes; without it the array could
        // come out short or empty.
        CodedOutputStream.newInstance(out).apply(write).flush()
        return out.toByteArray()
    }

    @Test
    fun requestFieldsParseAndNestedUnknownFieldsSurvive() {
        val request = LivekitPhoneNumber.GetPhoneNumberRequest.parseFrom(bytes { writeString(1, "pn-1"); writeString(2, "+15550100") })
        assertEquals("pn-1", request.id)
        assertEquals("+15550100", request.phoneNumber)

        // Field 7 is unknown to the nested phone number message, and the response re-serialising
        // to the same bytes shows that the unknown field was kept.
        val phone = bytes { writeString(7, "kept") }
        val wire = bytes { writeBytes(1, ByteString.copyFrom(phone)) }
        val response = LivekitPhoneNumber.UpdatePhoneNumberResponse.parseFrom(wire)
        assertTrue(response.hasPhoneNumber())
        assertArrayEquals(wire, response.toByteArray())
    }
}
