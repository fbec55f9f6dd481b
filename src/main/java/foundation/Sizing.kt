package foundation

/** The same holder as `layout.Sizing`. */
typealias Sizing = layout.Sizing
