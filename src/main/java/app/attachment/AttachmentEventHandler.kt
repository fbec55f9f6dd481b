/*
 * Turns raw callback values from the attachment UI into view-model events. Each handler instance
 * serves one callback: its fixed id decides how the untyped argument is cast, whether a null value
 * or missing path drops the event, and which event is dispatched.
 */
package app.attachment

import android.net.Uri
import app.chat2.AttachmentSelectedEvent
import app.chat2.ChatViewModel
import app.chat2.OnFocusChanged
import app.chat2.OnQueryChanged
import app.chat2.OnRemoveAttachment
import app.chat2.OnUriSelected
import app.model.FileAttachment
import app.model.IdMasker
import kotlin.collections.setOf as singletonSet

/** Forwards attachment, query and focus events to [eventSink]; [id] picks the event kind. */
internal class AttachmentEventHandler(private val eventSink: ChatViewModel, private val id: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (id) {
            // A file attachment without a path is ignored and nothing is dispatched.
            0 -> {
                (event as FileAttachment).path?.let {
                    eventSink.dispatch(OnRemoveAttachment(it))
                }
            }
            1 -> {
                val uriList = event as List<Uri>
                // Duplicate URIs collapse in the set, so picking the same file twice gives one
                // attachment.
                val attachments = uriList.map { IdMasker(it.toString()) }.toSet()
                eventSink.dispatch(AttachmentSelectedEvent(attachments))
            }
            // A null Uri dispatches nothing; otherwise the single URI is sent as a one-element
            // set.
            2 -> {
                (event as Uri?)?.let { uri ->
                    eventSink.dispatch(AttachmentSelectedEvent(singletonSet(IdMasker(uri.toString()))))
                }
            }
            3 -> {
                (event as Uri?)?.let { uri ->
                    eventSink.dispatch(OnUriSelected(IdMasker(uri.toString())))
                }
            }
            4 -> eventSink.dispatch(OnQueryChanged(event as String))
            else -> eventSink.dispatch(OnFocusChanged(event as Boolean))
        }
    }
}
