package auth

/** A sign-in page to open ([action], its address) and the id of the task that waits for its answer. */
data class ActionRunner(val action: String, val taskId: String)
