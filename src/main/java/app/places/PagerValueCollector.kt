package app.places

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/**
 * Selects the place of the page the pager shows: the key at that page's position in
 * [coordinatesByKey] (pages follow the map's order of places) goes into [selectedKey]. A page past
 * the last place selects nothing.
 */
internal class PagerValueCollector(
    private val pagerState: PagerState,
    private val coordinatesByKey: Map<*, *>,
    private val selectedKey: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Int) -> Unit {
    override suspend fun invoke(page: Int) {
        selectedKey.value = coordinatesByKey.keys.elementAtOrNull(page)
    }
}
