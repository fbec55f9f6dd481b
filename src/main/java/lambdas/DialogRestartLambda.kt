package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.customize.PresetComponents
import app.customize.PresetViewModel
import runtime.ComposerUtils

/**
 * The restart of a dialog composable with a view model and a modifier (kind 3, the only kind
 * built: [PresetComponents.DismissableDialog]), with the caller's changed flags and the force bit
 * and its defaults mask.
 */
class DialogRestartLambda(
    private val viewModel: Any?,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        require(kind == 3) { "Unknown kind $kind" }
        PresetComponents.DismissableDialog(viewModel as PresetViewModel, modifier, composer, ComposerUtils.updateChangedFlags(changed or 1), defaults)
    }
}
