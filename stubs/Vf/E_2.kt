// Stand-in for LiveKit's data-publishing helper under its minified name `Vf.E_2` (LiveKit Android
// SDK, not served): publishes bytes on a topic and gives the outcome as a Result.
package Vf

import io.livekit.android.room.participant.LocalParticipant
import kotlinx.coroutines.CancellationException

object E_2 {
    /** Sends [data] under [topic] from [participant]; a failure (room not connected) comes back as a failure. */
    suspend fun y(participant: LocalParticipant, data: ByteArray, topic: String): Result<Unit> =
        try {
            participant.publishData(data, topic)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
