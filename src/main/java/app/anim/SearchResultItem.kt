/*
 * Renders one search-result entry as a lazy-list item, with the content depending on searchState
 * and the constructor flags. invoke either skips when its changed bits and composer allow it, or
 * builds a column from the title or the message bubble, the panel, the conditional sections, the
 * media menu, the suggestion row, the placeholder and the status. Values that must survive
 * repeated calls are read back with N. These are the visibility state, the click callbacks, the
 * filtered query set and the placeholder state. A new value is made and passed to l0 only when N
 * returns the empty sentinel or a keyed input reports a change through g. Each a0 is matched by a
 * later q(false), and the e0 node is closed by q(true) before the trailing status icon.
 */
package app.anim

import S3.e1_2
import S3.w0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.chat.ui.MessageWrapper
import app.chat.ui.QueryItem
import app.chat.ui.QueryType
import app.dispatch5.TaskFormLambda
import app.feed.ui.SectionLambda
import app.media.actions.SearchIcons
import app.chat.media.MediaMenu
import app.sharedtransition.ui.LayoutResolver
import app.ui.compose3.LambdaAdapter
import app.ui.state.StateSetter
import app.util3.AppUtils
import com.google.android.gms.internal.measurement.O1
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.s
import z4.q
import z4.g
import z4.e
import z4.d
import z4.f
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.r
import runtime.getValue

/**
 * Content of a single search result entry in a lazy list.
 *
 * Lays out a column holding either the result title or the message bubble,
 * the search panel, the expandable sections, the media menu, the query
 * suggestion row, a delayed placeholder and the status row.
 */
