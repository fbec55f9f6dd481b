package app.voice

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Carries [VoiceEvent]s from the screens that send them to the voice mode that listens. */
object VoiceEventSender {
    private val channel = MutableSharedFlow<VoiceEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<VoiceEvent> = channel.asSharedFlow()

    fun send(event: VoiceEvent) {
        channel.tryEmit(event)
    }
}
