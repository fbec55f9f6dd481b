package app.ui.screen

import app.core2.CredentialStore
import app.model.SettingsState
import app.result.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

/**
 * The data-controls settings screen's component, as its coroutines ([ResetSettingsCoroutine],
 * [UpdateSettingsCoroutine], [SyncStatusCoroutine], [NavigateCoroutine]) use it: the screen's
 * state, its one-off events, the repository behind the settings and the credential store.
 */
interface DataControlsComponent {
    /** The screen's state; its user settings are sent to the back end as they change. */
    val state: Flow<DataControlsState>

    /** One-off events for the screen (see [DataControlsEvent]). */
    val events: SendChannel<DataControlsEvent>

    val repository: DataControlsRepository

    /** Cleared once [DataControlsRepository.sync] has succeeded. */
    val credentialStore: CredentialStore

    /** Loads the settings into [state] afresh. */
    suspend fun resetSettings()

    /** Sends [current] in place of [previous] and returns the settings now in force. */
    suspend fun updateSettings(previous: SettingsState, current: SettingsState): SettingsState
}

/** The repository behind the data-controls screen. */
interface DataControlsRepository {
    /** Where [sync] runs. */
    val dispatcher: CoroutineDispatcher

    /** The screen's sync call; on success the stored credential is cleared, any other result is reported as failed. */
    suspend fun sync(): ApiResult<*>
}
