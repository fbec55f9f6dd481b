package app.sharedtransition.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Layout block that measures its single child with the incoming constraints and places it at the origin.
 */
internal class SharedBoundsLayout(val clipContent: Boolean) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
	/**
	 * The reported size is exactly the child's measured size, so this layout adds no space of its
	 * own.
	 */
	override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
		val placeable = measurable.measure(constraints)
		return scope.layout(placeable.width, placeable.height) {
			// Clipped content is placed at z-index 1 so it draws above unclipped siblings;
			// otherwise it keeps the default of 0.
			placeable.place(0, 0, zIndex = if (clipContent) 1f else 0f)
		}
	}
}
