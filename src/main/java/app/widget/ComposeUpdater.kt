// Compose under a readable name: Compose runtime helpers for a node's emission: Updater.set (applied on insert and when the value changed), the node's composite key hash, Updater.reconcile, mutableStateOf.
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package app.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ComposeUpdater {
    @JvmStatic
    fun <T> applyKeyHash(composer: Composer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T> mutableValueOf(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T, V> set(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)
    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)
}
