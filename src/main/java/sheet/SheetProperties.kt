package sheet

/** How a bottom sheet opens: [skipPartiallyExpanded] opens it fully at once. */
data class SheetProperties(val skipPartiallyExpanded: Boolean)
