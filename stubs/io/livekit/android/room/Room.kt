// Stand-in for io.livekit.android.room.Room (LiveKit Android SDK, not served): a room on this machine
// that connects, carries data events and disconnects, without WebRTC.
package io.livekit.android.room

import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.types.TranscriptionSegment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class Room {
    private val mutableState = MutableStateFlow(ConnectionState.DISCONNECTED)
    private val mutableEvents = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 64)

    val connectionState: StateFlow<ConnectionState> get() = mutableState
    val state: ConnectionState get() = mutableState.value
    val events: SharedFlow<RoomEvent> get() = mutableEvents

    /** The local participant; the app's code names it `x`. */
    @JvmField
    val x: LocalParticipant = LocalParticipant(this)
    val localParticipant: LocalParticipant get() = x

    var url: String? = null
        private set

    /** Joins the room; a bad address or token fails with a [RoomEvent.FailedToConnect] as well as the throw. */
    suspend fun connect(url: String, token: String) {
        mutableState.value = ConnectionState.CONNECTING
        try {
            require(url.startsWith("ws://") || url.startsWith("wss://")) { "Not a room url: $url" }
            require(token.isNotEmpty()) { "Missing room token" }
        } catch (e: IllegalArgumentException) {
            mutableState.value = ConnectionState.DISCONNECTED
            mutableEvents.emit(RoomEvent.FailedToConnect(this, e))
            throw e
        }
        this.url = url
        mutableState.value = ConnectionState.CONNECTED
    }

    /** Delivers data from the room's other side as a [RoomEvent.DataReceived]. */
    suspend fun receiveData(data: ByteArray, topic: String?) {
        if (state == ConnectionState.CONNECTED) mutableEvents.emit(RoomEvent.DataReceived(this, data, topic))
    }

    private val remotes = java.util.concurrent.ConcurrentHashMap<String, RemoteParticipant>()

    /** The other participants, by identity. */
    val remoteParticipants: Map<String, RemoteParticipant> get() = remotes

    /** A participant (the agent, say) joins from the room's other side. */
    suspend fun addRemoteParticipant(participant: RemoteParticipant) {
        if (state != ConnectionState.CONNECTED) return
        remotes[participant.identity] = participant
        mutableEvents.emit(RoomEvent.ParticipantConnected(this, participant))
    }

    /** A participant leaves from the room's other side. */
    suspend fun removeRemoteParticipant(identity: String) {
        val participant = remotes.remove(identity) ?: return
        mutableEvents.emit(RoomEvent.ParticipantDisconnected(this, participant))
    }

    /** The room tells who speaks now, loudest first (each at its [RemoteParticipant.audioLevel]). */
    suspend fun changeActiveSpeakers(speakers: List<RemoteParticipant>) {
        if (state == ConnectionState.CONNECTED) mutableEvents.emit(RoomEvent.ActiveSpeakersChanged(this, speakers))
    }

    /** The room's transcription of [participant]'s speech (null: the local user's) arrives. */
    suspend fun receiveTranscription(segments: List<TranscriptionSegment>, participant: RemoteParticipant?) {
        if (state == ConnectionState.CONNECTED) mutableEvents.emit(RoomEvent.TranscriptionReceived(this, segments, participant))
    }

    fun disconnect() {
        if (mutableState.value == ConnectionState.DISCONNECTED) return
        mutableState.value = ConnectionState.DISCONNECTED
        remotes.clear()
        mutableEvents.tryEmit(RoomEvent.Disconnected(this, null))
    }
}
