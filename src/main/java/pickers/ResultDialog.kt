package pickers

import agegate.AgeGateConfirm
import agegate.AgeGateDialog
import agegate.AgeGateEvent
import agegate.AgeGateYearPicker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.grok.util2.AgeGateSheet
import runtime.callComposable

/**
 * The age-gating sheet: asks the user to confirm their age, then for their birth year, which is
 * the result ([onResult]); declining either step closes it ([onDismiss]).
 */
object ResultDialog {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun show(onDismiss: Function0<*>, onResult: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) =
        callComposable(composer) { Steps(onDismiss as () -> Unit, onResult as (Any?) -> Unit) }

    @Composable
    private fun Steps(onDismiss: () -> Unit, onResult: (Any?) -> Unit) {
        val step = remember { mutableStateOf<AgeGateDialog>(AgeGateConfirm) }
        AgeGateSheet.ActionSheet(step.value, { event ->
            when (event) {
                AgeGateEvent.Confirmed -> step.value = AgeGateYearPicker
                is AgeGateEvent.YearSelected -> onResult(event.year)
                else -> onDismiss()
            }
        }, currentComposer, 0)
    }
}
