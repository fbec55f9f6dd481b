@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.BoxScope

/** Compose foundation's box scope instance (align, matchParentSize) for callers outside a Box's block. */
object BoxScopeInstance {
    @JvmField
    val instance: BoxScope = androidx.compose.foundation.layout.BoxScopeInstance

    @JvmField
    val INSTANCE: BoxScope = instance
}

/** The same box scope instance under its other name. */
typealias BoxScopeImpl = BoxScopeInstance
