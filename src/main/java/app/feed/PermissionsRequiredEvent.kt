package app.feed

/** The permissions of [result] must be asked for before its request runs. */
data class PermissionsRequiredEvent(val result: ResultHolder) : ActionRequirementEvent
