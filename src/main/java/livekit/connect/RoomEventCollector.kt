/*
 * Handles each event from the room's event flow. A subscribed local track stops preconnect
 * recording, and a participant that connects or changes state is passed to
 * AgentParticipantHandler. Disconnection cancels the scope supplied at construction, and any other
 * event is ignored.
 */
package livekit.connect

import Vf.I_2
import app.chat3.TaskSheetComponents
import audio.AudioRecorder
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RoomEventCollector(
    private val scope: CoroutineScope,
    private val room: Room,
    private val handler: AudioRecorder,
    private val from: SuggestionMapper,
    private val participants: LinkedHashSet<I_2>,
    private val sid: String
) : FlowCollector<RoomEvent> {
    override suspend fun emit(value: RoomEvent) {
        val event = value
        when {
            event is RoomEvent.LocalTrackSubscribed -> {
                // Logs only when the INFO level check and the ij.a_2 count check both pass;
                // recording stops either way.
                if (dg.j.INFO >= dg.i_2.a && ij.a_2.d() > 0) {
                    ij.a_2.c(null, "Local audio track has been subscribed to, stopping preconnect audio recording.")
                }
                TaskSheetComponents.stopPreconnectRecording(room, handler, from)
            }

            event is RoomEvent.ParticipantConnected -> {
                // coroutineScope waits for every child, so emit suspends until any PostsData
                // launched here finishes, and later events are not collected until then.
                coroutineScope {
                    AgentParticipantHandler(room, event.participant, participants, handler, from, sid).run(this)
                }
            }

            event is RoomEvent.ParticipantStateChanged -> {
                coroutineScope {
                    AgentParticipantHandler(room, event.participant, participants, handler, from, sid).run(this)
                }
            }

            event is RoomEvent.Disconnected -> {
                scope.cancel()
            }
        }
    }
}
