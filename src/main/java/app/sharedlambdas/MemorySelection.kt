package app.sharedlambdas

import androidx.compose.runtime.MutableState

/** Selects the tapped memory card ([variant] 26: the answer's memory update, whose dialog then opens). */
class MemorySelection(private val selection: MutableState<*>, @Suppress("UNUSED_PARAMETER") variant: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        (selection as MutableState<Any?>).value = item
    }
}
