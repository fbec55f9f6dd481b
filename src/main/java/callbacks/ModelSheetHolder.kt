package callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.customize.PresetComponents
import runtime.ComposerUtils

/**
 * The restart of a composable with one callback and a modifier (kind 4, the only kind built:
 * [PresetComponents.HelpButton]), with the caller's changed flags and the force bit.
 */
class ModelSheetHolder(
    private val callback: Any?,
    private val modifier: Modifier?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        require(kind == 4) { "Unknown kind $kind" }
        PresetComponents.HelpButton(ComposerUtils.updateChangedFlags(changed or 1), modifier, callback as Function0<*>, composer)
    }
}
