package runtime

/** The same holder as `composition.ComposeOps`. */
typealias ComposeOps = composition.ComposeOps
