/*
 * Fills a semantics receiver: a fixed string under x_2.z, On or Off from isChecked under x_2.J,
 * and x_2.i set to Unit unless noResult is true.
 */
package app.ui4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableState
import v5.x_2
import v5.h

class SwitchSemanticsSetter(
    val isChecked: Boolean,
    val noResult: Boolean,
) : Function1<Any?, Any?> {

    override fun invoke(semantics: Any?): Any? {
        semantics as SemanticsPropertyReceiver
        semantics.h(x_2.z, "control-switch")

        val switchStatus = if (isChecked) ToggleableState.On else ToggleableState.Off
        semantics.h(x_2.J, switchStatus)

        if (!noResult) {
            semantics.h(x_2.i, Unit)
        }
        return Unit
    }
}
