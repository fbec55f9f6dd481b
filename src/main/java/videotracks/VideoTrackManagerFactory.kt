package videotracks

import app.voice.session.VideoTrackManager

/**
 * The user graph's factory of the voice session's video track manager (from the camera controller [d0]
 * and the user's scope [d1], which the manager does not keep).
 */
class VideoTrackManagerFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = VideoTrackManager()
}
