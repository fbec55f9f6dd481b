package app.placement

import androidx.compose.ui.layout.Placeable

/**
 * Places two measured children next to each other: [first] at the origin and [second] [offset]
 * px after it, along x when [axis] is 1 (a row) and along y otherwise (a column).
 */
class PairPlacement(
    private val first: Placeable,
    private val second: Placeable,
    private val offset: Int,
    private val axis: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            first.place(0, 0)
            if (axis == 1) second.place(offset, 0) else second.place(0, offset)
        }
    }
}
