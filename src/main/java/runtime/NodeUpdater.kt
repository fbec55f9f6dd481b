package runtime

/** The same holder as `composition.NodeUpdater`. */
typealias NodeUpdater = composition.NodeUpdater
