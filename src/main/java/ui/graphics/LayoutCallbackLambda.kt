package ui.graphics

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.internal.Lambda

public class LayoutCallbackLambda(
    private val owner: Placeable,
    private val mode: Int,
) : Lambda<Unit>(1), Function1<PlacementScope, Unit> {

    override fun invoke(receiver: PlacementScope) {

        // Placement offsets.
        val placementX = 0
        val placementY = 0

        // Mode 0 uses PlacementScope.l and mode 1 uses m. Any other value, including negatives, falls back
        // to i, always at offset zero.
        if(mode == 0) {
            PlacementScope.l(receiver, owner, placementX, placementY)
        } else if (mode == 1) {
            PlacementScope.m(receiver, owner, placementX, placementY)
        } else {
            PlacementScope.i(receiver, owner, placementX, placementY)
        }
    }
}
