/*
 * Suspending callback that scrolls the pager to the page at markerIndex with zero page offset.
 */
package app.places

import androidx.compose.foundation.pager.PagerState
import wh.CoroutineScope

internal class CameraUpdateLambda(
    val pagerState: PagerState,
    val markerIndex: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(markerIndex, 0f)
    }
}
