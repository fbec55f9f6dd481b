@file:Suppress("ClassName")

package H3

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier

/** Compose animation's AnimationModifierKt under its minified name. */
object P {
    /** animateContentSize: the modifier's size follows its content's with the default spring; [spec] null (defaulted). */
    fun b(modifier: Modifier, @Suppress("UNUSED_PARAMETER") spec: Any?, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.animateContentSize()
}
