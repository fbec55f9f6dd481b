// Composer.Empty holder (runtime.ComposerConstants) under this package's name.
package app.ui6

typealias ComposerConstants = runtime.ComposerConstants
