package app.functions

import androidx.compose.ui.graphics.Color

/** Colours of the app's sheet bars. */
object WidgetLoader {
    /** A sheet's top bar draws on the sheet itself: transparent (packed). */
    @JvmField val BAR_COLOR: Long = Color.Transparent.value.toLong()
}
