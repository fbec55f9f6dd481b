// Stand-in for androidx.glance.appwidget.SizeMode and PreviewSizeMode (Glance, not served): which sizes a widget is composed for.
package androidx.glance.appwidget

import androidx.compose.ui.unit.DpSize

sealed interface PreviewSizeMode

sealed interface SizeMode {
    /** One composition, at the widget's minimum size. */
    object Single : SizeMode, PreviewSizeMode

    /** One composition at the size the widget currently has. */
    object Exact : SizeMode

    /** One composition for each of [sizes]; the host shows the largest that fits. */
    class Responsive(val sizes: Set<DpSize>) : SizeMode, PreviewSizeMode {
        init {
            require(sizes.isNotEmpty()) { "The set of sizes cannot be empty" }
        }
    }
}
