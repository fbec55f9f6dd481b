package app.schedule

/** A conversation's scheduled task ([task]) with its latest result. */
data class TaskResult(val task: ScheduledTaskSpec?, val result: String?)

/** A scheduled task as a conversation gives it. */
data class ScheduledTaskSpec(val prompt: String, val schedule: String?)
