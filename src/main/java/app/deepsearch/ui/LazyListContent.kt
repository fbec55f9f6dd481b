/*
 * Does one of three jobs chosen by variant, each reading receiver, argument and the two flags
 * differently. Variant 0 walks a SectionList and adds, for each section, an optional sticky header
 * and one item per entry, then one shared footer item. Variant 1 adds one keyed item per element
 * of a list and passes an optional ZoneId and both flags to RowItemContent. Any other variant maps
 * the session state in argument to a ConnectionStatus and returns a copy of the incoming
 * ConnectionUiState. The four-argument constructor sets up that variant.
 */
package app.deepsearch.ui

import Pf.F0_2
import androidx.compose.foundation.lazy.LazyListScope
import connection.ConnectionStatus
import connection.ConnectionUiState
import connection.ConnectionViewModel
import java.time.ZoneId
import model.ActionEntry
import model.InfoEntry
import model.SectionList
import rows.RowItemContent
import shared.ItemLambdas
import shared.KeyLambdas

/**
 * Variant 0 fills a lazy column with the sections, variant 1 fills a lazy row with zoned items,
 * variant 2 maps the session state onto a copy of the connection UI state.
 */
class LazyListContent(
    @JvmField val receiver: Any?,
    @JvmField val firstFlag: Boolean,
    @JvmField val argument: Any?,
    @JvmField val secondFlag: Boolean,
    @JvmField val variant: Int
) : Function1<Any, Any> {

    /**
     * Places the view model as receiver and the session state as argument, and fixes variant at 2.
     */
    constructor(
        viewModel: ConnectionViewModel,
        sessionState: F0_2,
        firstFlag: Boolean,
        secondFlag: Boolean
    ) : this(viewModel, firstFlag, sessionState, secondFlag, 2)

    override fun invoke(o: Any): Any {
        return when (variant) {
            0 -> {
                val scope = o as LazyListScope
                val sections = receiver as SectionList
                sections.sections.forEachIndexed { index, section ->
                    val title = section.title
                    // A section with a null title gets no header, but its entries are still added
                    // below.
                    if (title != null) {
                        // Registers a sticky header at the current interval position
                        val header = StickyHeaderLambda(title, index, sections, firstFlag)
                        val headerContent = H4.j(1120919618, header, true)
                        val intervalContent = scope as LazyListScope
                        // The header index holder in intervalContent.d is created on the first
                        // titled section and reused for later ones.
                        var headerIndices = intervalContent.d
                        if (headerIndices == null) {
                            headerIndices = F3.K_2()
                            intervalContent.d = headerIndices
                        }
                        val intervals = intervalContent.c
                        // intervals.c is read before r adds the header, so headerIndices records
                        // the same value that U3.h_2 receives as headerIndex.
                        headerIndices.c(intervals.c)
                        val headerIndex = intervals.c
                        val headerItem = U3.h_2(headerIndex, 0, headerContent)
                        intervalContent.r(null, null, H4.j(-1588696110, headerItem, true))
                    }
                    val entries = section.entries
                    // When entries is null, the section contributes at most its header.
                    if (entries != null) {
                        for (entry in entries) {
                            when (entry) {
                                is ActionEntry -> {
                                    // Every ActionEntry gets the same handler cast from argument;
                                    // when it is null, ItemLambda makes the items non-clickable.
                                    val onEntryClick = argument as Function2<*, *, *>?
                                    val content = ItemLambda(onEntryClick, entry, 0)
                                    LazyListScope.a(scope, null, H4.j(1196669580, content, true), 3)
                                }
                                is InfoEntry -> {
                                    val content = ItemLambdas(entry, secondFlag, 2)
                                    LazyListScope.a(scope, null, H4.j(934390275, content, true), 3)
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
                // The footer is added once after all sections, so an empty section list yields a
                // list holding only the footer.
                LazyListScope.a(scope, null, ListSingletons.footerItem, 3)
                Unit
            }
            1 -> {
                val scope = o as LazyListScope
                val list = receiver as List<*>
                val size = list.size
                // The item count is the list size and the keys come from KeyLambdas over the same
                // list; an empty list adds no items.
                val key = KeyLambdas(6, list)
                val zone = argument as ZoneId?
                val content = RowItemContent(list, firstFlag, zone, secondFlag)
                (scope as LazyListScope).s(size, null, key, H4.j(2039820996, content, true))
                Unit
            }
            else -> {
                val state = o as ConnectionUiState
                // secondFlag forces Connecting before argument is read. Otherwise ordinal 1 gives
                // Connected only when firstFlag is set, so ordinal 1 with firstFlag false yields
                // Connecting.
                val status = if (secondFlag) {
                    ConnectionStatus.Connecting
                } else {
                    // Ordinals above 3 throw NoWhenBranchMatchedException.
                    when ((argument as F0_2).ordinal) {
                        0 -> ConnectionStatus.Connecting
                        1 -> if (firstFlag) ConnectionStatus.Connected else ConnectionStatus.Connecting
                        2 -> ConnectionStatus.Disconnected
                        3 -> ConnectionStatus.Reconnecting
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Only status is passed to copy; the result replaces the incoming state.
                state.copy(status = status)
            }
        }
    }
}
