/*
 * Feeds every event from the room's event flow into a RoomEventCollector that shares this object's
 * room, recorder, mapper, participants set and sid.
 */
package livekit.connect

import Vf.I_2
import audio.AudioRecorder
import io.livekit.android.room.Room
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import zh.z0_2

class RoomEventFlowCollector(
    private val room: Room,
    private val handler: AudioRecorder,
    private val from: SuggestionMapper,
    private val participants: LinkedHashSet<I_2>,
    private val sid: String
) {
    /**
     * Suspends until the flow ends or is cancelled; the cast throws if room.p.Z is not a z0_2.
     */
    suspend fun run(scope: CoroutineScope) {
        (room.p.Z as z0_2).x.collect(
            RoomEventCollector(
                scope,
                room,
                handler,
                from,
                participants,
                sid
            )
        )
    }
}
