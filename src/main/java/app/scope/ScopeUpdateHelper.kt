package app.scope

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.feed.CaldaZaUiState
import app.feed.FeedbackSheetState
import app.imagine.ui3.FeedbackBar
import runtime.callComposable

/** Animated content of a screen: kind 27 is the single-media page's feedback bar while [sheet] is open. */
class ScopeUpdateHelper(
    private val sheet: FeedbackSheetState?,
    private val uiState: CaldaZaUiState,
    private val function: Function1<Any?, Any?>,
    private val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (kind) {
            27 -> callComposable(composer) { FeedbackBar() }
            else -> throw IllegalStateException("no content of kind $kind")
        }
    }
}
