// Composer.Empty holder (runtime.ComposerConstants) under this package's name.
package app.composer

typealias ComposerConstants = runtime.ComposerConstants
