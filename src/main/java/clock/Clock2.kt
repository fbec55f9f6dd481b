package clock

/** The clock the sign-in code reads the time from: the standard library's (System in the app, a fixed one in tests). */
typealias Clock2 = kotlin.time.Clock
