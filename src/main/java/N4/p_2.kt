// Compose UI's Modifier companion under its minified name: x is the empty Modifier.
@file:Suppress("ClassName")

package N4

import androidx.compose.ui.Modifier

object p_2 {
    @JvmField
    val x: Modifier = Modifier
}
