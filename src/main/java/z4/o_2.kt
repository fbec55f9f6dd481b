// Compose runtime's Composer.Companion under its minified name: a is Composer.Empty, the value
// rememberedValue() gives for a slot that holds nothing yet.
package z4

import androidx.compose.runtime.Composer

object o_2 {
    @JvmField
    val a: Any = Composer.Empty
}
