/*
 * Reacts to one participant event: after the connection-state step and a cancellation check, it
 * stops preconnect recording and starts PostsData for a qualifying agent participant, as a child
 * of the caller's scope.
 */
package livekit.connect

import Vf.I_2
import Vf.K_2
import Vf.N_2
import Vf.a0_2
import app.chat3.TaskSheetComponents
import audio.AudioRecorder
import app.runtime.tasks.d_2
import io.livekit.android.room.Room
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import zh.E_2
import zh.z_2

class AgentParticipantHandler(
    private val room: Room,
    private val participant: a0_2,
    private val participants: LinkedHashSet<I_2>,
    private val handler: AudioRecorder,
    private val owner: SuggestionMapper,
    private val sid: String
) {
    suspend fun run(scope: CoroutineScope) {
        z_2.g(E_2(d_2.P0(room.a::connectionState), ConnectionStateFilter(), 2))
        scope.ensureActive()
        val kind = participant.r.c(a0_2.w[12])
        val state = participant.h.c(a0_2.w[2])
        val identity = participant.d()
        // Proceeds only when the J0 check on the participants set fails, the kind is AGENT, the
        // state is ACTIVE and the identity is non-null; otherwise nothing more happens.
        if (!ig.g_2.J0(participants, identity?.let(::I_2)) && kind == K_2.AGENT && state == N_2.ACTIVE && identity != null) {
            TaskSheetComponents.stopPreconnectRecording(room, handler, owner)
            scope.launch(
                block = PostsData(owner, room, handler, identity, sid, participants, null)
            )
        }
    }
}
