/*
 * Holds optional appearance settings for a table, each null by default. Default is an instance
 * with every field null, and the data-class copy lets callers override single fields.
 */
package app.barchart

data class TableStyle(
    val headerTextStyle: androidx.compose.ui.text.TextStyle? = null,
    val cellPadding: androidx.compose.ui.unit.TextUnit? = null,
    val columnArrangement: ColumnArrangement? = null,
    val borderColor: androidx.compose.ui.graphics.Color? = null,
    val borderStrokeWidth: Float? = null,
    val headerBorderColor: androidx.compose.ui.graphics.Color? = null,
    val dividerStyle: DividerStyle? = null
) {
    companion object {
        val Default = TableStyle()
    }
}
