/*
 * Draws one lazy-list row per call, and the kind decides what that row is. Kind 0 renders a
 * history row for a feed entry, and kind 1 forwards to a shared section content function. Kind 2
 * wraps an item in a framed list cell with table actions. Any other kind draws a highlight card,
 * followed by a divider unless it is the last card. Every kind first merges the caller's change
 * flags with the composer's own comparison of p1 and p2 into a dirty mask, which then decides
 * between running the body and skipping to the group end.
 */
package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import app.actions.HighlightsRowAction
import app.composition.RestartableBlock
import app.composition.RestartableBlocks
import app.highlightsui.HighlightCards
import app.history.HistoryRowModel
import app.historyui.HistoryRows
import app.ids.ItemId
import app.lambdas.HistoryRowHolder
import app.layout.Paddings
import app.lazylist.ItemScope
import app.listui.ListItemFrame
import app.outlines.ComposeOutlines
import app.sections.SectionSingletons
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import app.barchart.TableActionsContent
import app.theme2.ThemeColors
import app.theme2.ThemeFactory
import app.theme2.ThemeLocals
import com.google.android.gms.internal.play_billing.t0_2

/**
 * Each kind casts items, handler and extra to what it needs. Kind 2 reads handler as a list only
 * for its size, and the last kind reads extra as a list only to find the final index.
 */
class ChatItemContentLambda(
    @JvmField val items: Any?,
    @JvmField val handler: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                val itemScope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When the bits under mask 6 are zero, the caller left the first parameter's state
                // open, so the composer compares it and adds 4 if it changed or 2 if not. The bits
                // under 0x30 work the same way for the index, with 32 or 16.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                // shouldRun is false only when dirty and 0x93 equals 146, meaning both parameters
                // are marked unchanged (2 and 16), bit 128 is set and bit 1 is clear. For example,
                // changed 0 with both comparisons unchanged gives dirty 18, and 18 and 0x93 is 18,
                // so shouldRun is true.
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = composer as ComposerImpl
                if (composerImpl.Q(dirty and 1, shouldRun)) {
                    // The item at this index must be a HistoryListItem. Its id joins group and
                    // entry id with an underscore, so group a and id 7 give a_7.
                    val item = (items as List<*>)[index] as HistoryListItem
                    composerImpl.a0(-1087548204)
                    val entry = item.entry
                    val group = entry.group
                    val model = HistoryRowModel(
                        ItemId("${group}_${entry.id}", group, null),
                        entry.title,
                        false,
                        entry.detail
                    )
                    val modifier = ItemScope.itemModifier(itemScope, Modifier)
                    composerImpl.a0(-1633490746)
                    val onItemClick = handler
                    // The click lambda is rebuilt when the handler or the item has changed, or
                    // when the slot still holds Composer.Empty on first composition. Otherwise the
                    // remembered lambda is reused, so the row isn't handed a new one on every
                    // recomposition.
                    val invalid = composerImpl.changed(onItemClick) or composerImpl.changed(item)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ChatItemRowAction(onItemClick, item, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    composerImpl.q(false)
                    // The trailing content is a remembered restartable block holding the item and
                    // the action handler from extra.
                    val trailing = RestartableBlocks.remember(281925448, HistoryRowHolder(15, item, extra), composerImpl)
                    HistoryRows.row(
                        model,
                        onClick as Function0<*>,
                        modifier,
                        null,
                        false,
                        item.selected,
                        false,
                        trailing,
                        null,
                        composerImpl,
                        12607488,
                        328
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val text = p2
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerImpl).changed(p1)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(text)) 32 else 16)
                }
                // Kind 1 skips only when both parameters are marked unchanged and the composer
                // reports that it is skipping.
                if ((dirty and 0x93) == 146 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = SectionSingletons.content
                    // The forwarded flags keep both parameters' change bits and add 0x30000. For
                    // example, dirty 0x12 gives 0x10 or 0x2 or 0x30000, which is 0x30012.
                    val flags = (dirty and 0x70) or ((dirty and 0xe) or 0x30000)
                    content.invoke(p1, text, items, handler, extra, composer, flags)
                }
                Unit
            }
            2 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerImpl).changed(p1)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = composer as ComposerImpl
                if (composerImpl.Q(dirty and 1, shouldRun)) {
                    val item = (items as List<*>)[index]
                    composerImpl.a0(615103618)
                    ListItemFrame.frame(
                        index,
                        (handler as List<*>).size,
                        RestartableBlocks.remember(
                            -413527953,
                            TableActionsContent(extra as RestartableBlock, index, item),
                            composerImpl
                        ),
                        composerImpl,
                        (dirty and 0x7e) shr 3 and 0xe or 0x180
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerImpl).changed(p1)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = composer as ComposerImpl
                if (composerImpl.Q(dirty and 1, shouldRun)) {
                    val highlight = (items as List<*>)[index]
                    composerImpl.a0(-1568559875)
                    composerImpl.a0(-1633490746)
                    val onHighlightClick = handler
                    // As in kind 0, the click lambda is rebuilt only when the handler or the
                    // highlight has changed, or when nothing has been remembered yet.
                    val invalid = composerImpl.changed(onHighlightClick) or composerImpl.changedInstance(highlight)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = HighlightsRowAction(21, onHighlightClick, highlight)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    composerImpl.q(false)
                    HighlightCards.card(highlight, onClick as Function0<*>, null, composerImpl, 0)
                    // The last index is taken from extra rather than items, so extra decides which
                    // card has no divider after it.
                    val isLast = index == (extra as List<*>).lastIndex
                    composerImpl.a0(-327683698)
                    // Every highlight but the last is followed by a divider.
                    if (!isLast) {
                        // Colours come from the theme local when it is set. Otherwise the factory
                        // builds them for a style taken from the context key local, or, if that is
                        // absent, from the environment: inspection mode gives STANDARD, a dark
                        // theme gives LIGHTS_OUT, and anything else gives STANDARD.
                        var colors = composerImpl.consume(ThemeLocals.colors) as ThemeColors?
                        if (colors == null) {
                            val factory = composerImpl.consume(ThemeLocals.factory) as ThemeFactory
                            var style = composerImpl.consume(ContextKeyHolder.local) as LocalContextKey?
                            if (style == null) {
                                composerImpl.a0(1295570122)
                                val inspecting = composerImpl.consume(LocalInspectionMode) as Boolean
                                composerImpl.q(false)
                                style = if (inspecting) {
                                    LocalContextKey.STANDARD
                                } else if (ComposeOutlines.isDarkThemeInGroup(composerImpl, 1295571704, composerImpl, false)) {
                                    LocalContextKey.LIGHTS_OUT
                                } else {
                                    LocalContextKey.STANDARD
                                }
                            }
                            colors = factory.colorsFor(style, composerImpl)
                        }
                        t0_2.e(0.0f, 6, 2, colors.divider, Paddings.pad(Modifier, 0.0f, 8, 1), composerImpl)
                    }
                    composerImpl.q(false)
                    composerImpl.q(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
