/*
 * Builds a flow with z4.k_2.w from a GridStateReader over sectionIndex and collects it into an
 * ActionCollector bound to dataStore, so invoke stays suspended until that flow completes.
 */
package app.feed.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.dispatch5.ActionCollector
import kotlinx.coroutines.CoroutineScope
import readers.GridStateReader

public class FlowCollectCoroutine(
    @JvmField public val sectionIndex: LazyGridState,
    @JvmField public val dataStore: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = z4.k_2.w(GridStateReader(this.sectionIndex, 2))
        val collector = ActionCollector(this.dataStore, 3)
        flow.collect(collector)
    }
}
