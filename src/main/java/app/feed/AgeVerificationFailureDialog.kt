package app.feed

/**
 * Shown when the user fails age verification.
 */
data class AgeVerificationFailureDialog(
  override val pendingAction: ActionContext,
) : ActionRequirementUiState
