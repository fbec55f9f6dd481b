package app.flow.collect

/** A source of UI interactions (presses, focus, hovers) whose flow the list collectors read. */
typealias ViewModelProvider = androidx.compose.foundation.interaction.InteractionSource
