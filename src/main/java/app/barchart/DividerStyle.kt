package app.barchart

/** Which grid lines a table draws. */
sealed interface DividerStyle

/** The full grid: every horizontal line, the outer ones included, and every vertical line. */
object LineStyle : DividerStyle

/** Only the horizontal lines between rows. */
object RowLinesStyle : DividerStyle
