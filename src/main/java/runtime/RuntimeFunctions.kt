// Compose under a readable name: Compose runtime helpers for a node's emission: Updater.set (applied on insert and when the value changed), the node's composite key hash, Updater.reconcile, collectAsState, mutableStateOf, invalidApplier.
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.CoroutineContext

object RuntimeFunctions {
    @JvmStatic
    fun <T> applyDeviceUpdate(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun collectAsState(flow: Any, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<Any?> =
        runtime.ComposerUtils.collectAsState(flow, context, composer, changed, defaults)

    /** Compose's invalidApplier: a node was emitted under an applier of the wrong kind. */
    @JvmStatic
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> setCompositeKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> setCompositeKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)

    @JvmStatic
    fun <T, V> setNodeProperty(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)
}
