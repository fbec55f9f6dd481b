// Composer.Empty holder (runtime.ComposerConstants) under this package's name.
package app.runtime

typealias ComposerConstants = runtime.ComposerConstants
