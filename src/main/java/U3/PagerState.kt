package U3

/** Compose foundation's pager state under the name this package gives it. */
typealias PagerState = androidx.compose.foundation.pager.PagerState
