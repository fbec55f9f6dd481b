@file:Suppress("ClassName")

package o1

import agegate.AgeGateDialog
import androidx.compose.runtime.Composer
import app.grok.util2.AgeGateSheet

/** The age-gating sheet's restart block: draws it again with the same arguments ([kind] 0 for a sheet that drew nothing, 1 for a drawn one). */
class a_2(
    @JvmField val dialog: AgeGateDialog?,
    @JvmField val onEvent: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, unused: Int): Any? {
        AgeGateSheet.ActionSheet(dialog, onEvent, composer, z4.k_2.z(changed or 1))
        return Unit
    }
}
