package app.chat2

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets the state to [update] only if it still holds [expect] (MutableStateFlow.compareAndSet, by the name the conversation's callers use). */
internal fun <T> MutableStateFlow<T>.d(expect: T, update: T): Boolean = compareAndSet(expect, update)
