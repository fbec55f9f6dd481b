/*
 * Passes realtime events to whoever is collecting flow when they are emitted; nothing is replayed
 * to later collectors.
 */
package app.realtime.data

import events.RealtimeEvent
import flows.EventEmitter
import flows.FlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class EventChannelFlow : EventEmitter<RealtimeEvent>, FlowSource<Flow<RealtimeEvent>> {
    /**
     * One extra buffer slot lets emit return before slow collectors take the event.
     */
    private val channel: MutableSharedFlow<RealtimeEvent> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)
    override val flow: Flow<RealtimeEvent> = channel

    override suspend fun emit(event: RealtimeEvent) {
        channel.emit(event)
    }
}
