// Compose runtime's Composer under the names this package's files use (see runtime.Composer).
package composer

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer

/** Whether the composer may skip the current group (Composer.skipping, under its minified name). */
fun Composer.shouldSkip(): Boolean = skipping
