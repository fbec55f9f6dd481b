package app.runtime

/** Compose runtime's Composer under this package's name (see notes/compose-names.md). */
typealias Composer = androidx.compose.runtime.Composer
