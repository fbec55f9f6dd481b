package logging

/** The app's log front under the name some callers import. */
typealias Logging = Logger2
