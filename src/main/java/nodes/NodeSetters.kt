package nodes

/** The same holder as `app.ui.node.NodeSetters`. */
typealias NodeSetters = app.ui.node.NodeSetters
