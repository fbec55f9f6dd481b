package logging

/** A third name callers use for the log registry. */
typealias Logs = Logger
