// Composer.Empty holder (runtime.ComposerConstants) under this package's name.
package app.ui.compose.runtime

typealias ComposerConstants = runtime.ComposerConstants
