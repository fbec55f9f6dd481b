@file:Suppress("ClassName")

package Xd

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Essenty's lifecycle coroutines under their minified name. */
object a_2 {
    /** [owner]'s coroutineScope(context): a scope on [context], cancelled when [owner] is destroyed. */
    @JvmStatic
    fun a(owner: LifecycleOwner, context: CoroutineContext): CoroutineScope = owner.coroutineScope(context)
}
