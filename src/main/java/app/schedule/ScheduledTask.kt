package app.schedule

/** A task the user scheduled in a conversation: what it asks, when it runs, and its results so far. */
data class ScheduledTask(val prompt: String, val schedule: String?, val results: List<String>)
