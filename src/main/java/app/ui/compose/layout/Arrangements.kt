package app.ui.compose.layout

/** The same holder as `layout.Arrangements`. */
typealias Arrangements = layout.Arrangements
