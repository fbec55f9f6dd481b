package app.voice2

import Vf.E_2
import chat.PendingMessage

/**
 * Sends [text] over the room's "grok.chat" topic and, on success, announces the
 * message as the pending local user message.
 */
class SendChatMessageCoroutine(
    private val controller: DefaultGrokVoiceController,
    private val text: String,
) : suspend () -> Result<Unit> {
    override suspend fun invoke(): Result<Unit> {
        val p = controller.getRoom()
        val bytes = text.toByteArray(Charsets.UTF_8)
        val result = E_2.y(p.x, bytes, "grok.chat")
        // Returns early, so a failed send never emits events or a pending message.
        if (result.isFailure) {
            return result
        }
        controller.events.s(Unit)
        // Every local message uses this same fixed id.
        controller.eventSink.emit(PendingMessage("local_default_user_message_id", text))
        return result
    }
}
