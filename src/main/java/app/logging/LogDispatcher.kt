package app.logging

/** The app's log registry under the name the satisfaction survey uses. */
typealias LogDispatcher = logging.Logger2
