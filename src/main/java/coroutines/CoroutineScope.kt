package coroutines

/** kotlinx.coroutines' CoroutineScope, as the app's files import it from this package. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
