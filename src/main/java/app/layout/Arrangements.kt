package app.layout

/** The same holder as `layout.Arrangements`. */
typealias Arrangements = layout.Arrangements
