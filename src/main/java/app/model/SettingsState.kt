package app.model

import kotlinx.serialization.Serializable

/** The user's data-control settings as the back end's user settings hold them. */
@Serializable
data class SettingsState(
    val excludeFromTraining: Boolean,
    val allowXPersonalization: Boolean,
    val enableMemory: Boolean,
    val allowShareIndexing: Boolean,
)
