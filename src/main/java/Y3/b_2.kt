// Compose foundation's pager state under its minified name.
package Y3

typealias b_2 = androidx.compose.foundation.pager.PagerState
