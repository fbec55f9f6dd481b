package ai.x.grom.chat

import androidx.compose.runtime.MutableState
import app.sources.SourcesTab

/**
 * Opens the sources sheet on a tapped item: the answer whose pill was tapped ([variant] 0) or the
 * tool usage whose decision was tapped (1), on the tab given with it.
 */
class SourcesOpener(
    private val selected: MutableState<*>,
    private val sheetTab: MutableState<SourcesTab>,
    private val showSheet: MutableState<Boolean>,
    private val variant: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, tab: Any?): Any? {
        (selected as MutableState<Any?>).value = item
        if (tab is SourcesTab) sheetTab.value = tab
        showSheet.value = true
        return Unit
    }
}
