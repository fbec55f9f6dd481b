// Compose runtime's Composer under another name (its implementation class is internal).
package runtime

typealias NodeComposerImpl = androidx.compose.runtime.Composer
