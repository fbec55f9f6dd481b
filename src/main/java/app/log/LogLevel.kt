package app.log

/** The app's log levels under this package's name. */
typealias LogLevel = logging.LogLevel
