package app.dorvotra

/** What the shared-conversation screen shows. */
sealed interface DorvoTraUiState
