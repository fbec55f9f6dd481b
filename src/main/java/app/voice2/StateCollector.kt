/*
 * Collects flow values for the controller, with kind choosing the handling: kind 0 ignores the
 * value and navigates to the competing-audio focus event. Any other kind reads a ConversationRef's
 * id, logs it at debug level and stores it in state.
 */
package app.voice2

import app.conversation.ConversationRef
import conversation.ConversationId
import app.logging.LogLevel
import app.logging.Logger2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class StateCollector(
    private val controller: DefaultGrokVoiceController,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val controller = controller
        when (kind) {
            0 -> {
                controller.navigate(AudioFocusEvent.CompetingAudio)
            }

            else -> {
                // A null value or id stores null and replaces any earlier conversation id; a
                // non-null value of another type fails the cast.
                val conversationId =
                    (value as ConversationRef?)?.id

                val sinks = Logger2.sinksFor(LogLevel.Debug)
                if (sinks != null) {
                    val message =
                        "getConfig conversationId: ${conversationId ?: "null"}"
                    for (sink in sinks) {
                        sink.d("DefaultGrokVoiceController", message, null)
                    }
                }
                controller.state.update { current ->
                    current.copy(conversationId = conversationId?.let(::ConversationId))
                }
            }
        }
    }
}
