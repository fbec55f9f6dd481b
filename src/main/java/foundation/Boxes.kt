package foundation

/** The same holder as `layout.Boxes`. */
typealias Boxes = layout.Boxes
