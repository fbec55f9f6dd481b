// Compose runtime helpers (runtime.ComposerUtils) under this package's name, for Kotlin callers.
package app.runtime

typealias ComposerUtils = runtime.ComposerUtils
