package app.ui.compose.runtime

/** The same holder as `node.ComposeNodeSetters`. */
typealias ComposeNodeSetters = node.ComposeNodeSetters
