// Stand-in for LiveKit's volume-setting task run on its RTC thread (LiveKit Android SDK, not
// served): sets a remote audio track's volume unless the track was disposed meanwhile.
package track

class SetVolumeTask(
    private val token: ReceivedAudioTrack.RtcThreadToken,
    private val owner: ReceivedAudioTrack,
    @Suppress("UNUSED_PARAMETER") unit: Unit,
    private val track: ReceivedAudioTrack,
    private val volume: Double,
) : Runnable {
    override fun run() {
        if (!token.isDisposed && !owner.isDisposed && !track.isDisposed) track.rtcTrack.setVolume(volume)
    }
}
