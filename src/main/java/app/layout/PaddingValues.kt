package app.layout

/** Compose foundation's PaddingValues under this package's name. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
