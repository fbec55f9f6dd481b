package app.flow.collect

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.Flow

/** An interaction source that emits interactions, as the list collectors read it. */
typealias StateSource = androidx.compose.foundation.interaction.MutableInteractionSource

/** The interactions this source emits. */
val StateSource.flow: Flow<Interaction> get() = interactions
