/*
 * Gathers the tool and media icons as shared fields and draws a list row from loosely typed slots.
 * The icons are built once, when the object is first used. ListItem turns each untyped slot into
 * composable content and lays out, in one padded full-width row, the leading slot, a column of
 * overline, headline and supporting text, and the trailing slot. Only the modifier, the slots and
 * onClick change what is drawn; the other parameters are accepted and never read.
 */
package app.design

import ai.x.grom.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.callComposable
import ui.icons.Icon

/** The design system's icons of tool usage and media, and its list item. */
object DesignSystem {
    /**
     * Search and browse each have a plain and an active drawable; every other tool has one.
     */
    @JvmField val searchIcon = Icon(R.drawable.ic_tool_search, false)
    @JvmField val searchActiveIcon = Icon(R.drawable.ic_tool_search_active, false)
    @JvmField val browseIcon = Icon(R.drawable.ic_tool_browse, false)
    @JvmField val browseActiveIcon = Icon(R.drawable.ic_tool_browse_active, false)
    @JvmField val readerIcon = Icon(R.drawable.ic_tool_reader, false)
    @JvmField val mediaIcon = Icon(R.drawable.ic_tool_media, false)
    @JvmField val codeIcon = Icon(R.drawable.ic_tool_code, false)
    @JvmField val documentIcon = Icon(R.drawable.ic_tool_document, false)
    @JvmField val chartIcon = Icon(R.drawable.ic_tool_chart, false)
    @JvmField val toolIcon = Icon(R.drawable.ic_tool_generic, false)
    @JvmField val appIcon = Icon(R.drawable.ic_tool_app, false)
    @JvmField val playIcon = Icon(R.drawable.ic_media_play, false)
    @JvmField val pauseIcon = Icon(R.drawable.ic_media_pause, false)

    /**
     * A list row in its decompiled form: the leading content, the headline over the supporting
     * text, and the trailing content. Slots given as null are left out.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ListItem(
        modifier: Modifier?,
        headline: Any,
        overline: Any?,
        supporting: Any?,
        leading: Any?,
        @Suppress("UNUSED_PARAMETER") tonalElevation: Int,
        @Suppress("UNUSED_PARAMETER") selected: Boolean,
        @Suppress("UNUSED_PARAMETER") colors: Any?,
        @Suppress("UNUSED_PARAMETER") shape: Any?,
        onClick: Any?,
        @Suppress("UNUSED_PARAMETER") enabled: Boolean,
        @Suppress("UNUSED_PARAMETER") dense: Boolean,
        @Suppress("UNUSED_PARAMETER") contentPadding: Any?,
        trailing: Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        fun slot(content: Any?): (@Composable () -> Unit)? = runtime.uncheckedContent<(@Composable () -> Unit)?>(content)
        // The row is clickable only when onClick is a function with no arguments; null or any
        // other value leaves it without a click handler.
        val clickModifier = (onClick as? () -> Unit)?.let { Modifier.clickable(onClick = it) } ?: Modifier
        callComposable(composer) {
            // The caller's modifier comes first, then the click, then width and padding, so the
            // clickable area includes the 16 by 12 dp padding.
            Row(
                (modifier ?: Modifier).then(clickModifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                slot(leading)?.invoke()
                // weight(1f) gives the text column whatever width the leading and trailing slots
                // leave, so long text wraps instead of pushing the trailing slot out of the row.
                Column(Modifier.weight(1f)) {
                    slot(overline)?.invoke()
                    // The headline is the one required slot; if it turns into null, the !! throws
                    // during composition.
                    slot(headline)!!.invoke()
                    slot(supporting)?.invoke()
                }
                slot(trailing)?.let { Box { it() } }
            }
        }
    }
}
