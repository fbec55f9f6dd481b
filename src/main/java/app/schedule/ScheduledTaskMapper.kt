package app.schedule

/** The chat's scheduled task from a conversation's task and its results. */
object ScheduledTaskMapper {
    @JvmStatic
    fun toScheduledTask(task: ScheduledTaskSpec, results: List<String>): ScheduledTask =
        ScheduledTask(task.prompt, task.schedule, results)
}
