package app.places

import androidx.compose.foundation.pager.PagerState

/** Reads the pager's value that the map follows: [kind] 0 is the current page. */
internal class PagerValueLambda(
    private val pagerState: PagerState,
    private val kind: Int,
) : () -> Int {
    override fun invoke(): Int = when (kind) {
        0 -> pagerState.currentPage
        else -> pagerState.settledPage
    }
}
