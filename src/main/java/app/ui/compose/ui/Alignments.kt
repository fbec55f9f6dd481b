package app.ui.compose.ui

/** The same holder as `deflate.Alignments`. */
typealias Alignments = deflate.Alignments
