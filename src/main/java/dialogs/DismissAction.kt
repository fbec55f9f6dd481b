package dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Closes an overlay: sets its shown flag [shown] to false (kind 2 the age-gating sheet's, 3 the notice's). */
class DismissAction(@JvmField val shown: State<Any?>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (shown as MutableState<Any?>).value = false
    }
}
