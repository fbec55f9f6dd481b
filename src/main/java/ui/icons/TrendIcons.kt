/*
 * Defines two 24 x 24 vector icons from path-data strings, each filled with solid black. Each is
 * built lazily on first read and then reused, so the builder runs at most once per icon.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The arrows a price change is shown with: rising and falling trend lines (24 x 24). */
object TrendIcons {
    val trendUp: ImageVector by lazy {
        icon("trendUp", "M16,6l2.29,2.29 -4.88,4.88 -4,-4L2,16.59 3.41,18l6,-6 4,4 6.3,-6.29L22,12V6z")
    }

    val trendDown: ImageVector by lazy {
        icon("trendDown", "M16,18l2.29,-2.29 -4.88,-4.88 -4,4L2,7.41 3.41,6l6,6 4,-4 6.3,6.29L22,12v6z")
    }

    /**
     * The viewport equals the 24dp size, so one path unit is one dp.
     */
    private fun icon(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(path), fill = SolidColor(Color.Black))
            .build()
}
