package app.widget2

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.text.Text

/** What the widget's mode buttons and its message row show inside their frames. */
object WidgetModeContent {

    /** A mode button: the mode's icon, described by the mode's name. */
    @Composable
    fun ModeIcon(mode: EntitySpan) {
        Image(ImageProvider(mode.icon), WidgetUtils.loadString(mode.label), GlanceModifier)
    }

    /** The message row: its description as a single line of text. */
    @Composable
    fun MessageText(text: String) {
        Text(text, GlanceModifier, maxLines = 1)
    }
}
