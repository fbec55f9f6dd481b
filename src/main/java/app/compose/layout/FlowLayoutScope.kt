package app.compose.layout

import androidx.compose.foundation.layout.RowScope

/** The scope a settings row's content is laid out in: a horizontal row of icon, texts and trailing parts. */
interface FlowLayoutScope : RowScope

/** [FlowLayoutScope] over the row scope of the row that holds the content. */
class RowFlowLayoutScope(rowScope: RowScope) : FlowLayoutScope, RowScope by rowScope
