/*
 * Feeds results straight to AttachmentEventHandler and records every ChatEvent it sends to a
 * ChatViewModel object. The second constructor argument selects which kind of result is handled.
 * The tests expect 1 to take a URI list, 0 a FileAttachment to remove, and 2 and 3 a camera result
 * that may be null.
 */
package app.chat2

import android.net.Uri
import app.attachment.AttachmentEventHandler
import app.model.FileAttachment
import app.model.IdMasker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttachmentEventsTest {
    private val sent = mutableListOf<ChatEvent>()
    private val sink = object : ChatViewModel {
        override fun getEvents(): Flow<ConversationEvent> = emptyFlow()
        override fun onEvent(event: ChatEvent) {
            sent += event
        }
    }

    @Test
    fun pickedFilesAreSelectedOnceEachAndRemovedByPath() {
        val photo = Uri.parse("content://media/photo/1")
        // photo is passed twice, yet the expected event holds a set of two IdMasker values, so
        // each path is selected once.
        AttachmentEventHandler(sink, 1)(listOf(photo, Uri.parse("content://media/photo/2"), photo))
        AttachmentEventHandler(sink, 0)(FileAttachment("content://media/photo/2"))

        assertEquals(
            listOf(
                AttachmentSelectedEvent(setOf(IdMasker("content://media/photo/1"), IdMasker("content://media/photo/2"))),
                OnRemoveAttachment("content://media/photo/2"),
            ),
            sent,
        )
    }

    @Test
    fun aMissingCameraResultSendsNothing() {
        // A null result sends nothing for either 2 or 3; only the non-null URI becomes an
        // OnUriSelected event.
        AttachmentEventHandler(sink, 2)(null)
        AttachmentEventHandler(sink, 3)(null)
        AttachmentEventHandler(sink, 3)(Uri.parse("file:///cache/capture.jpg"))
        assertEquals(listOf<ChatEvent>(OnUriSelected(IdMasker("file:///cache/capture.jpg"))), sent)
    }
}
