package app.ui.screen

/** The same holder as `deflate.Alignments` (Compose's alignment constants), as this package names it. */
typealias Alignment = deflate.Alignments
