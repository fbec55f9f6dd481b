// Stand-in for LiveKit's RemoteAudioTrack under the app's name `track.ReceivedAudioTrack` (LiveKit
// Android SDK and WebRTC, not served): a remote participant's audio track whose playback volume
// is set on the RTC thread.
package track

class ReceivedAudioTrack(val name: String) {
    @Volatile
    var isDisposed: Boolean = false
        private set

    /** Guards work queued for the RTC thread; disposed together with the track. */
    val rtcThreadToken = RtcThreadToken()

    /** The WebRTC track that plays the audio. */
    val rtcTrack = RtcAudioTrack()

    fun dispose() {
        isDisposed = true
        rtcThreadToken.isDisposed = true
    }

    class RtcThreadToken {
        @Volatile
        var isDisposed: Boolean = false
            internal set
    }

    /** WebRTC's AudioTrack: only its playback volume (0.0 to 10.0). */
    class RtcAudioTrack {
        @Volatile
        var volume: Double = 1.0
            private set

        fun setVolume(volume: Double) {
            require(volume in 0.0..10.0) { "Volume out of range: $volume" }
            this.volume = volume
        }
    }
}
