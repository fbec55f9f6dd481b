package app.dorvotra

/** The shared conversation could not be loaded. */
data object ErrorState : DorvoTraUiState
