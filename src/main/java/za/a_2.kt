@file:Suppress("ClassName")

package za

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Essenty's lifecycle coroutine helpers under their minified name. */
object a_2 {
    /** lifecycle.repeatOnLifecycle(STARTED, context, block): runs [block] each time the lifecycle is started, cancelled when it stops. */
    @JvmStatic
    suspend fun Q(lifecycle: Lifecycle, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, context, block)
}
