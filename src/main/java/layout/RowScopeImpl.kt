@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.RowScope

/** Compose foundation's row scope instance (weight, align) for callers outside a Row's block. */
object RowScopeImpl {
    @JvmField
    val instance: RowScope = androidx.compose.foundation.layout.RowScopeInstance

    @JvmField
    val INSTANCE: RowScope = instance
}
