package app.feed

/**
 * Shown when the user needs permissions for the pending action.
 */
data class Permissions(
  override val pendingAction: ResultHolder,
) : ActionRequirementUiState
