package ai.x.grom.chat

import androidx.compose.runtime.mutableStateOf

/** The initial value of a saved chat-list state ([variant] 26: the list has not been scrolled to its end yet). */
class DefaultStateFactory(private val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? = mutableStateOf(false)
}
