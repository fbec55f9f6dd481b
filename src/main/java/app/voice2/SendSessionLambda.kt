/*
 * Passes the remote config's session endpoint, the room, the url and If.c_2 options to Pf.M0_2,
 * then returns H_2.d applied to that result.
 */
package app.voice2

import app.voice.repo.GrokVoiceConfig
import wh.H_2

internal class SendSessionLambda(
    private val room: io.livekit.android.room.Room,
    private val credentials: GrokVoiceConfig,
    private val url: String,
) {
    suspend operator fun invoke(): Any? {
        val sessionEndpoint = credentials.remoteConfig.sessionEndpoint
        val options =
            If.c_2(
                54,
                true,
                true,
            )
        return H_2.d(Pf.M0_2(room, options, sessionEndpoint, url, null))
    }
}
