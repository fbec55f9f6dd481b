package foundation

/** The same holder as `layout.Arrangements`. */
typealias Arrangements = layout.Arrangements
