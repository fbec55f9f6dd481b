package app.ui.screen

import kotlinx.serialization.KSerializer

/** The serializer of [DataControlsState] (the plugin's), as an object Java code can reach. */
object DataControlsStateSerializer : KSerializer<DataControlsState> by DataControlsState.serializer()
