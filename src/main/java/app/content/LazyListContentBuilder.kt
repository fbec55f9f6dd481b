/*
 * Builds the rows of the conversation history list and, in its other mode, applies a phrase update
 * to shared state. The private constructor's kind selects the mode: kind 0 adds the caller's extra
 * content and then the pinned and unpinned sections to a LazyListDsl, and any other kind takes a
 * PhraseResult. A PhraseResult is stored, its text is optionally trimmed, and a coroutine is
 * launched for each phrase value above the counter. Each public constructor fills only the fields
 * its mode reads and passes null for the rest.
 */
package app.content

import app.collections.PostList
import app.common.ListFooterLambda
import app.compose.KeyedComposable
import history.ConversationHistoryItem
import app.historyui.historyItems
import app.lazylist.LazyListDsl
import app.phraseresults.PhraseResult
import app.phrases.PhraseAnimation
import app.phrases.PhraseColors
import app.phrases.PhraseSource
import app.phrases.phraseUpdate
import app.snapshot.StateMap
import app.state.AnimatedValue
import app.state.Counter
import app.state.MutableState2
import app.util.trimBoundaryOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 0 fills a lazy list with the pinned and unpinned history sections;
 * any other kind handles a phrase update.
 */
internal class LazyListContentBuilder private constructor(
    private val kind: Int,
    private val extraContent: Function1<LazyListDsl, Unit>?,
    private val pinnedPhrases: PostList?,
    private val title: String?,
    private val onPhraseClick: Function1<ConversationHistoryItem, Unit>?,
    private val unpinnedPhrases: PostList?,
    private val trimToLimit: Boolean,
    private val phrasesState: MutableState2?,
    private val textState: MutableState2?,
    private val counter: Counter?,
    private val phraseMap: StateMap?,
    private val scope: CoroutineScope?,
    private val colors: PhraseColors?,
    private val phraseSource: PhraseSource?,
) : Function1<Any?, Unit> {

    /**
     * Kind 0 constructor: it sets every list-building field and passes null for counter,
     * phraseMap, scope, colors and phraseSource. Those are only dereferenced in the other branch.
     */
    constructor(
        extraContent: Function1<LazyListDsl, Unit>,
        pinnedPhrases: PostList,
        title: String,
        onPhraseClick: Function1<ConversationHistoryItem, Unit>,
        unpinnedPhrases: PostList,
        trimToLimit: Boolean,
        phrasesState: MutableState2,
        textState: MutableState2,
    ) : this(
        0, extraContent, pinnedPhrases, title, onPhraseClick, unpinnedPhrases, trimToLimit,
        phrasesState, textState, null, null, null, null, null,
    )

    /**
     * Kind 1 constructor: it passes null for the list fields, so invoke must only ever receive a
     * PhraseResult from an instance built this way.
     */
    constructor(
        phrasesState: MutableState2,
        textState: MutableState2,
        trimToLimit: Boolean,
        counter: Counter,
        phraseMap: StateMap,
        scope: CoroutineScope,
        colors: PhraseColors,
        phraseSource: PhraseSource,
    ) : this(
        1, null, null, null, null, null, trimToLimit,
        phrasesState, textState, counter, phraseMap, scope, colors, phraseSource,
    )

    /**
     * The meaning of p1 depends on kind: it is a LazyListDsl for kind 0 and a PhraseResult for
     * anything else. Passing the other type fails at the cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val dsl = p1 as LazyListDsl
                // Extra content is emitted first, so its items sit above both history sections.
                extraContent!!.invoke(dsl)
                val pinned = pinnedPhrases!!
                // An empty pinned list adds nothing at all, not even a header.
                if (!pinned.isEmpty()) {
                    val phrases = phrasesState!!
                    // The expanded flag is read once here, so the header and the item rows in this
                    // pass agree on it.
                    val isPinnedExpanded = phrases.value as Boolean
                    val pinnedToggle = ToggleStateLambda(phrases, 0)
                    dsl.item(
                        key = "pinned-header",
                        content = KeyedComposable(
                            -275804615,
                            FeatureGateChecker(pinnedToggle, isPinnedExpanded, 1),
                            true
                        )
                    )
                    // The header is always present while the pinned list is non-empty, but its
                    // rows appear only while it is expanded.
                    if (isPinnedExpanded) {
                        dsl.historyItems(
                            pinned,
                            "pinned",
                            ItemActionCallback(onPhraseClick!!, 0),
                            ItemActionCallback(onPhraseClick, 1),
                            ItemActionCallback(onPhraseClick, 2),
                            CallbackLambda(onPhraseClick, 2),
                            title!!,
                        )
                    }
                }
                val textFlag = textState!!
                val isUnpinnedExpanded = textFlag.value as Boolean
                val unpinnedToggle = ToggleStateLambda(textFlag, 1)
                val unpinned = unpinnedPhrases!!
                // Exactly one of the placeholder or the header is added for the unpinned section,
                // depending on emptiness.
                if (unpinned.isEmpty()) {
                    dsl.item(
                        key = "unpinned-empty-placeholder",
                        content = ComposableSingletons.composableLambda
                    )
                } else {
                    dsl.item(
                        key = "unpinned-header",
                        content = KeyedComposable(
                            1358525665,
                            FeatureGateChecker(unpinnedToggle, isUnpinnedExpanded, 0),
                            true
                        )
                    )
                    if (isUnpinnedExpanded) {
                        dsl.historyItems(
                            unpinned,
                            "unpinned",
                            ItemActionCallback(onPhraseClick!!, 3),
                            ItemActionCallback(onPhraseClick, 4),
                            ItemActionCallback(onPhraseClick, 5),
                            CallbackLambda(onPhraseClick, 3),
                            title!!,
                        )
                    }
                }
                // This footer is added independently of emptiness. With trimToLimit on, the flag
                // expanded and an empty unpinned list, the placeholder is followed by the footer.
                if (trimToLimit && isUnpinnedExpanded) {
                    dsl.item(
                        content = KeyedComposable(
                            151469967,
                            ListFooterLambda(2, unpinned, onPhraseClick!!),
                            true
                        )
                    )
                }
            }
            else -> {
                val result = p1 as PhraseResult
                // In this branch phrasesState holds a PhraseResult, whereas kind 0 casts its
                // phrasesState value to Boolean.
                phrasesState!!.value = result
                val phrases = result.phrases
                val fullText = result.text
                // The text is cut at the boundary from trimBoundaryOrNull, capped at the text
                // length. For example, a length of 10 with a boundary of 6 keeps the first 6
                // characters. A null boundary falls back to the full length and keeps everything.
                val displayText = if (trimToLimit) {
                    val textLength = fullText.content.length
                    val trimLimit =
                        trimBoundaryOrNull(phrases) ?: fullText.content.length
                    fullText.subSequence(0, if (textLength > trimLimit) trimLimit else textLength)
                } else {
                    fullText
                }
                textState!!.value = displayText
                // The filter runs once before the loop, so each value is compared with the counter
                // as it stood at entry, not as the loop raises it.
                val newTokens = phrases.filter { it > (counter as AnimatedValue).intValue }
                for (delay in newTokens) {
                    val d = delay
                    val animatable = PhraseAnimation(d)
                    // Each value gets its own PhraseAnimation, keyed by that value in phraseMap,
                    // before its coroutine starts.
                    phraseMap!!.put(d, animatable)
                    (counter as AnimatedValue).intValue = d
                    scope!!.launch(
                        block = phraseUpdate(colors!!, phraseSource!!, phraseMap, d, animatable)
                    )
                }
            }
        }
    }
}
