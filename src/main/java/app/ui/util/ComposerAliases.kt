// Compose runtime's Composer under the names this package's files use (see runtime.Composer).
package app.ui.util

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
