package app.feed

/**
 * Shown when the user needs to verify their age.
 */
data class AgeVerificationSheet(
  override val pendingAction: ActionContext,
) : ActionRequirementUiState
