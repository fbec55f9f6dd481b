package app.util2

/** The chat's task overlay showing the scheduled [task]. */
data class ChatActionTask(val task: Any)
