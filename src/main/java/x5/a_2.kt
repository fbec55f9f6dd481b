package x5

/** Compose UI's ToggleableState (On, Off, Indeterminate). */
typealias a_2 = androidx.compose.ui.state.ToggleableState
