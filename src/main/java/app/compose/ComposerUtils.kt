// Compose runtime helpers (runtime.ComposerUtils) under this package's name, for Kotlin callers.
package app.compose

typealias ComposerUtils = runtime.ComposerUtils
