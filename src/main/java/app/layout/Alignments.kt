package app.layout

/** The same holder as `deflate.Alignments`. */
typealias Alignments = deflate.Alignments
