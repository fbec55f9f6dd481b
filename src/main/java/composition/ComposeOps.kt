// Compose under a readable name: Compose runtime helpers for a node's emission: Updater.set (applied on insert and when the value changed), the node's composite key hash, Updater.reconcile, collectAsState.
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext

object ComposeOps {
    @JvmStatic
    fun <T> applyNodeChanges(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun collectAsState(flow: Any, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<Any?> =
        runtime.ComposerUtils.collectAsState(flow, context, composer, changed, defaults)

    @JvmStatic
    fun collectState(flow: Any, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<Any?> =
        runtime.ComposerUtils.collectAsState(flow, context, composer, changed, defaults)

    @JvmStatic
    fun <T> reconcileNode(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T> setNodeKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> setNodeKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)

    @JvmStatic
    fun <T, V> setNodeValue(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)

    @JvmStatic
    fun <T, V> updateNode(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)
}
