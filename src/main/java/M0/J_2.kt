/*
 * Holds the arguments for AgeGateSheet.YearPickerDialog. The Int given to invoke is ignored, and
 * the stored changed value is used instead.
 */
@file:Suppress("ClassName")

package M0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.grok.util2.AgeGateSheet

/** The year picker's restart block: draws it again with the same arguments. */
class J_2(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onYearSelected: (Int) -> Unit,
    @JvmField val modifier: Modifier?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, unused: Int): Any? {
        // Bit 0 is set on the stored value before z4.k_2.z receives it.
        AgeGateSheet.YearPickerDialog(onDismiss, onYearSelected, modifier, composer, z4.k_2.z(changed or 1))
        return Unit
    }
}
