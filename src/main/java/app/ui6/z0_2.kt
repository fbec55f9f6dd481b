@file:Suppress("ClassName")

package app.ui6

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** Material 3's content-colour local under its minified name (a). */
object z0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Color> = LocalContentColor
}
