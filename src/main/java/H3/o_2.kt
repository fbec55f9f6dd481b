// Compose animation's AnimatedContent helpers under their minified name: c is togetherWith.
@file:Suppress("ClassName")

package H3

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith

object o_2 {
    /** enter togetherWith exit. */
    @JvmStatic
    fun c(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}
