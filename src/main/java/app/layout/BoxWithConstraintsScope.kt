package app.layout

/** Compose foundation's BoxWithConstraintsScope under this package's name. */
typealias BoxWithConstraintsScope = androidx.compose.foundation.layout.BoxWithConstraintsScope
