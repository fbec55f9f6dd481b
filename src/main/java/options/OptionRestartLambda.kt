package options

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.customize.PresetComponents
import runtime.ComposerUtils

/**
 * The restart of a composable with two texts, a flag, a callback and a modifier (kind 2, the only
 * kind built: [PresetComponents.InfoRow]), with the caller's changed flags and the force bit.
 */
class OptionRestartLambda(
    private val first: String,
    private val second: String,
    private val flag: Boolean,
    private val callback: Function0<*>,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        require(kind == 2) { "Unknown kind $kind" }
        PresetComponents.InfoRow(first, second, flag, callback, modifier, composer, ComposerUtils.updateChangedFlags(changed or 1))
    }
}
