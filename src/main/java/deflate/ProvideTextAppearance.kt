package deflate

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Text in [content] is drawn in [style] with [color] and [fontWeight] (and other content in [color]). */
@Composable
fun ProvideTextAppearance(style: TextStyle, color: Color, fontWeight: FontWeight, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalTextStyle provides style.merge(color = color, fontWeight = fontWeight),
        LocalContentColor provides color,
        content = content,
    )
}
