package app.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The events the user's history lists share: a list [send]s the changes it made, and each list
 * follows the kinds it reloads for.
 */
class SettingsStore {
    private val events = MutableSharedFlow<LoadingState>(extraBufferCapacity = 64)

    suspend fun send(event: LoadingState) {
        events.emit(event)
    }

    val sessionChanges: Flow<SessionChanged> = events.filterIsInstance()
    val sessionEvents: Flow<SessionEvent> = events.filterIsInstance()
    val pinChanges: Flow<PinnedStatusChanged> = events.filterIsInstance()
}
