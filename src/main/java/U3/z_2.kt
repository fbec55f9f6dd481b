// Compose foundation's LazyListScope (the interface; U3.j names the same scope) under its
// minified name.
package U3

typealias z_2 = androidx.compose.foundation.lazy.LazyListScope
