package logging

/** The log registry [Logger2] under the name the media calls use. */
typealias Loggers = Logger2
