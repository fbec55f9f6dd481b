// Compose foundation layout's types under their minified names.
@file:Suppress("ClassName")

package S3

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
