package app.logging

/** The app's log levels under this package's name. */
typealias LogLevel = logging.LogLevel
