// Composer.Empty holder (runtime.ComposerConstants) under this package's name.
package app.ui.compose3

typealias ComposerConstants = runtime.ComposerConstants
