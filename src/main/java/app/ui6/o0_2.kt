@file:Suppress("ClassName")

package app.ui6

import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import runtime.callComposable

/** Material 3's colour-scheme helpers under their minified name. */
object o0_2 {
    /** The content colour that goes on [backgroundColor] (a packed colour) in the current colour scheme, packed. */
    @JvmStatic
    fun b(backgroundColor: Long, composer: Composer): Long =
        callComposable(composer) { contentColorFor(Color(backgroundColor.toULong())) }.value.toLong()
}
