package app.layout

/** The same holder as `layout.Paddings`. */
typealias Paddings = layout.Paddings
