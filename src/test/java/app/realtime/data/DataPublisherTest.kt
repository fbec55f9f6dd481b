/*
 * Checks DataPublisher against a LiveKit Room. A session update is serialized as a session.update
 * JSON event and published once on the realtime_client_event topic. Publishing on a room that was
 * never connected returns a failed Result and publishes nothing.
 */
package app.realtime.data

import io.livekit.android.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import voice.config.SessionUpdate

@RunWith(RobolectricTestRunner::class)
class DataPublisherTest {

    @Test
    fun sessionUpdateIsPublishedAsRealtimeClientEvent() = runBlocking {
        val room = Room()
        room.connect("ws://127.0.0.1:7880", "token")
        val result = DataPublisher.sendSessionUpdate(room, SessionUpdate(voice = "Ara", personality = "assistant"))
        assertTrue(result.isSuccess)
        val (topic, bytes) = room.localParticipant.publishedData.single()
        assertEquals("realtime_client_event", topic)
        // Field order and the absence of spaces are part of the expected bytes, so the
        // serialization must match exactly.
        assertEquals("""{"type":"session.update","session":{"voice":"Ara","personality":"assistant"}}""", String(bytes))
    }

    @Test
    fun publishingToDisconnectedRoomFails() = runBlocking {
        val room = Room()
        val result = DataPublisher.publishEvent(room, "{}")
        assertFalse(result.isSuccess)
        // The failure leaves no partly sent data behind.
        assertTrue(room.localParticipant.publishedData.isEmpty())
    }
}
