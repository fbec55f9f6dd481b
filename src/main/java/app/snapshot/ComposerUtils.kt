// Compose runtime helpers (runtime.ComposerUtils) under this package's name, for Kotlin callers.
package app.snapshot

typealias ComposerUtils = runtime.ComposerUtils
