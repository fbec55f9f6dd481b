package app.core

/** The graph's coroutine context providers, also reachable from this package. */
typealias MainCoroutineContext = app.context.MainCoroutineContext