class SearchResultItem(
    val useTopPadding: Boolean,
    val topPadding: Float,
    val searchState: MessageWrapper,
    val enabled: Boolean,
    val onSelect: (Any) -> Unit,
    val scope: LayoutResolver,
    val showSuggestions: Boolean,
    val showFilters: Boolean,
    val onQueryChange: (String, String) -> Unit,
    val onSubmit: (String, String) -> Unit,
    val onFilterSelect: (Any) -> Unit,
    val expanded: Boolean,
    val animated: Boolean,
    val showHistory: Boolean,
    val hint: String,
    val filtersEnabled: Boolean,
    val filters: Set<QueryItem>,
    val showResults: Boolean,
    val showActions: Boolean
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Gets its result purely through side effects on the composer, so the order of the a0, N, l0
     * and q calls below must stay the same on every pass for stored values to line up.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer can skip: jump to the end of the group
        if ((changed and 0x11) == 16 && (composer as Composer).C()) {
            composer.T()
        } else {
            val baseModifier = N4.p_2.x
            // Only the column gets the top padding; the unpadded baseModifier is reused for the
            // suggestion row further down.
            val paddingModifier: Modifier = if (useTopPadding) {
                e1_2.p(baseModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
            } else {
                baseModifier
            }
            val composerImpl = composer as Composer

            // Remembered visibility flag of the item
            composerImpl.a0(1849434622)
            var visibleState = composerImpl.N()
            val empty = z4.o_2.a
            // The flag is created once with false and then stored, so later passes read back the
            // same MutableState instead of resetting visibility.
            if (visibleState === empty) {
                visibleState = z4.k_2.n(false)
                composerImpl.l0(visibleState)
            }
            val isVisibleState = visibleState as MutableState
            composerImpl.q(false)

            val fillModifier = e1_2.d(paddingModifier, 1.0f)
            composerImpl.a0(5004770)
            var onVisibilityChange = composerImpl.N()
            if (onVisibilityChange === empty) {
                // Stored without keys because isVisibleState is itself fixed after its first
                // creation, so the setter never needs rebuilding.
                onVisibilityChange = StateSetter(isVisibleState, 29)
                composerImpl.l0(onVisibilityChange)
            }
            val visibilityCallback = onVisibilityChange as Function1<*, *>
            composerImpl.q(false)
            // The visibility callback goes into the layout modifier; the shown code writes
            // isVisibleState nowhere else, and its value reaches SearchPanel as isVisible.
            val layoutModifier = l5.t0_2.j(fillModifier, 0.0f, visibilityCallback, 5)

            // Column node: measure policy, locals, key hash and modifier
            val measurePolicy = S3.F_2.a(S3.p_2.c, N4.c_2.m, composerImpl, 0)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = K8.g_2.C(layoutModifier, composerImpl)
            val factory = n5.h_2.b
            composerImpl.e0()
            // When S is true the node factory is passed to l, otherwise o0 is called; both paths
            // then apply the same five values in the same order.
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(measurePolicy, n5.h_2.f, composerImpl)
            z4.k_2.v(localMap, n5.h_2.e, composerImpl)
            z4.k_2.l(composerImpl, compositeKeyHash, n5.h_2.g)
            z4.k_2.s(composerImpl, n5.h_2.h)
            z4.k_2.v(materializedModifier, n5.h_2.d, composerImpl)

            val message = searchState
            val title = message.title
            val select = onSelect
            val resolver = scope
            val topPadded = useTopPadding

            // Build result title/bubble based on searchState fields
            if (title != null) {
                composerImpl.a0(51244358)
                composerImpl.a0(-1633490746)
                // Uses the non-short-circuit or so both g checks run on every pass; the callback
                // is rebuilt when either select or message differs.
                val titleKeysChanged = composerImpl.g(select) or composerImpl.g(message)
                var onTitleClick = composerImpl.N()
                if (titleKeysChanged || onTitleClick === empty) {
                    onTitleClick = MessageCallback(select, message, 0)
                    composerImpl.l0(onTitleClick)
                }
                val titleClick = onTitleClick as Function0<*>
                composerImpl.q(false)
                com.google.android.gms.internal.play_billing.t0_2.r(message.title, titleClick, null, composerImpl, 0)
                composerImpl.q(false)
            } else {
                composerImpl.a0(51454445)
                val content = message.content
                val contentTitle = content.title
                composerImpl.a0(5004770)
                val messageChanged = composerImpl.g(message)
                var onEdit = composerImpl.N()
                if (messageChanged || onEdit === empty) {
                    onEdit = MessageAction(message, 0)
                    composerImpl.l0(onEdit)
                }
                val editAction = onEdit as Function0<*>
                composerImpl.q(false)
                val displayItems = content.displayItems
                // The bubble gets the same select callback and topPadded flag as the rest of the
                // item, so its clicks report through onSelect.
                AppUtils.ChatMessageBubble(
                    resolver, contentTitle, content.text, content.type, displayItems, editAction, select,
                    topPadded, null, showSuggestions, composerImpl, 0
                )
                composerImpl.q(false)
            }

            // Render SearchPanel
            val isVisible = isVisibleState.getValue() as Boolean
            composerImpl.a0(5004770)
            val panelMessageChanged = composerImpl.g(message)
            var onPanelClick = composerImpl.N()
            if (panelMessageChanged || onPanelClick === empty) {
                // Built the same way as onEdit but stored in its own slot, since the two branches
                // above and this panel each keep separate values.
                onPanelClick = MessageAction(message, 0)
                composerImpl.l0(onPanelClick)
            }
            val panelClick = onPanelClick as Function0<*>
            composerImpl.q(false)
            SearchPanels.SearchPanel(
                resolver, message, panelClick, showFilters, topPadded, topPadding, message.panelState, enabled,
                select, onQueryChange, onSubmit, onFilterSelect, expanded, isVisible, animated,
                composerImpl, 6, 0
            )

            // Expandable sections
            O1.e(
                message.sections != null || message.sectionHeader != null, null, null, null, null,
                H4.k_2.c(-724904190, SectionLambda(2, message, select, topPadded), composerImpl),
                composerImpl, 1572870, 30
            )

            // The menu needs both filtersEnabled and hasMedia; for example, filtersEnabled=true
            // with no media passes false.
            val showMediaMenu = filtersEnabled && message.hasMedia
            MediaMenu.showMediaMenu(showHistory, message, select, hint, topPadded, showMediaMenu, composerImpl, 6)

            val details = message.details
            // The task form appears only for a top-padded item whose details carry an attachment;
            // null details give false through the safe call.
            O1.e(
                details?.attachment != null && topPadded, null, null, null, null,
                H4.k_2.c(2132936939, TaskFormLambda(4, message, select), composerImpl),
                composerImpl, 1572870, 30
            )

            // Render suggestion row with query filters
            composerImpl.a0(278866553)
            // The suggestion row exists only for top-padded items, but the surrounding a0 and
            // q(false) run either way, so the following blocks keep the same position.
            if (topPadded) {
                composerImpl.a0(5004770)
                val filterSet = filters
                val filtersChanged = composerImpl.g(filterSet)
                var queryFilters = composerImpl.N()
                if (filtersChanged || queryFilters === empty) {
                    val list = ArrayList<QueryItem>()
                    // Keeps only QUERY entries: filters {A as QUERY, B as another type} yield list
                    // [A], which is passed to D1 and then used as a Set.
                    for (entry in filterSet) {
                        if (entry.type == QueryType.QUERY) {
                            list.add(entry)
                        }
                    }
                    queryFilters = ig.g_2.D1(list)
                    composerImpl.l0(queryFilters)
                }
                val querySet = queryFilters as Set<*>
                composerImpl.q(false)
                composerImpl.a0(5004770)
                val selectChanged = composerImpl.g(select)
                var onSuggestion = composerImpl.N()
                if (selectChanged || onSuggestion === empty) {
                    // Keyed only on select, so a change to the filter set alone reuses the
                    // existing callback.
                    onSuggestion = LambdaAdapter(select, 12)
                    composerImpl.l0(onSuggestion)
                }
                val suggestionCallback = onSuggestion as Function1<*, *>
                composerImpl.q(false)
                SearchIcons.showSuggestionRow(
                    384, w0_2.x(baseModifier, 0.0f, 16.0f, 0.0f, 0.0f, 13), querySet, suggestionCallback, composerImpl
                )
            }
            composerImpl.q(false)

            // Placeholder for results without any body or attachments
            val showPlaceholder = showResults && topPadded &&
                (details == null || details.body.length <= 0 && !details.hasImages() && !details.hasVideos() && !details.hasFiles())
            composerImpl.a0(278890969)
            if (showPlaceholder) {
                composerImpl.a0(1849434622)
                var placeholderState = composerImpl.N()
                // This state also starts false, so the placeholder stays hidden until FlagEffect
                // changes the flag.
                if (placeholderState === empty) {
                    placeholderState = z4.k_2.n(false)
                    composerImpl.l0(placeholderState)
                }
                val placeholderVisible = placeholderState as MutableState
                composerImpl.q(false)
                composerImpl.a0(5004770)
                var effect = composerImpl.N()
                if (effect === empty) {
                    effect = FlagEffect(placeholderVisible, null)
                    composerImpl.l0(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composerImpl.q(false)
                // Started with the constant Unit key and a block stored without keys, so every
                // pass through this branch hands over the same effect block.
                z4.N_2.f(Unit, effectBlock, composerImpl)
                O1.e(
                    placeholderVisible.getValue() as Boolean, null, null, null, null,
                    SearchResultLambdas.placeholder, composerImpl, 1572870, 30
                )
            }
            composerImpl.q(false)

            // Receives only showActions, so it does not depend on searchState.
            SearchPanels.showStatus(showActions, null, composerImpl, 0)
            // Close the column node
            composerImpl.q(true)
            // Placed after q(true), so the icon sits outside the column; a null details or status
            // passes 0.
            ChatItemComposables.showStatusIcon(details?.status ?: 0, 0, composerImpl, enabled)
        }
    }
}
