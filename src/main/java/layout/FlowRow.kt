package layout

import androidx.compose.foundation.layout.Arrangement as FoundationArrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.callComposable
import runtime.uncheckedContent
import androidx.compose.foundation.layout.FlowRow as FoundationFlowRow

/** Compose foundation's FlowRow in its decompiled form. */
object FlowRow {
    /**
     * Lays out [content] (a FlowRowScope content lambda) in lines. Bit i of [defaults] set means
     * argument i was not given: 3 [itemVerticalAlignment] (top), 4 [maxItemsInEachRow] (no limit),
     * 5 [maxLines] (no limit).
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun Content(
        modifier: Modifier?, horizontalArrangement: FoundationArrangement.Horizontal, verticalArrangement: FoundationArrangement.Vertical,
        itemVerticalAlignment: Alignment.Vertical?, maxItemsInEachRow: Int, maxLines: Int, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body = uncheckedContent<@Composable FlowRowScope.() -> Unit>(content)
        callComposable(composer) {
            FoundationFlowRow(
                modifier = modifier ?: Modifier,
                horizontalArrangement = horizontalArrangement,
                verticalArrangement = verticalArrangement,
                itemVerticalAlignment = if (defaults and 8 == 0 && itemVerticalAlignment != null) itemVerticalAlignment else Alignment.Top,
                maxItemsInEachRow = if (defaults and 16 == 0) maxItemsInEachRow else Int.MAX_VALUE,
                maxLines = if (defaults and 32 == 0) maxLines else Int.MAX_VALUE,
                content = body,
            )
        }
    }
}
