// Members of the app's merged helper class under its minified name; each is written where its callers need it.
@file:Suppress("ClassName")

package o9

import com.arkivanov.decompose.extensions.compose.stack.animation.Direction
import com.arkivanov.decompose.extensions.compose.stack.animation.isEnter
import androidx.compose.runtime.Composer
import app.spacing.Gap
import runtime.callComposable

object o_2 {
    /** The screen is entering (pushed or uncovered) in a stack animation of [direction]. */
    @JvmStatic
    fun Z(direction: Direction): Boolean = direction.isEnter

    /** The gap that closes a status row, after its content. */
    @JvmStatic
    fun v(composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) { Gap() }
}
