package app.feed

/** The requirement dialog shown before an action runs; null when none is showing. */
data class ActionRequirementScreenState(val uiState: ActionRequirementUiState?)
