package app.feed

/** Every requirement of [request] is met: the request runs now. */
data class ResultUiEvent(val request: ActionRequest) : ActionRequirementEvent
