// Compose UI's Alignment.Companion constants under readable names (the Box default is TopStart,
// the Column default Start, the Row default Top, Image's default Center).
package deflate

import androidx.compose.ui.Alignment

object Alignments {
    /**
     * BOX_CENTER, CENTER, Center, center and standard all hold Alignment.Center, the
     * two-dimensional type a Box's contentAlignment takes.
     */
    @JvmField
    val BOX_CENTER: Alignment = Alignment.Center

    @JvmField
    val CENTER: Alignment = Alignment.Center

    /**
     * The Horizontal type fits only a horizontal slot such as a Column's horizontalAlignment, so
     * these cannot be passed where a full Alignment is wanted.
     */
    @JvmField
    val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally

    /**
     * The Vertical fields fit a Row's verticalAlignment; CENTER_VERTICALLY, CenterVertically,
     * VERTICAL_CENTER and centerVertically are the same value.
     */
    @JvmField
    val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val COLUMN_CENTER: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val COLUMN_START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val Center: Alignment = Alignment.Center

    @JvmField
    val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val CenterVertically: Alignment.Vertical = Alignment.CenterVertically

    /**
     * DEFAULT, TOP_START, TopStart, defaultAlignment, defaultBox and topStart are TopStart, unlike
     * standard, which is Center.
     */
    @JvmField
    val DEFAULT: Alignment = Alignment.TopStart

    @JvmField
    val DefaultHorizontal: Alignment.Horizontal = Alignment.Start

    @JvmField
    val DefaultVertical: Alignment.Vertical = Alignment.Top

    /**
     * END and end are the only End values here; in a right-to-left layout End sits on the left.
     */
    @JvmField
    val END: Alignment.Horizontal = Alignment.End

    @JvmField
    val HORIZONTAL_CENTER: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val HORIZONTAL_START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val Start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val TOP: Alignment.Vertical = Alignment.Top

    @JvmField
    val TOP_START: Alignment = Alignment.TopStart

    @JvmField
    val TopCenter: Alignment = Alignment.TopCenter

    @JvmField
    val TopStart: Alignment = Alignment.TopStart

    @JvmField
    val VERTICAL_CENTER: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val VERTICAL_TOP: Alignment.Vertical = Alignment.Top

    /**
     * bottomCenter is the one bottom alignment in this object.
     */
    @JvmField
    val bottomCenter: Alignment = Alignment.BottomCenter

    @JvmField
    val center: Alignment = Alignment.Center

    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val defaultAlignment: Alignment = Alignment.TopStart

    @JvmField
    val defaultBox: Alignment = Alignment.TopStart

    @JvmField
    val defaultVertical: Alignment.Vertical = Alignment.Top

    @JvmField
    val end: Alignment.Horizontal = Alignment.End

    @JvmField
    val horizontalStart: Alignment.Horizontal = Alignment.Start

    @JvmField
    val standard: Alignment = Alignment.Center

    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val top: Alignment.Vertical = Alignment.Top

    @JvmField
    val topCenter: Alignment = Alignment.TopCenter

    @JvmField
    val topStart: Alignment = Alignment.TopStart
}
