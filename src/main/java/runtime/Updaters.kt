// Compose under a readable name: Compose runtime helpers for a node's emission: Updater.set (applied on insert and when the value changed), the node's composite key hash, Updater.reconcile, invalidApplier, CompositionLocalProvider.
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

object Updaters {
    @JvmStatic
    fun <T> applyCallback(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    /** Compose's invalidApplier: a node was emitted under an applier of the wrong kind. */
    @JvmStatic
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        runtime.ComposerUtils.provide(value, content, composer, changed)

    @JvmStatic
    fun <T, V> set(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)

    @JvmStatic
    fun <T, V> update(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)
}
