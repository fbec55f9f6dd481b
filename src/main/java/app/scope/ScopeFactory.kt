package app.scope

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Coroutine scopes of components. */
object ScopeFactory {
    /** A scope on [context] that is cancelled when [owner]'s lifecycle is destroyed. */
    fun createScope(owner: LifecycleOwner, context: CoroutineContext): CoroutineScope = owner.coroutineScope(context)

    /** The same scope, under the name the settings component asks for it by. */
    fun create(owner: LifecycleOwner, context: CoroutineContext): CoroutineScope = createScope(owner, context)
}
