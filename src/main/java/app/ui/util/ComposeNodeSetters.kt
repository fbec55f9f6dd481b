package app.ui.util

/** The same holder as `node.ComposeNodeSetters`. */
typealias ComposeNodeSetters = node.ComposeNodeSetters
