// One of the app's merged helper classes (its minified name). Written here: C, Compose UI's
// materialization of a modifier for the current composition.
@file:Suppress("ClassName")

package K8

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object g_2 {
    @JvmStatic
    fun C(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)

    /** L, an array's elements as a list (the standard library's toList). */
    @JvmStatic
    fun <T> L(array: Array<out T>): List<T> = array.toList()
}
