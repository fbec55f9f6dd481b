package app.ui.screen

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalInspectionMode

/** Compose's inspection-mode local (true while a composition is drawn as a preview), as its callers name it. */
object PersonalityOption {
    @JvmField
    val localFlag: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}
