package tasks

/** A task run in order of its [sequence] number. */
interface ScheduledTask {
    val sequence: Int
}
