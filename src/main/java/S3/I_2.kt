// Compose foundation layout's ColumnScopeInstance (internal to the library) under its minified name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package S3

object I_2 {
    /** The scope a Column's content runs in. */
    @JvmField
    val a: androidx.compose.foundation.layout.ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}
