package app.content

/** The dated history source that the user graph hands to the history details page. */
interface SessionRepository
