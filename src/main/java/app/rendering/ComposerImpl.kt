// Compose runtime's Composer (its implementation class is internal); the extra member names
// are the extensions in package runtime / z4 (see notes/compose-names.md).
package app.rendering

typealias ComposerImpl = androidx.compose.runtime.Composer
