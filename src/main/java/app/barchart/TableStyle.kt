package app.barchart

data class TableStyle(
    val headerTextStyle: y5.a0_2? = null,
    val cellPadding: L5.o_2? = null,
    val columnArrangement: ColumnArrangement? = null,
    val borderColor: U4.w_2? = null,
    val borderStrokeWidth: Float? = null,
    val headerBorderColor: U4.w_2? = null,
    val dividerStyle: LoadingState? = null
) {
    companion object {
        /**
         * Shared instance with every field left null.
         */
        val Default = TableStyle()
    }
}
