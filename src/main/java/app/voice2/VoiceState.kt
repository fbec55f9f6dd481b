/*
 * Holds one snapshot of voice session state with a default for every field. Three derived flags
 * are computed from the constructor values when each instance is built.
 */
package app.voice2

import app.voice.repo.ConfigWrapper
import conversation.ConversationId
import kotlinx.serialization.Serializable

@Serializable
data class VoiceState(
    val connectionState: ConnectionState = ConnectionState.Disconnected,
    val microphoneMuted: Boolean = false,
    val speakerMuted: Boolean = false,
    val cameraOn: Boolean = false,
    val conversationId: ConversationId? = null,
    @Serializable(with = TimingStatsSerializer::class) val timingStats: TimingStats = TimingStats(),
    val token: String? = null,
    val tokenRequestId: String = "",
    val config: ConfigWrapper? = null,
    val responseCreated: Boolean = false,
    val activeSpeaker: ActiveSpeaker = ActiveSpeaker.User,
    val amplitude: Float = 0f,
    val inBackground: Boolean = false,
    val isHighlightEnabled: Boolean = false,
    val settingsVisible: Boolean = false,
    val displaySpeakIndication: Boolean = false,
    val deviceHasCamera: Boolean = false,
    val currentText: String = ""
) {
    /**
     * Computed at construction, so copy recomputes it. Being a body property, it is not part of
     * the data class equals. A null config gives false.
     */
    val cameraActive: Boolean = deviceHasCamera && 
        config?.let { c -> 
            c.remoteConfig.cameraEnabled || c.remoteConfig.v2UiEnabled 
        } == true

    val agentActive: Boolean = config?.remoteConfig?.v2UiEnabled == true
    /**
     * Every connection state except Disconnected counts as connected.
     */
    val connected: Boolean = connectionState != ConnectionState.Disconnected
}
