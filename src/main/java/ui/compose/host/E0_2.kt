// Compose UI's inspection-mode local (true in a preview) under its minified name.
@file:Suppress("ClassName")

package ui.compose.host

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalInspectionMode

object E0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}
