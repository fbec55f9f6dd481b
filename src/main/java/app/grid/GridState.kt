package app.grid

/** Compose foundation's LazyGridState under this package's name. */
typealias GridState = androidx.compose.foundation.lazy.grid.LazyGridState
