package foundation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import runtime.callComposable

/** Compose foundation's background, border and scroll modifiers in their decompiled form (packed colours). */
object BackgroundModifiers {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape?): Modifier =
        app.background.Backgrounds.background(modifier, color, shape ?: RectangleShape)

    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape?): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape ?: RectangleShape)

    /** Bit 1 of [defaults] set: [enabled] was not given (on); the fling and reverse arguments are left at theirs. */
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean, defaults: Int): Modifier =
        modifier.verticalScroll(state, enabled = if (defaults and 2 != 0) true else enabled)

    /** Bit 0 of [defaults] set: [initial] was not given (0). */
    @JvmStatic
    fun rememberScrollState(initial: Int, composer: Composer, changed: Int, defaults: Int): ScrollState =
        callComposable(composer) { rememberScrollState(if (defaults and 1 != 0) 0 else initial) }
}
