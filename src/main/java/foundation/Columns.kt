package foundation

/** The same holder as `layout.Columns`. */
typealias Columns = layout.Columns
