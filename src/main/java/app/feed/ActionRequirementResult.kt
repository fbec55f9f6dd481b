package app.feed

import app.ageverification.AgeVerificationRequirement

/** [request] is held back until the user's age meets [requirement]. */
data class ActionRequirementResult(
    val requirement: AgeVerificationRequirement,
    val request: ActionRequest,
) : ActionContext
