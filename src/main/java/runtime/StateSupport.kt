// Compose under a readable name: Compose runtime helpers for a node's emission: Updater.set (applied on insert and when the value changed), the node's composite key hash, Updater.reconcile, collectAsState, mutableStateOf, derivedStateOf, rememberUpdatedState.
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.CoroutineContext

object StateSupport {
    @JvmStatic
    fun collectAsState(flow: Any, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<Any?> =
        runtime.ComposerUtils.collectAsState(flow, context, composer, changed, defaults)

    @JvmStatic
    fun <T> derivedValueOf(calculation: () -> T): State<T> = derivedStateOf(calculation)

    @JvmStatic
    fun <T> mutableValueOf(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> reconcile(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T> rememberLatest(value: T, composer: Composer): State<T> = runtime.ComposerUtils.rememberUpdatedState(value, composer)

    @JvmStatic
    fun <T, V> update(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    @JvmStatic
    fun <T> updateHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> updateHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)
}
