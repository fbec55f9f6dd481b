package app.ui.node

/** The same holder as `uinode.UiNodeSetters`. */
typealias UiNodeSetters = uinode.UiNodeSetters
