// Compose foundation's MutatePriority under its minified name.
package K3

typealias K0_2 = androidx.compose.foundation.MutatePriority
