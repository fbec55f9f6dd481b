package app.ui.bars

import androidx.compose.runtime.Composer
import app.feed.CaldaZaUiState
import app.imagine.ui3.MediaPageBar
import runtime.callComposable

/** A scaffold's top bar: kind 7 is the single-media page's bar, its events to [function]. */
class TopBarLambda(
    private val kind: Int,
    private val uiState: CaldaZaUiState,
    private val function: Function1<Any?, Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            7 -> callComposable(composer) { MediaPageBar(function) }
            else -> throw IllegalStateException("no top bar of kind $kind")
        }
    }
}
