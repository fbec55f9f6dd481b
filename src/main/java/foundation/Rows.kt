package foundation

/** The same holder as `layout.Rows`. */
typealias Rows = layout.Rows
