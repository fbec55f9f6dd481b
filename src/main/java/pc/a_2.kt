@file:Suppress("ClassName")

package pc

import androidx.compose.runtime.Composer

/** Compose runtime's node-update helpers under their minified name. */
object a_2 {
    /** Stores [hash] as the node's composite key hash and applies [setter] to the node with it. */
    @JvmStatic
    fun <T> t(hash: Int, composer: Composer, value: Int, setter: (T, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
