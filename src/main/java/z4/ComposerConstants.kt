// Composer.Empty holder (runtime.ComposerConstants) under this package's name.
package z4

typealias ComposerConstants = runtime.ComposerConstants
