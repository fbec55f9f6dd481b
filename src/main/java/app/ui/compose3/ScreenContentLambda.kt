/*
 * One Function1 class carries three unrelated bodies, and each constructor fixes which one runs
 * through mode. Mode 0 turns a u_2 argument into a U_2 result while keeping a per-entry score in
 * an S_2 map. Mode 1 fills a LazyListScope with a story's sections, item rows and place rows. Mode
 * 2 checks digit input against an X_2 pattern and resolves it with Q_2 and E0_2. Each body casts
 * the shared fields back to the types its own constructor stored.
 */
package app.ui.compose3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.about.libs.SelectorFunction
import app.compose.lambdas.MessageContentLambda
import app.content.IndexedAccessor
import app.content.RedirectToShareEvent
import app.dispatch.ComposeContentLambda
import app.dispatch.SwitchFunction
import app.dispatch5.TaskFormLambda
import app.highlights.HighlightsStory2
import app.lists.ListItemLambda
import app.navigation.BackStackEntry
import app.places.PlaceItemContent
import app.post.HighlightsDetailState
import app.post.PostSection
import app.userprofile.LookupEntryContinuation
import D5.A_2
import F3.S_2
import H3.B_2
import H3.U_2
import H3.o1_2
import H3.o_2
import H3.u_2
import mh.k_2
import ph.b_2
import rh.h_2
import app.ui6.E0_2
import app.ui7.Q_2
import app.ui7.X_2
import java.util.Locale

class ScreenContentLambda : Function1<Any?, Any?> {
    // Selects which of the three bodies below this instance runs.
    val mode: Int
    /**
     * Each field's role depends on mode. first is the S_2 map, the optional heading text, or the
     * X_2 pattern. second is FlowCollector2, the story, or Q_2. locale is a function in modes 0
     * and 1 and a Locale in mode 2. query is a Boolean state, the b_2 places, or the text state.
     * items is the stack state, the row list, or the last accepted input.
     */
    val first: Any?
    val second: Any?
    val callback: (Any?) -> Any?
    val locale: Any?
    val third: Any?
    val items: Any?
    val query: Any?

    constructor(
        first: S_2,
        second: FlowCollector2,
        callback: (Any?) -> Any?,
        locale: (Any?) -> Any?,
        third: (Any?) -> Any?,
        items: State,
        query: MutableState
    ) {
        this.mode = 0
        this.first = first
        this.second = second
        this.callback = callback
        this.locale = locale
        this.third = third
        this.items = items
        this.query = query
    }

    constructor(
        first: String?,
        callback: (Any?) -> Any?,
        second: HighlightsStory2,
        third: HighlightsDetailState,
        items: List<*>,
        query: b_2,
        locale: (Any?) -> Any?
    ) {
        this.mode = 1
        this.first = first
        this.callback = callback
        this.second = second
        this.third = third
        this.items = items
        this.query = query
        this.locale = locale
    }

    constructor(
        first: X_2,
        query: MutableState,
        callback: (Any?) -> Any?,
        second: Q_2,
        locale: Locale,
        third: E0_2,
        items: MutableState
    ) {
        this.mode = 2
        this.first = first
        this.query = query
        this.callback = callback
        this.second = second
        this.locale = locale
        this.third = third
        this.items = items
    }

