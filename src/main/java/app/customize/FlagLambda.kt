/*
 * Runs one of several small functions chosen by kind, each shaped by the enabled flag: copying a
 * state or message update, setting tab or selection semantics, or giving a signed quarter of a
 * size. The argument is cast to the type that kind expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.customize

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

/**
 * Lambdas that depend on a single flag; [kind] selects which one runs.
 */
internal class FlagLambda(private val enabled: Boolean, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val s = p1 as InternalState
                // When enabled, this selects the id of the first entry in presets; otherwise it
                // clears the selection.
                return s.copy(selectedPresetId = if (enabled) s.presets.first().id else null)
            }
            1 -> {
                val props = p1 as SemanticsPropertyReceiver
                props.role = Role.Tab
                props.selected = enabled
                return Unit
            }
            2 -> {
                val su = p1 as app.chat4.MessageUpdate.MessageUpp
                val preview = su.preview
                return su.copy(preview = preview.copy(isEnabled = enabled))
            }
            3 -> {
                val props = p1 as SemanticsPropertyReceiver
                props.selected = enabled
                return Unit
            }
            4 -> {
                val size = p1 as Int
                // Integer division comes before the sign: a size of 10 gives 10 / 4 = 2, so 2 when
                // enabled and -2 when not.
                return size / 4 * (if (enabled) 1 else -1)
            }
            else -> {
                val size = p1 as Int
                return size / 4 * (if (enabled) -1 else 1)
            }
        }
    }
}
