// Composer.Empty holder (runtime.ComposerConstants) under this package's name.
package app.widget

typealias ComposerConstants = runtime.ComposerConstants