    override fun invoke(o: Any?): Any? {
        when (this.mode) {
            0 -> {
                val u = o as u_2
                val currentStack = (this.items as State).value as List<*>
                val stack2 = u as B_2
                // A score is computed only while the a() entry is still in the current stack.
                // Otherwise a fixed o_2 result built from EnterTransition.a and ExitTransition.a is returned.
                return if (currentStack.contains(stack2.a())) {
                    val targetIndex = (stack2.a() as BackStackEntry).id
                    val map = this.first as S_2
                    // map.a gives an index into map.c, or a negative value when the id is absent.
                    // A hit reads the stored score, while a miss stores 0 for the id and starts
                    // from 0.
                    val currentScore = map.a(targetIndex)
                    var score = if (currentScore >= 0) {
                        map.c[currentScore]
                    } else {
                        map.d(targetIndex, 0.0f)
                        0.0f
                    }
                    // Only a change of entry moves the score: it goes down one while isPopping or
                    // query is true and up one otherwise, so 2.0 with both flags false becomes
                    // 3.0.
                    if ((stack2.c() as BackStackEntry).id != (stack2.a() as BackStackEntry).id) {
                        score = if ((this.second as FlowCollector2).isPopping.value as Boolean || (this.query as MutableState).value as Boolean) {
                            score - 1.0f
                        } else {
                            score + 1.0f
                        }
                    }
                    // The score is saved under c()'s id, so a later call whose a() is that entry
                    // starts from it.
                    map.d((stack2.c() as BackStackEntry).id, score)
                    U_2(
                        this.callback(stack2) as EnterTransition,
                        (this.locale as (Any?) -> Any?)(stack2) as ExitTransition,
                        score,
                        (this.third as (Any?) -> Any?)(stack2) as o1_2
                    )
                } else {
                    o_2.c(EnterTransition.a, ExitTransition.a)
                }
            }
            1 -> {
                val e = o as LazyListScope
                val text = this.first as String?
                val onSummarize = this.callback

                // The heading row is added only for non-null text, and the next row is told
                // through text != null whether it was added.
                if (text != null) {
                    LazyListScope.a(
                        e,
                        null,
                        H4.j(-1852521695, LookupEntryContinuation(text, onSummarize, 2), true),
                        3
                    )
                }

                val e2 = (this.third as HighlightsDetailState).sourcePosts
                val story = this.second as HighlightsStory2

                LazyListScope.a(
                    e,
                    null,
                    H4.j(1128814395, RedirectToShareEvent(text != null, story, 4), true),
                    3
                )

                val summary = story.summary
                if (summary != null && summary.isNotEmpty()) {
                    val composerInput = MessageContentLambda(summary, 10)

                    LazyListScope.a(
                        e,
                        null,
                        H4.j(1095520347, composerInput, true),
                        3
                    )
                }

                val analysisData = TaskFormLambda(2, story, e2)

                LazyListScope.a(
                    e,
                    null,
                    H4.j(-1546003996, analysisData, true),
                    3
                )

                // The body text prefers non-empty article content, then non-empty analysis, so
                // empty content with analysis "x" yields "x". With neither, no body row is added.
                val article = story.article
                val contentText = article?.content?.takeIf { it.isNotEmpty() }
                    ?: story.analysis?.takeIf { it.isNotEmpty() }

                if (contentText != null) {
                    // Without an article, the attachments fall back to h_2.Y.
                    val attachments = article?.cardAttachments ?: h_2.Y
                    val cardRenderer = ComposeContentLambda(contentText, attachments, onSummarize, 18)
                    LazyListScope.a(
                        e,
                        null,
                        H4.j(-32851096, cardRenderer, true),
                        3
                    )
                }

                val list = this.items as List<*>
                // A non-empty list gets a header item, then one s call covering list.size rows
                // with SwitchFunction, IndexedAccessor and ListItemLambda built over that list.
                if (list.isNotEmpty()) {
                    LazyListScope.a(e, null, PostSection.itemsHeader, 3)
                    val q = SelectorFunction(25)
                    val r = list.size
                    val r2 = SwitchFunction(29, q, list)
                    val s3 = IndexedAccessor(16, list)
                    val t4 = ListItemLambda(2, list)
                    (e as LazyListScope).s(r, r2, s3, H4.j(802480018, t4, true))
                }

                val places = this.query as b_2
                // Places follow the same pattern, and PlaceItemContent is also given the locale
                // function.
                if (places.isNotEmpty()) {
                    LazyListScope.a(e, null, PostSection.placesHeader, 3)
                    val q = SelectorFunction(24)
                    val r = places.size
                    val r2 = SwitchFunction(28, q, places)
                    val s3 = IndexedAccessor(15, places)
                    val t4 = PlaceItemContent(places, 7, this.locale as (Any?) -> Any?)
                    (e as LazyListScope).s(r, r2, s3, H4.j(802480018, t4, true))
                }
                return Unit
            }
            else -> {
                val transcriptEntry = o as A_2
                // Only digit input no longer than the pattern is taken over.
                if (transcriptEntry.a.Y.length > (this.first as X_2).c.length || !transcriptEntry.a.Y.all { it.isDigit() }) {
                    return Unit
                } else {
                    (this.items as MutableState).value = transcriptEntry
                    val trimmedBodyInput = k_2.q1(transcriptEntry.a.Y).toString()
                    // For example, with a four-character pattern, a three-character k_2.q1 result
                    // clears query and sends null, while a four-character one is resolved below.
                    if (trimmedBodyInput.isEmpty() || trimmedBodyInput.length < (this.first as X_2).c.length) {
                        (this.query as MutableState).value = ""
                        this.callback(null)
                        return Unit
                    } else {
                        // Q_2.c resolves the input with the pattern and locale, and E0_2.a turns
                        // that into the query text. The callback gets resolvedMap.E0 only when
                        // that text is empty and a result exists, and null otherwise.
                        val resolvedMap = (this.second as Q_2).c(trimmedBodyInput, (this.first as X_2).c, this.locale as Locale)
                        (this.query as MutableState).value = (this.third as E0_2).a(resolvedMap, this.locale as Locale)
                        this.callback(
                            if (((this.query as MutableState).value as CharSequence).isEmpty() && resolvedMap != null) resolvedMap.E0 else null
                        )
                        return Unit
                    }
                }
            }
        }
    }
}
