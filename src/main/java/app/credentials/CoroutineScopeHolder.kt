package app.credentials

/** The same holder as `app.holders.CoroutineScopeHolder`. */
typealias CoroutineScopeHolder = app.holders.CoroutineScopeHolder
