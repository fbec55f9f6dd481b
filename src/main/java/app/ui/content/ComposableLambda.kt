package app.ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.feed.CaldaZaUiState
import app.imagine.ui3.MediaPageBody
import runtime.callComposable

/** A scaffold's content: kind 5 is the single-media page's body for [uiState], its events to [function]. */
class ComposableLambda(
    private val kind: Int,
    private val uiState: CaldaZaUiState,
    private val function: Function1<Any?, Any?>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        when (kind) {
            5 -> callComposable(composer) { MediaPageBody(uiState, function, padding) }
            else -> throw IllegalStateException("no content of kind $kind")
        }
    }
}
