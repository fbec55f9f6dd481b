package layout

import androidx.compose.foundation.layout.Arrangement as FoundationArrangement

/** Compose foundation's column arrangements, for Java callers ([Arrangements] under this name). */
object Arrangement {
    @JvmField val TOP: FoundationArrangement.Vertical = Arrangements.TOP

    /** Children [space] dp apart. */
    @JvmStatic
    fun spacedBy(space: Float): FoundationArrangement.HorizontalOrVertical = Arrangements.spacedBy(space)
}
