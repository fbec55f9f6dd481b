package app.arrange

/** The same holder as `layout.Arrangements`. */
typealias Arrangements = layout.Arrangements
