package app.barchart

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The current content color and text style that rich-text content draws with. */
object ColorResolver {
    @Composable
    fun contentColor(scope: ChartScope): Color = LocalContentColor.current

    @Composable
    fun textStyle(scope: ChartScope): TextStyle = LocalTextStyle.current
}
