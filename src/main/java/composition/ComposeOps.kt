// Compose node setters and updaters under the name some callers use: node.ComposeNodeSetters holds them.
package composition

typealias ComposeOps = node.ComposeNodeSetters
