package re

/** The log registry under the name this package gives it. */
typealias Logger2 = logging.Logger2
