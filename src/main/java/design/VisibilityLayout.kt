package design

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * A layout block for `Modifier.layout`: the content is measured and keeps its size either way,
 * but is placed (shown) only while [visible]; so two overlapped contents can swap without the
 * row changing size.
 */
class VisibilityLayout(private val visible: Boolean) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) {
            if (visible) placeable.place(0, 0)
        }
    }
}
