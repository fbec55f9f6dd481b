package app.ui.screen

/** The one-off events of the data-controls screen, under the names its coroutines send. */
sealed interface DataControlsEvent

/** Sent by [NavigateCoroutine]: the screen navigates on. */
data object ButtonHelpers : DataControlsEvent

/** Sent by [SyncStatusCoroutine] when the repository's call failed. */
data object SuggestionMapper : DataControlsEvent

/** Sent by [SyncStatusCoroutine] after the call succeeded and the stored credential was cleared. */
data object ConversationComponent : DataControlsEvent
