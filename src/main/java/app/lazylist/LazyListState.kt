package app.lazylist

/** Compose foundation's LazyListState under this package's name. */
typealias LazyListState = androidx.compose.foundation.lazy.LazyListState
