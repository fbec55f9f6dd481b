package app.voice2

import kotlinx.coroutines.flow.update
import rtcthread.RtcExecutor
import track.ReceivedAudioTrack
import track.SetVolumeTask

/**
 * Updates the agent volume on the remote participant's audio track.
 * Mutes or unmutes the remote audio track based on local speaker mute state.
 */
internal class AgentVolumeUpdater(
    private val controller: DefaultGrokVoiceController,
    private val muted: Boolean
) {
    suspend fun run() {
        // Only the first audio publication is used; with no agent or no track, speakerMuted is not
        // stored either.
        val firstTrack = controller.getAgentParticipant()
            ?.audioTrackPublications?.firstOrNull() ?: return
        val remoteAudioTrack = firstTrack.second
        val volume = if (!muted) 1.0 else 0.0
        if (remoteAudioTrack != null && !remoteAudioTrack.isDisposed) {
            val token = remoteAudioTrack.rtcThreadToken
            if (!token.isDisposed) {
                // The volume must be set on the RTC thread
                if (Thread.currentThread().name.startsWith("LK_RTC_THREAD")) {
                    if (!remoteAudioTrack.isDisposed) {
                        remoteAudioTrack.rtcTrack.setVolume(volume)
                    }
                } else {
                    // get() blocks the caller until the RTC thread has applied the volume.
                    RtcExecutor.executor.submit(
                        SetVolumeTask(token, remoteAudioTrack, Unit, remoteAudioTrack, volume)
                    ).get()
                }
            }
        }
        // Stored even when the track was disposed and no volume was set.
        controller.state.update { it.copy(speakerMuted = muted) }
    }
}
