/*
 * After a resume, reloads the conversation if the idle time exceeded a configured threshold and no
 * voice session is connected.
 */
package app.chat4

import ai.x.grom.chat.DefaultGrokChatComponent
import app.feedback.ConfigKey
import app.voice2.VoiceState

suspend fun ReloadOnResumeJob(
    receiver: ChatEventHandler,
    idleDurationMs: Long,
    conversationId: String,
) {
    val flags = receiver.analyticsSession.getFlagsFeedback()
    // The threshold defaults to 1000 ms, so 1500 ms idle reloads but exactly 1000 does not.
    val threshold = flags.getInt(ConfigKey.ANDROID_CHAT_RELOAD_ON_PAUSE_THRESHOLD_MS, 1_000)
    val chatHost = receiver.uiCallbacks.chatHost
    if (idleDurationMs > threshold) {
        val grokChatComponent = chatHost.grokChatComponent as DefaultGrokChatComponent
        // A null voice component, session or state counts as not connected.
        if (grokChatComponent.voiceComponent?.voiceSession?.state?.value?.connected != true) {
            grokChatComponent.chatComponent.reloadConversation(conversationId, null, false)
        }
    }
}
