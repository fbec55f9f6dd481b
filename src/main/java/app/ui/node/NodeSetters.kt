// Compose node setters and updaters under the name some callers use: node.ComposeNodeSetters holds them.
package app.ui.node

typealias NodeSetters = node.ComposeNodeSetters
