// Compose runtime helpers (runtime.ComposerUtils) under this package's name, for Kotlin callers.
package app.ui.compose3

typealias ComposerUtils = runtime.ComposerUtils
