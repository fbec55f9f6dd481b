// Compose under a readable name: Compose runtime helpers for a node's emission: Updater.set (applied on insert and when the value changed), the node's composite key hash, Updater.reconcile.
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package runtime

import androidx.compose.runtime.Composer

object NodeUpdater {
    @JvmStatic
    fun <T> apply(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T> runCallback(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T, V> set(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)

    @JvmStatic
    fun <T, V> update(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)
}
