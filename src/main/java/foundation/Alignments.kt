package foundation

/** The same holder as `deflate.Alignments`. */
typealias Alignments = deflate.Alignments
