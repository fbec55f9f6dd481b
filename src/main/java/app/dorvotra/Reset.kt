package app.dorvotra

/** Continuing failed: the screen goes back to its idle state. */
data object Reset : DorvoTraEffect
