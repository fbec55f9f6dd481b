package layout

import androidx.compose.foundation.layout.Arrangement as FoundationArrangement
import androidx.compose.ui.unit.dp

/** Compose foundation's column arrangements, for Java callers. */
object Arrangement {
    @JvmField val TOP: FoundationArrangement.Vertical = FoundationArrangement.Top

    /** Children [space] dp apart. */
    @JvmStatic
    fun spacedBy(space: Float): FoundationArrangement.HorizontalOrVertical = FoundationArrangement.spacedBy(space.dp)
}
