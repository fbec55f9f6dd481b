package app.feed

/** An action requirement's permission request was answered with [result]. */
data class ResultEvent(val result: PermissionResult) : ActionRequirementEvent
