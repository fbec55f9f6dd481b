package app.holders

/** A provider that gives the one instance it was made with (such as the application context). */
typealias CoroutineScopeHolder = nf.b_2
