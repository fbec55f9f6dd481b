// Compose node setters and updaters under the name some callers use: node.ComposeNodeSetters holds them.
package runtime

typealias RuntimeFunctions = node.ComposeNodeSetters
