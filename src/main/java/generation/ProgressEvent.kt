package generation

/** What the work of one video generation reports to the repository that enqueued it. */
sealed interface ProgressEvent
