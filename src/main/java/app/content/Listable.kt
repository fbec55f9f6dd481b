package app.content

/** The state of one history list: still empty, or loaded ([ListState]). */
sealed interface Listable
