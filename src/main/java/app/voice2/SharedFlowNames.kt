package app.voice2

import kotlinx.coroutines.flow.MutableSharedFlow

/** The shared flow's tryEmit under the short name the session's coroutines call. */
internal fun <T> MutableSharedFlow<T>.s(value: T): Boolean = tryEmit(value)
