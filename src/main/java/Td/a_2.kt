@file:Suppress("ClassName")

package Td

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import runtime.callComposable

/** The theme's shapes under their minified name: c, a bottom sheet's. */
object a_2 {
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun c(composer: Composer): Shape = callComposable(composer) { BottomSheetDefaults.ExpandedShape }
}
