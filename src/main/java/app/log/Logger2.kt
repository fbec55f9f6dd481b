package app.log

/** The app's log registry under this package's name. */
typealias Logger2 = logging.Logger2
