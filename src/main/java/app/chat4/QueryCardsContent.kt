/*
 * Body of a Function3 over D_2, Composer and an Int of flags that lays out the chat message list
 * and what sits over it. One list state is built and passed to ChatMessageItem, ChatScreen and
 * ChatPagerHost, and a Boolean derived from it goes to ChatScreen. Cards are filtered to non-query
 * suggestions for SuggestionList, and onSelect is wrapped in a LambdaAdapter. Each cached value is
 * read with N, rebuilt when it equals o_2.a or its key changed, and stored with l0, inside an a0
 * and q pair.
 */
package app.chat4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.anim.DividerComponents
import app.chat3.ChatMessageItem
import app.chat3.ChatPagerHost
import app.chat3.ChatScreen
import app.places.ListStateLambda
import app.sharedtransition.ui.LayoutResolver
import app.ui.compose3.LambdaAdapter
import app.ui3.SuggestionList
import cards.CardItems
import cards.CardList
import scope.AppScope
import scope.ModifierExtensions
import util.ListJoiner
import S3.D_2
import S3.w0_2
import U3.L_2
import z4.k_2
import z4.o_2
import z4.C
import z4.T
import z4.a0
import z4.q
import z4.g
import z4.h
import z4.N
import z4.l0
import runtime.getValue

/**
 * Holds every input the body needs; onAction reaches ChatMessageItem as onDismiss and onDismiss as
 * f, so the names differ across that call.
 */
class QueryCardsContent(
    val context: AppScope,
    val items: CardList,
    val query: String,
    val config: ChatUiConfig,
    val density: PaddingValues,
    val arrangement: LayoutResolver,
    val onSelect: (CardItems) -> Unit,
    val onRetry: (CardItems?, String) -> Unit,
    val onAction: (CardItems?, String) -> Unit,
    val onDismiss: (CardItems) -> Unit,
    val cards: CardItems,
    val enabled: Boolean
) : Function3<D_2, Composer, Int, Unit> {
    override fun invoke(
        boxScope: D_2,
        composer: Composer,
        flags: Int
    ) {
        val composer_ = composer as Composer
        var flags_ = flags
        // When the bits in 6 are clear, bit 4 or bit 2 is set depending on composer_.g(boxScope).
        if ((flags and 6) == 0) {
            flags_ = flags or if (composer_.g(boxScope)) 4 else 2
        }
        // The body is replaced by composer_.T() only when flags_ masked by 19 is 18 and
        // composer_.C() is true; flags_ 18 passes, 19 does not.
        if ((flags_ and 19) == 18 && composer_.C()) {
            composer_.T()
        } else {
            // This single pagerState object is handed to ChatMessageItem, ChatScreen and
            // ChatPagerHost and read by ListStateLambda.
            val pagerState = L_2.a(0, 0, composer, 0, 3)
            val modifier = ModifierExtensions.applyScope(N4.p_2.x, context)
            // The shift moves the bits within 14 into the 0x70000 field, so flags_ 4 becomes
            // 0x20000.
            ChatMessageItem(
                state = pagerState,
                items = items,
                query = query,
                config = config,
                density = density,
                boxcons = boxScope,
                arrangement = arrangement,
                onSelect = onSelect,
                onRetry = onRetry,
                onDismiss = onAction,
                f = onDismiss,
                cards = cards,
                enabled = enabled,
                modifier = modifier,
                composer = composer,
                i = (flags_ shl 15) and 0x70000,
                j = 0
            )
            // Derived state over the list state, remembered once
            composer_.a0(1849434622)
            var remembered = composer_.N()
            if (remembered === o_2.a) {
                // No key is checked here, unlike the caches below, so the value first stored is
                // reused on later passes.
                remembered = k_2.h(ListStateLambda(pagerState, 2))
                composer_.l0(remembered)
            }
            val derivedState = remembered as State
            composer_.q(false)
            val paddingValues = density.a()
            // The cast throws if the derived state holds anything other than a Boolean.
            val derivedFlag = derivedState.getValue() as Boolean
            ChatScreen(
                boxScope = boxScope,
                pagerState = pagerState,
                isStreaming = config.isStreaming,
                buttonvibration = derivedFlag,
                appContext = context,
                modifier = w0_2.x(N4.p_2.x, 0.0f, 0.0f, 0.0f, paddingValues, 7),
                composer = composer_,
                info = flags_ and 14
            )
            // Suggestions other than queries, recomputed when the cards change
            composer_.a0(5004770)
            val cardsChanged = composer_.g(cards)
            var suggestions = composer_.N()
            if (cardsChanged || suggestions === o_2.a) {
                val list = ArrayList<Any?>()
                // Every item in cards must be a Suggestion or the cast throws; empty cards give an
                // empty set.
                for (item in cards) {
                    if ((item as Suggestion).type == SuggestionType.QUERY) {
                        continue
                    }
                    list.add(item)
                }
                suggestions = ListJoiner.toSet(list)
                composer_.l0(suggestions)
            }
            val set = suggestions as Set<*>
            composer_.q(false)
            composer_.a0(5004770)
            // Rebuilt whenever onSelect changes, so SuggestionList always gets a handler over the
            // current callback.
            val selectChanged = composer_.g(onSelect)
            var selectHandler = composer_.N()
            if (selectChanged || selectHandler === o_2.a) {
                selectHandler = LambdaAdapter(onSelect, 7)
                composer_.l0(selectHandler)
            }
            val handler = selectHandler as Function1<*, *>
            composer_.q(false)
            // SuggestionList and ChatScreen get modifiers built the same way from paddingValues.
            SuggestionList(
                boxscope = boxScope,
                appscope = context,
                items = set,
                onSelect = handler,
                modifier = w0_2.x(N4.p_2.x, 0.0f, 0.0f, 0.0f, paddingValues, 7),
                composer = composer_,
                i = flags_ and 14
            )
            // The size comes from items, not from cards.
            ChatPagerHost(
                size = items.size,
                state = pagerState,
                spaceSize = config.isAutoScrollToBottomEnabled,
                composer = composer_,
                i = 0
            )
            DividerComponents(
                isStreaming = config.isStreaming,
                threestate = config.isButtonVibrationEnabled,
                composer = composer_,
                i = 0
            )
        }
    }
}
