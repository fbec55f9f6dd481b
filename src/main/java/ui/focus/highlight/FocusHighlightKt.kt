/*
 * Builds the focus highlight modifier. It remembers a focus flag, a derived 0f/1f value from it,
 * and the latest layout bounds. It then chains a callback that receives layout coordinates ahead
 * of FocusHighlightElement, which reads and writes those same holders. The chain is then wrapped
 * together with the 0f/1f value and the given shape.
 */
package ui.focus.highlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import l5.t0_2

@Composable
internal fun Modifier.focusHighlight(shape: Shape, onTranslationChanged: (Any?.(Density) -> Any?)?): Modifier {
    val isFocused = remember { mutableStateOf(value = false) }
    // Reads 1f while focused and 0f otherwise. derivedStateOf notifies readers only when this
    // number actually changes.
    val focusEvents = remember { derivedStateOf { if (isFocused.value) 1f else 0f } }
    val layoutInfo = remember { mutableStateOf<FocusLayoutInfo?>(null) }

    // Boundary-safety inset: layout (outerBounds) minus scaled bounds must be >= inset on every side
    val focusInsetPx = with(LocalDensity.current) { 16.dp.toPx() }
    return S4.d_2.a(
        N4.a_2.a(
            t0_2.h(this) { coordinates ->
                layoutInfo.value = FocusLayoutInfo(
                    coordinates.boundsInWindow(),
                    coordinates.findRootCoordinates().boundsInWindow(),
                )
            } then FocusHighlightElement(
                shrinkTo = 0.95f, expandTo = 1.08f, isFocused = isFocused, focusSafetyInset = focusInsetPx, layoutInfo = layoutInfo, onTranslationChanged = onTranslationChanged
            ),
            focusEvents.value,
        ),
        shape,
    ).then(S4.G_2.x)
}
