package app.snackbar

/** The same holder as `deflate.Alignments`. */
typealias Alignments = deflate.Alignments
