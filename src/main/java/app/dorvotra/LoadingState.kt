package app.dorvotra

/** The shared conversation is still loading. */
data object LoadingState : DorvoTraUiState
