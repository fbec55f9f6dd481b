package app.content

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A history list's rows as the history screen draws them, from the list's state and the chat's
 * state ([source], their latest pair; the chat's is the id of the conversation open in it): a
 * loaded list becomes a [ConversationState] that marks that conversation; the list's other states
 * (loading, failed, off) pass through.
 * [kind] 0 is the pinned list, which is shown whole; 1 the history list, which loads more pages as
 * it is scrolled.
 */
class ConversationListFlow(
    private val source: Flow<Pair<Any?, Any?>>,
    private val kind: Int,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect { (list, chat) ->
            val rows = list as? List<*>
            if (rows == null) {
                collector.emit(list ?: InitialState)
            } else {
                collector.emit(
                    ConversationState(
                        items = rows.filterNotNull().toImmutableList(),
                        canLoadMore = kind == 1,
                        activeConversationId = chat as? conversation.ConversationId,
                    )
                )
            }
        }
    }
}
