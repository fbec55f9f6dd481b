// Stand-in for androidx.glance.layout.Dimension (Glance, not served): how wide or tall a node is.
package androidx.glance.layout

sealed class Dimension {
    class Dp(val dp: androidx.compose.ui.unit.Dp) : Dimension()

    object Wrap : Dimension()

    object Fill : Dimension()

    object Expand : Dimension()
}
