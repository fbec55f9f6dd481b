/*
 * Gathers helpers used across the app: Compose UI pieces (an animated badge, a profile avatar,
 * chips, a tab row, a map marker, a media preview, a view binder, a styled label), rich-text link
 * and inline-code insertion, text scanning, key-event and packed-size decoding, font loading, and
 * small converters for logs, result codes, serialization errors and configuration colour modes.
 * The companion holds no fields of its own. Shared state lives in the objects passed in or in
 * other types' static members, such as the font tables in i6.g_2 and the observer registry guarded
 * by L4.p_2.c. Each composable follows one shape: fold per-parameter change flags into a bitmask,
 * then either bypass the body or emit it, then store an object built from the same arguments in
 * scope.d when impl.s() returns a scope. MapPreview, ComposeViewHost and TabRow resolve defaults
 * and reshape that bitmask before calling MapPreviewContent, ViewBinder and TabRowContent.
 */
package app.grok.util2

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import chat.CitationContext
import chat.ReasoningLayout
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.gms.internal.play_billing.G_2
import com.google.android.gms.internal.play_billing.L_2
import com.google.android.gms.internal.play_billing.M_2
import com.google.android.gms.internal.play_billing.Y
import com.google.android.gms.internal.play_billing.t0_2
import com.google.android.gms.maps.model.LatLng
import deeplink.ConversationDeepLink
import deeplink.DeepLink
import deeplink.FeedDeepLink
import deeplink.ImagineDeepLink
import deeplink.ImaginePostDeepLink
import deeplink.LoginDeepLink
import deeplink.QueryDeepLink
import deeplink.ShareDeepLink
import deeplink.SubscriptionDeepLink
import deeplink.VideoFromImageDeepLink
import deeplink.VoiceModeDeepLink
import pellevo.AddResponseResponse
import pellevo.ReasoningUiLayout
import pellevo.Response
import pellevo.WebSearchResult
import pellevo.XPost
import imagine.PostId
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.LogRecord
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.serialization.SerializationException
import logging.LogLevel
import logging.Logs
import media.MediaItem
import sources.FeedKind
import sources.SourceCard
import sources.SourceLink
import tabrow.TabColors
import tabrow.TabDimensions
import tabrow.TabStyle
import text.LinkText
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.c0
import z4.s
import z4.q
import z4.g
import z4.e
import z4.h
import z4.d
import z4.f
import z4.i
import z4.N
import z4.l0
import z4.e0
import z4.Y
import z4.l
import z4.o0
import z4.m
import z4.k
import z4.Q
import z4.V
import z4.r
import z4.A

/**
 * Seven abstract operations over Y, M_2, L_2 and G_2 values are left to subclasses; none of the
 * companion helpers below call them.
 */
abstract class GrokHelpers {

    abstract fun swapEntry(target: Y): G_2?

    abstract fun swapNode(target: Y): L_2?

    abstract fun setNextNode(node: L_2?, next: L_2?)

    abstract fun setNodeThread(node: L_2?, thread: Thread?)

    abstract fun compareAndSetEntry(target: Y, expected: G_2?, update: G_2?): Boolean

    abstract fun compareAndSetValue(target: M_2, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetNode(target: M_2, expected: L_2?, update: L_2?): Boolean

    companion object {
        /**
         * Registers a global snapshot write observer and, for every signalled write,
         * advances the global snapshot when it holds pending changes. Runs until cancelled.
         */
        suspend fun collectUntilClosed() {
            // Capacity 1 lets at most one signal wait in the buffer while the loop body is
            // running.
            val channel = Channel<Unit>(1)
            // Handed to the observer together with the channel, and cleared at the start of every
            // loop pass below.
            val sent = AtomicBoolean(false)
            val writeObserver = C.f_2(24, sent, channel)
            // The observer list at L4.p_2.i is replaced under the lock L4.p_2.c, the same lock the
            // loop takes when it reads L4.p_2.j.
            synchronized(L4.p_2.c) {
                L4.p_2.i = L4.p_2.i + writeObserver
            }
            // Called once before the first signal is consumed, and again inside the loop each time
            // pending changes are found.
            L4.p_2.a()
            val handle = Ab.a_2(writeObserver, 6)
            // The finally block makes handle.d() run on every exit from consumeEach, including
            // cancellation of the suspending caller.
            try {
                channel.consumeEach {
                    // Cleared before the check rather than after it, so the flag is already false
                    // while L4.p_2.j is being read.
                    sent.set(false)
                    // The null test and the c() call run under the same lock as registration; a
                    // null j.h counts as no changes, so L4.p_2.a() is skipped.
                    val hasChanges = synchronized(L4.p_2.c) {
                        val modified = L4.p_2.j.h
                        modified != null && modified.c()
                    }
                    if (hasChanges) {
                        L4.p_2.a()
                    }
                }
            } finally {
                handle.d()
            }
        }

        /**
         * Turns one parsed node into inline content on richTextStringBuilder. A link whose
         * destination is Nc.n_2 becomes a source chip registered under its link id, an Nc.B_2 node
         * becomes inline code registered under its code text, and every other node defers to
         * defaultContent. The return value is that of defaultContent in the cases that call it;
         * otherwise it is null, including link nodes whose id, citation context or sources are
         * missing, which add nothing at all.
         */
        fun appendRichTextNode(
            richText: CitationContext?,
            sendEvent: (Any?) -> Unit,
            node: Nc.F_2,
            richTextStringBuilder: Qc.e_2,
            defaultContent: () -> Int?
        ): Int? {
            val type = node.a
            var result: Int? = null
            if (type is Nc.k_2) {
                val destination = type.c
                if (destination is Nc.n_2) {
                    val linkId = destination.a
                    if (linkId != null && richText != null) {
                        val sources = richText.sources
                        if (sources != null) {
                            val url = sources.urlFor(linkId)
                            // pair holds the chip label and image url; it is null only when
                            // sources has no url for the link id, and then nothing is appended.
                            val pair: Pair<String?, String?>? = if (url == null) {
                                null
                            } else {
                                run {
                                    var host: String? = Uri.parse(url).authority.toString()
                                        .removePrefix("www.")
                                        .removePrefix("m.")
                                    // A blank host becomes null, so the chip is then built with a
                                    // null label.
                                    if (host!!.isBlank()) {
                                        host = null
                                    }
                                    // For x.com links the first X post whose post_id appears
                                    // inside the url wins, and the chip shows "@" plus its
                                    // username with its profile image; the substring match is
                                    // case-sensitive.
                                    if (host == "x.com") {
                                        val post = sources.xPosts.firstOrNull { it: XPost ->
                                            url.contains(it.post_id, false)
                                        }
                                        if (post != null) {
                                            return@run Pair<String?, String?>("@" + post.username, post.profile_image_url)
                                        }
                                    }
                                    // Otherwise the label is the host, and the icon comes from
                                    // k9.a_2.C applied to the first web result whose url is a
                                    // substring of the link url; it stays null when no result
                                    // matches or the list is empty.
                                    val results = sources.webResults
                                    if (results.isNotEmpty()) {
                                        val webResult = results.firstOrNull { it: WebSearchResult ->
                                            url.contains(it.url, false)
                                        }
                                        val icon = if (webResult != null) k9.a_2.C(webResult) else null
                                        Pair<String?, String?>(host, icon)
                                    } else {
                                        Pair<String?, String?>(host, null)
                                    }
                                }
                            }
                            if (pair != null) {
                                val label = pair.first
                                val image = pair.second
                                val size = A.d_2(8)
                                val content = C.p_2(image, label, sendEvent, linkId, richText, 0)
                                // The chip composable is wrapped by H4.j under a fixed key and
                                // then registered on the builder under linkId, with the measured
                                // size from A.d_2 as its placeholder.
                                val composable = H4.j(955361515, content, true)
                                richTextStringBuilder.b(linkId, Qc.b_2(size, 7, composable))
                            }
                        }
                    }
                } else {
                    // A link to any destination other than Nc.n_2 falls back to the default
                    // rendering.
                    result = defaultContent()
                }
            } else if (type is Nc.B_2) {
                // The code string serves both as the builder key and as the input to the measured
                // placeholder, so two identical code spans register under the same key.
                val code = type.c_3
                val color = Color.b
                val measure = C.s_2(code, color)
                val placeholder = C.n_2(measure, 0)
                val content = C.q(code, 0)
                val composable = H4.j(81912945, content, true)
                richTextStringBuilder.b(code, Qc.b_2(placeholder, 7, composable))
            } else {
                result = defaultContent()
            }
            return result
        }

        /**
         * Returns the start offsets of phrase in s1 in ascending order. Overlapping matches are
         * skipped because each search resumes at the end of the previous match: s1 = "aaaa" with
         * phrase "aa" gives {0, 2}, not {0, 1, 2}. No match returns an empty set, and an empty
         * phrase returns {0}. Matching is case-sensitive.
         */
        fun indicesOf(s1: String, phrase: String): Set<Int> {
            val offsets: MutableSet<Int> = LinkedHashSet()
            val first = s1.indexOf(phrase, 0, false)
            if (first < 0) {
                return emptySet()
            }
            offsets.add(first)
            // A match that ends exactly at the end of s1 cannot be followed by another, so the
            // search stops early.
            if (first == s1.length - phrase.length) {
                return offsets
            }
            var idx = s1.indexOf(phrase, phrase.length + first, false)
            // For a non-empty phrase idx always lies past the first match, so it is positive on
            // success and -1 on failure; the test only stops on failure.
            while (idx > 0) {
                offsets.add(idx)
                idx = s1.indexOf(phrase, phrase.length + idx, false)
            }
            return offsets
        }

        /** Whether the character before [index] is a prefix symbol preceded by a numeric token. */
        fun isPrefixedAt(index: Int, s1: String): Boolean {
            // Nothing precedes index 0, so there is no prefix symbol to test.
            if (index == 0) {
                return false
            }
            val prefix: Char = s1[index - 1]
            if (!qf.b_2.d.contains(prefix)) {
                return false
            }
            // Scans leftward from two characters before index. Digits set hasDigit, one dot is
            // allowed and a second returns false, underscores are skipped, any letter returns
            // false, and a '-' or any other character ends the scan. Assuming the character before
            // index is in the set, "x 1.5" and " -10" return true, "1.2.3" fails at the second
            // dot, "v10" fails at the letter, and "a-10" fails because the '-' follows a letter.
            var i = index - 2
            var hasDot = false
            var hasDigit = false
            while (i >= 0) {
                val ch: Char = s1[i]
                if (Character.isDigit(ch)) {
                    i--
                    hasDigit = true
                    continue
                }
                if (ch == '.') {
                    if (hasDot) {
                        return false
                    }
                    i--
                    hasDot = true
                    continue
                }
                if (ch == '-') {
                    // A '-' at the very start of s1, or one after a space or symbol, ends the scan
                    // normally; one glued to a letter, digit or '_' rejects the match.
                    if (i != 0) {
                        val before: Char = s1[i - 1]
                        if (Character.isLetterOrDigit(before) || before == '_') {
                            return false
                        }
                    }
                    break
                }
                if (ch == '_') {
                    i--
                    continue
                }
                if (Character.isLetter(ch)) {
                    return false
                }
                break
            }
            // A run made only of underscores or a lone dot yields false, since neither sets
            // hasDigit.
            return hasDigit
        }

        fun isAltDown(event: KeyEvent): Boolean {
            return event.isAltPressed
        }

        fun isCtrlDown(event: KeyEvent): Boolean {
            return event.isCtrlPressed
        }

        fun isNewline(c1: Char): Boolean {
            val str: String = c1.toString()
            return str == "\n" || str == "\r" || str == "\r\n"
        }

        fun isShiftDown(event: KeyEvent): Boolean {
            return event.isShiftPressed
        }

        /**
         * Clears the top bit of each 32-bit half of size.a before comparing with one fixed
         * pattern, so the sign bits of both halves are ignored; isFiniteSize and isInfiniteSize
         * are exact complements for every input.
         */
        fun isFiniteSize(size: di.d_2): Boolean {
            return (0x7FFFFFFF7FFFFFFFL and size.a) != 0x7FC000007FC00000L
        }

        fun isInfiniteSize(size: di.d_2): Boolean {
            return (0x7FFFFFFF7FFFFFFFL and size.a) == 0x7FC000007FC00000L
        }

        /** Reads the main-axis extent from the packed size of the measured item. */
        fun extractLength(item: LazyGridItemInfo, orientation: O3.M0_2): Int {
            val packed = (item as LazyGridItemInfo).u
            // Vertical takes the low 32 bits and any other orientation takes the high 32 bits.
            // Example: packed = (120L shl 32) or 48L gives 48 for Vertical and 120 otherwise.
            return (if (orientation == O3.M0_2.Vertical) packed and 0xffffffffL else packed shr 32).toInt()
        }

        /**
         * Reads a type tag with L5.o_2.b; for either of the two accepted tags the numeric part
         * from L5.o_2.c is returned, and any other tag falls back to 12f.
         */
        fun resolveCornerRadius(value: Long): Float {
            val type: Long = L5.o_2.b(value)
            return if (L5.p_2.a(type, 4294967296L)) {
                L5.o_2.c(value)
            } else if (L5.p_2.a(type, 8589934592L)) {
                L5.o_2.c(value)
            } else {
                12.0f
            }
        }

        /**
         * Loops until index lies strictly between reader.v and reader.u, or until both index and
         * reader.v are 0. Each pass calls reader.M(), then applier.g() only when
         * reader.y(reader.v) is true, then reader.j(). Both bounds are read again at the top of
         * every pass, so the loop ends only once those calls move reader.v or reader.u.
         */
        fun skipToIndex(reader: z4.c1_2, applier: z4.d_2, index: Int) {
            while (true) {
                val current = reader.v
                if ((index > current && index < reader.u) || (current == 0 && index == 0)) {
                    return
                }
                reader.M()
                if (reader.y(reader.v)) {
                    applier.g()
                }
                reader.j()
            }
        }

        /**
         * Maps ui_layout.reasoning_ui_layout one to one onto ReasoningLayout; a missing ui_layout,
         * a null layout or any value outside the four listed falls to UNSPECIFIED.
         */
        fun toReasoningLayout(response: AddResponseResponse): ReasoningLayout {
            val layout: ReasoningUiLayout? = response.ui_layout?.reasoning_ui_layout
            return when (layout) {
                ReasoningUiLayout.HEAVY -> ReasoningLayout.HEAVY
                ReasoningUiLayout.SPLIT -> ReasoningLayout.SPLIT
                ReasoningUiLayout.FUNCTION_CALL -> ReasoningLayout.FUNCTION_CALL
                ReasoningUiLayout.UNIFIED -> ReasoningLayout.UNIFIED
                null -> ReasoningLayout.UNSPECIFIED
                else -> ReasoningLayout.UNSPECIFIED
            }
        }

        /**
         * Same mapping as the AddResponseResponse overload, read from a Response instead.
         */
        fun toReasoningLayout(response: Response): ReasoningLayout {
            val layout: ReasoningUiLayout? = response.ui_layout?.reasoning_ui_layout
            return when (layout) {
                ReasoningUiLayout.HEAVY -> ReasoningLayout.HEAVY
                ReasoningUiLayout.SPLIT -> ReasoningLayout.SPLIT
                ReasoningUiLayout.FUNCTION_CALL -> ReasoningLayout.FUNCTION_CALL
                ReasoningUiLayout.UNIFIED -> ReasoningLayout.UNIFIED
                null -> ReasoningLayout.UNSPECIFIED
                else -> ReasoningLayout.UNSPECIFIED
            }
        }

        /**
         * Returns a Typeface only when one is available without waiting on another request: a
         * cache hit, or a blocking load that finishes in time. Cache hits also reach callback
         * through executor, loaded results go to callbackWrapper, and the non-blocking path
         * returns null on a miss after queuing a reply under the cache key.
         */
        fun loadFontFamily(
            context: Context,
            list: List<i6.d_2>,
            weight: Int,
            isBlocking: Boolean,
            timeout: Int,
            handler: Handler,
            callback: Ya.k0_2,
        ): Typeface? {
            // Cache hits post to callback through executor, and the timeout failure posts through
            // callbackWrapper.Z.
            val executor = l3.d_2(handler, 2)
            val callbackWrapper = Z7.m_2(16, callback, executor)
            var typeface: Typeface? = null
            if (isBlocking) {
                // Blocking mode takes exactly one request, and more than one throws before any
                // lookup; an empty list fails at list[0] with IndexOutOfBoundsException.
                if (list.size > 1) {
                    throw IllegalArgumentException("Fallbacks with blocking fetches are not supported for performance reasons")
                }
                val request = list[0]
                // The blocking key is built from weight and a one-element unmodifiable list, while
                // the non-blocking path passes the caller's list as is.
                val cacheKey = i6.g_2.a(weight, Collections.unmodifiableList(arrayListOf(request)))
                val cached = i6.g_2.a.c(cacheKey) as Typeface?
                if (cached != null) {
                    executor.execute(m3.g_2(15, callback, cached))
                    typeface = cached
                } else if (timeout == -1) {
                    val fontResult = i6.g_2.b(cacheKey, context, Collections.unmodifiableList(arrayListOf(request)), weight)
                    callbackWrapper.u(fontResult)
                    typeface = fontResult.a
                } else {
                    val task = i6.e_2(cacheKey, context, request, weight, 0)
                    try {
                        val future = i6.g_2.b.submit(task)
                        val loaded: Any?
                        try {
                            // A timeout is rethrown as InterruptedException so it joins real
                            // interruptions in the outer catch; an ExecutionException escapes as
                            // RuntimeException and is not caught here.
                            loaded = future.get(timeout.toLong(), TimeUnit.MILLISECONDS)
                        } catch (e: ExecutionException) {
                            throw RuntimeException(e)
                        } catch (e: InterruptedException) {
                            throw e
                        } catch (e: TimeoutException) {
                            throw InterruptedException("timeout")
                        }
                        val fontResult = loaded as i6.f_2
                        callbackWrapper.u(fontResult)
                        typeface = fontResult.a
                    } catch (e: InterruptedException) {
                        // Failure is reported with code -3 through callbackWrapper's executor, and
                        // typeface stays null for the return.
                        val failure = i6.a_2(callbackWrapper.Y as Ya.k0_2, -3, 0)
                        (callbackWrapper.Z as l3.d_2).execute(failure)
                    }
                }
                return typeface
            }
            val cacheKey = i6.g_2.a(weight, list)
            val cached = i6.g_2.a.c(cacheKey) as Typeface?
            if (cached != null) {
                executor.execute(m3.g_2(15, callback, cached))
                typeface = cached
            } else {
                // reply wraps callbackWrapper and is queued under cacheKey in i6.g_2.d. The lock
                // i6.g_2.c guards that map, so looking for an existing list and inserting a new
                // one happen as one step for concurrent callers.
                val reply = c3.k_2(callbackWrapper, 1)
                synchronized(i6.g_2.c) {
                    val pending = i6.g_2.d
                    @Suppress("UNCHECKED_CAST")
                    val waiting = pending.get(cacheKey) as ArrayList<Any>?
                    if (waiting != null) {
                        // A request for this font is already running; wait for its result.
                        waiting.add(reply)
                        return typeface
                    }
                    val replies = ArrayList<Any>()
                    replies.add(reply)
                    pending.put(cacheKey, replies)
                }
                // Only the first caller for a key reaches this point and starts a load; later
                // callers returned above after joining its list.
                val task = i6.e_2(cacheKey, context, list, weight, 1)
                val pool = i6.g_2.b
                val onLoaded = c3.k_2(cacheKey, 2)
                // The no-argument Handler constructor needs a Looper on the current thread, so
                // threads without one fall back to the main looper.
                val replyHandler = if (Looper.myLooper() == null) Handler(Looper.getMainLooper()) else Handler()
                // The runnable receives the task, the onLoaded object built for cacheKey and the
                // reply handler through its fields before it is queued on the pool.
                val runnable = Kb.c_2()
                runnable.Y = task
                runnable.Z = onLoaded
                runnable.E0 = replyHandler
                pool.execute(runnable)
            }
            // Null on the load path: a miss returns before the load finishes, and the result
            // arrives only through the queued reply.
            return typeface
        }

        /**
         * -1 and 0 match Activity.RESULT_OK and RESULT_CANCELED; any other code, including
         * app-defined ones, is printed as its number, so 5 gives "5".
         */
        fun resultCodeToString(code: Int): String = when (code) {
            -1 -> "RESULT_OK"
            0 -> "RESULT_CANCELED"
            else -> code.toString()
        }

        /**
         * Bits of defaults mark parameters to replace: 4 sets clip to elevation > 0, and 8 and
         * 0x10 swap ambientColor and spotColor for U4.G_2.a. Without bit 4, clip is false. When
         * elevation is not positive and clip is false the modifier comes back unchanged, so
         * elevation 0f with defaults 4 adds nothing. Otherwise one R4.r_2 element is appended with
         * x0.
         */
        fun withBorder(
            modifier: Modifier,
            elevation: Float,
            shape: Shape,
            ambientColor: Long,
            spotColor: Long,
            defaults: Int,
        ): Modifier {
            val clip = if ((defaults and 4) != 0) Dp.a(elevation, 0.0f) > 0 else false
            val ambient = if ((defaults and 8) != 0) U4.G_2.a else ambientColor
            val spot = if ((defaults and 0x10) != 0) U4.G_2.a else spotColor
            return if (Dp.a(elevation, 0.0f) <= 0 && !clip) modifier else modifier.x0(
                R4.r_2(elevation, shape, clip, ambient, spot),
            )
        }

        /**
         * Reads several colour fields from O1.c0(impl) and passes them, with the mask 65420, to
         * k9.a_2.s. The reads sit between impl.a0(652351176) and impl.q(false).
         */
        fun currentAppTheme(composer: Composer): app.ui6.S4_2 {
            val impl = composer as Composer
            impl.a0(652351176)
            val background = O1.c0(impl).d
            val colors = k9.a_2.s(
                O1.c0(impl).n,
                O1.c0(impl).b,
                0L,
                background,
                O1.c0(impl).k,
                O1.c0(impl).e,
                impl,
                65420,
            )
            impl.q(false)
            return colors
        }

        /**
         * The Nothing return type lets callers use it where an expression is expected, such as the
         * else branch of a when over field indices.
         */
        fun throwUnknownField(index: Int): Nothing =
            throw SerializationException("An unknown field for index $index")

        /**
         * Titles that are empty or whitespace-only yield null; the url is carried over as is,
         * blank or not.
         */
        fun toSource(link: SourceLink): SourceCard? =
            if (link.title.isBlank()) null else SourceCard(title = link.title, url = link.url)

        /**
         * Keeps input order and drops entries with blank titles: links titled "" and "Docs" give
         * one card titled "Docs".
         */
        fun toSources(list: List<SourceLink>): ArrayList<SourceCard> =
            ArrayList<SourceCard>().apply {
                list.forEach { link ->
                    toSource(link)?.let { add(it) }
                }
            }

        /**
         * Each element becomes the closed range a..b; equal ranges collapse in the resulting set,
         * and an element whose a exceeds b gives an empty range.
         */
        fun toRangeList(set: LinkedHashSet<rf.n_2>): Set<IntRange> =
            set.map { range -> range.a..range.b }.toSet()

        /**
         * Draws a badge that plays an animation when both animate and active are true, and shows a
         * static icon otherwise. The animation resource is picked by count. onAnimationEnd is
         * passed through z4.k_2.u first, and the result, not the raw lambda, keys and feeds the
         * effect.
         */
        @Suppress("UNCHECKED_CAST")
        fun AnimatedBadge(
            active: Boolean,
            count: Long?,
            animate: Boolean,
            onAnimationEnd: () -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as Composer
            impl.c0(262912607)
            // Each parameter owns a three-bit slot in changed, starting at bit 1: active 0xe,
            // count 0x70, animate 0x380, onAnimationEnd 0x1c00, modifier 0xe000. A slot whose low
            // bits in changed are zero is filled by asking impl: 4 when h, g or i returns true, 2
            // otherwise. A slot that is already set is taken from changed untouched.
            var dirty = if ((changed and 6) == 0) (if (impl.h(active)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(count)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.h(animate)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(onAnimationEnd)) 2048 else 1024)
            }
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (impl.g(modifier)) 16384 else 8192) else dirty
            // 0x2493 picks bit 0 and the lowest bit of each of the five slots; 9362 (0x2492)
            // matches only when every slot has that bit set and bit 0 is clear. Only then, and
            // only if impl.C() is also true, is the body replaced by impl.T().
            if ((dirtyAll and 0x2493) == 9362 && impl.C()) {
                impl.T()
            } else {
                val filled = S3.e1_2.c(modifier, 1.0f)
                val measurePolicy = S3.w_2.d(N4.c_2.a, false)
                val compositeKey = impl.T.hashCode()
                val locals = impl.m()
                val materialized = K8.g_2.C(filled, impl)
                val nodeFactory = n5.h_2.b
                // The layout node is emitted between impl.e0() and the final impl.q(true):
                // l(nodeFactory) when impl.S is true and o0() otherwise, followed by the measure
                // policy, locals, composite key and modifier setters in that order.
                impl.e0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.o0()
                }
                z4.k_2.v(measurePolicy, n5.h_2.f, impl)
                z4.k_2.v(locals, n5.h_2.e, impl)
                z4.k_2.l(impl, compositeKey, n5.h_2.g)
                z4.k_2.s(impl, n5.h_2.h)
                z4.k_2.v(materialized, n5.h_2.d, impl)
                val base = N4.p_2.x
                if (animate && active) {
                    impl.a0(1734929260)
                    // A count above 1 picks the first resource id; a null count or one of 1 or
                    // less picks the second.
                    val animationRes = if (count != null && count > 1L) 2131755011 else 2131755014
                    val composition = d3.d_2.W0(Z8.q(animationRes), impl)
                    val value = composition.value as V8.a_2?
                    impl.a0(1400141094)
                    val empty = z4.o_2.a
                    val animatable = D1_2.X(impl)
                    val latestOnEnd = z4.k_2.u(onAnimationEnd, impl)
                    if (value != null) {
                        impl.a0(-1746271574)
                        // The effect lambda is rebuilt when impl reports a change in the
                        // animatable, the composition value or the wrapped end callback; otherwise
                        // the stored one is reused.
                        val invalid = impl.g(animatable) or impl.i(value) or impl.g(latestOnEnd)
                        var cached = impl.N()
                        if (invalid || cached === empty) {
                            cached = se.a_2(animatable, value, latestOnEnd, null)
                            impl.l0(cached)
                        }
                        val effect = cached as Function2<Any?, Any?, Any?>
                        impl.q(false)
                        // Runs only once the composition value is non-null, so no effect is
                        // registered while it is still missing.
                        z4.N_2.f(value, effect, impl)
                    }
                    impl.q(false)
                    val currentComposition = composition.value as V8.a_2?
                    impl.a0(5004770)
                    val invalidProgress = impl.g(animatable)
                    var cachedProgress = impl.N()
                    // The progress getter depends only on animatable, so it is rebuilt only when
                    // that changes.
                    if (invalidProgress || cachedProgress === empty) {
                        cachedProgress = o2.c_2(animatable, 2)
                        impl.l0(cachedProgress)
                    }
                    val progress = cachedProgress as () -> Float
                    impl.q(false)
                    val fill = S3.e1_2.c(base, 1.0f)
                    impl.a0(1849434622)
                    var cachedSemantics = impl.N()
                    // Created on first use and never rebuilt, since only the empty-slot check
                    // applies.
                    if (cachedSemantics === empty) {
                        cachedSemantics = se.b_2(0)
                        impl.l0(cachedSemantics)
                    }
                    val semantics = cachedSemantics as (Any?) -> Unit
                    impl.q(false)
                    t0_2.m(
                        currentComposition, progress, U4.F_2.x(fill, semantics), false, false, false, false, 0, false,
                        null, null, null, false, false, null, 2, false, impl, 384, 196608, 98296,
                    )
                    impl.q(false)
                } else {
                    impl.a0(1735730517)
                    // Static branch: active picks between two icons and uses a fixed tint, while
                    // the inactive tint is read from the u4.z0_2.a local.
                    val icon = if (active) le.a_2.M else le.a_2.N
                    impl.a0(-2022214454)
                    val tint: Long
                    if (active) {
                        tint = Od.G_2.O
                    } else {
                        impl.a0(-1935568138)
                        tint = (impl.k(u4.z0_2.a) as Color).a
                        impl.q(false)
                    }
                    impl.q(false)
                    n2_2.S(icon, null, S3.e1_2.c(base, 1.0f), tint, false, impl, 432, 16)
                    impl.q(false)
                }
                impl.q(true)
            }
            // When impl.s() returns a scope, its d field receives an object holding the same
            // arguments and changed.
            val scope = impl.s()
            if (scope != null) {
                scope.d = M0.B_2(active, count, animate, onAnimationEnd, modifier, changed)
            }
        }

        /**
         * Shows, in order of preference, the image at imageUrl, initials built from a non-blank
         * name, or nothing. The shape slot (0xe000) is forced to 0x2000 rather than compared. When
         * defaults are applied the given shape is replaced by Ue.i_2.a if imageUrl is null or
         * Ue.i_2.b otherwise, and the resulting shape is used only by the initials branch.
         */
        fun ProfileAvatar(
            density: Density,
            imageUrl: String?,
            name: String?,
            modifier: Modifier,
            shape: b4.a_2?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as Composer
            impl.c0(-1761346637)
            var dirty = if ((changed and 6) == 0) (if (impl.g(density)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(imageUrl)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.g(name)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.g(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            val shapeUsed: b4.a_2?
            if ((dirty and 0x2493) == 9362 && impl.C()) {
                impl.T()
                shapeUsed = shape
            } else {
                impl.V()
                val dirtyShape: Int
                // Unless bit 0 of changed is set and impl.A() is false, the default shape
                // overrides the argument; both branches clear the shape slot from dirty.
                if ((changed and 1) != 0 && !impl.A()) {
                    impl.T()
                    dirtyShape = dirty and 0xe000.inv()
                    shapeUsed = shape
                } else {
                    val defaultShape: b4.f_2 = if (imageUrl == null) Ue.i_2.a else Ue.i_2.b
                    dirtyShape = dirty and 0xe000.inv()
                    shapeUsed = defaultShape
                }
                impl.r()
                val avatarColors = Ua.c_2.q(impl)
                if (imageUrl != null) {
                    impl.a0(-661834579)
                    val matrix = q9.c_2.q()
                    q9.c_2.H(matrix, 0.8f)
                    val colorFilter = U4.y(matrix)
                    val placeholder = Z4.c_2(avatarColors.b)
                    val contentScale = l5.u_2.Z
                    // ((dirtyShape shr 3) and 0x7e) moves the imageUrl and name slots down one
                    // place to the callee's first two slots: imageUrl's slot 0x70 lands in 0xe and
                    // name's slot 0x380 lands in 0x70.
                    v1.h_2.b(
                        imageUrl, name,
                        R4.h_2.b(
                            S3.e1_2.m(
                                K3.A_2.d(S3.w0_2.v(R4.h_2.a(modifier, 0.7f), 2.0f, 0.0f, 2), Color.e, Td.a_2.b(impl)),
                                density.A((impl.k(u4.v5_2.a) as TextStyle).a.b),
                            ),
                            Td.a_2.b(impl),
                        ),
                        placeholder, null, null, contentScale, colorFilter, impl,
                        ((dirtyShape shr 3) and 0x7e) or 0x1000, 6, 27632,
                    )
                    impl.q(false)
                } else if (name != null && !name.isBlank()) {
                    impl.a0(-661145697)
                    val initialsColors = Ua.c_2.q(impl)
                    a6.e_2.n(
                        S3.w0_2.x(modifier, 0.0f, 0.0f, 4.0f, 0.0f, 11), initialsColors, shapeUsed,
                        H4.k_2.c(-1076615947, C.o_2(name, 0), impl), impl, 3072,
                    )
                    impl.q(false)
                } else {
                    impl.a0(-660884305)
                    impl.q(false)
                }
            }
            val scope = impl.s()
            if (scope != null) {
                // The stored object carries shapeUsed, not the shape argument.
                scope.d = A0.e1_2(density, imageUrl, name, modifier, shapeUsed, changed, 2)
            }
        }

        /**
         * A chip with a text label and an icon, coloured from colors by selection state. The
         * interaction source is the value from impl.N() or, when that slot is empty, the one from
         * pc.a_2.f(impl).
         */
        fun ChipButton(
            selected: Boolean,
            label: String?,
            icon: le.b_2,
            onClick: () -> Unit,
            colors: TabColors,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as Composer
            impl.c0(-1420912605)
            var dirty = if ((changed and 6) == 0) (if (impl.h(selected)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(label)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The icon slot is compared with g when bit 0x200 of changed is clear, and with i
                // when it is set.
                dirty = dirty or (if (if ((changed and 0x200) == 0) impl.g(icon) else impl.i(icon)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(onClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.g(colors)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.g(modifier)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && impl.C()) {
                impl.T()
            } else {
                val contentColor = if (selected) colors.selectedContentColor else colors.unselectedContentColor
                impl.a0(1849434622)
                val cached = impl.N()
                val interactions = (if (cached === z4.o_2.a) pc.a_2.f(impl) else cached) as Q3.l
                impl.q(false)
                val chipModifier = R4.h_2.b(modifier, Td.a_2.a(impl)).x0(S3.e1_2.b)
                val text = H4.k_2.c(79306878, tabrow.l(0, contentColor, label), impl)
                val iconContent = H4.k_2.c(-1577699363, D1.l(10, icon, label), impl)
                val unselected = colors.unselectedContentColor
                // selected's slot stays in place, and onClick's slot (0x1c00) shifts down six bits
                // into slot 1 (0x70) of u4.d5_2.a; the constant supplies fixed flags for the
                // remaining slots.
                u4.d5_2.a(
                    selected, onClick, text, iconContent, chipModifier, false, colors.selectedContentColor, unselected,
                    interactions, impl, (dirty and 0xe) or 0x6000d80 or ((dirty shr 6) and 0x70),
                )
            }
            val scope = impl.s()
            if (scope != null) {
                scope.d = B.a_2(selected, label, icon, onClick, colors, modifier, changed)
            }
        }

        /**
         * Resolves defaults for a map marker, then delegates everything to MapPreviewContent with
         * null infoWindow and infoContent. Only state, icon, title, zIndex and onClick are ever
         * compared; the OR constants force every other slot to a fixed pattern: 0x36db0 covers
         * contentDescription to flat, 0x36c00000 covers infoWindowAnchor to snippet, and 6, 0x180
         * and 0xdb0000 cover tag, visible and the three info-window callbacks.
         */
        @Suppress("UNCHECKED_CAST")
        fun MapPreview(
            state: Fc.h0_2,
            contentDescription: String,
            alpha: Float,
            anchor: Long,
            draggable: Boolean,
            flat: Boolean,
            icon: Va.b_2?,
            infoWindowAnchor: Long,
            rotation: Float,
            snippet: String?,
            tag: Any?,
            title: String?,
            visible: Boolean,
            zIndex: Float,
            onClick: (Any?) -> Boolean,
            onInfoWindowClick: (Any?) -> Unit,
            onInfoWindowClose: (Any?) -> Unit,
            onInfoWindowLongClick: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val impl = composer as Composer
            impl.c0(122922304)
            val dirtyHead = (if ((changed and 6) == 0) changed or (if (impl.g(state)) 4 else 2) else changed) or 0x36db0
            val dirty = (if ((changed and 0x180000) == 0) dirtyHead or (if (impl.g(icon)) 1048576 else 524288) else dirtyHead) or 0x36c00000
            val dirtyStart = changed1 or 6
            var dirty1 = (if ((changed1 and 0x30) == 0) dirtyStart or (if (impl.g(title)) 32 else 16) else dirtyStart) or 0x180
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (impl.d(zIndex)) 2048 else 1024)
            }
            dirty1 = (if ((changed1 and 0x6000) == 0) dirty1 or (if (impl.i(onClick)) 16384 else 8192) else dirty1) or 0xdb0000
            var contentDescriptionArg = contentDescription
            var alphaArg = alpha
            var anchorArg = anchor
            var draggableArg = draggable
            var flatArg = flat
            var infoWindowAnchorArg = infoWindowAnchor
            var rotationArg = rotation
            var snippetArg = snippet
            var tagArg = tag
            var visibleArg = visible
            var onInfoWindowClickArg = onInfoWindowClick
            var onInfoWindowCloseArg = onInfoWindowClose
            var onInfoWindowLongClickArg = onInfoWindowLongClick
            if ((0x12492493 and dirty) == 306783378 && (0x492493 and dirty1) == 4793490 && impl.C()) {
                impl.T()
            } else {
                impl.V()
                if ((changed and 1) != 0 && !impl.A()) {
                    impl.T()
                } else {
                    // Defaults branch: the anchor, the info-window anchor, the three info-window
                    // callbacks and every other optional argument are replaced here whatever the
                    // caller passed; each callback is created once per slot and then reused.
                    anchorArg = B9.i_2.i(0.5f, 1.0f)
                    infoWindowAnchorArg = B9.i_2.i(0.5f, 0.0f)
                    val empty = z4.o_2.a
                    impl.a0(1095178310)
                    var cachedClick = impl.N()
                    if (cachedClick === empty) {
                        cachedClick = A.d_2(24)
                        impl.l0(cachedClick)
                    }
                    onInfoWindowClickArg = cachedClick as (Any?) -> Unit
                    var cachedClose = C.D_2.g(1095179782, impl, false)
                    if (cachedClose === empty) {
                        cachedClose = A.d_2(25)
                        impl.l0(cachedClose)
                    }
                    onInfoWindowCloseArg = cachedClose as (Any?) -> Unit
                    var cachedLongClick = C.D_2.g(1095181382, impl, false)
                    if (cachedLongClick === empty) {
                        cachedLongClick = A.d_2(26)
                        impl.l0(cachedLongClick)
                    }
                    onInfoWindowLongClickArg = cachedLongClick as (Any?) -> Unit
                    impl.q(false)
                    visibleArg = true
                    snippetArg = null
                    tagArg = null
                    contentDescriptionArg = ""
                    rotationArg = 0.0f
                    draggableArg = false
                    flatArg = false
                    alphaArg = 1.0f
                }
                impl.r()
                // dirty and 0x7ffffffe, and dirty1 and 0x1fffffe, clear bit 0 of each mask before
                // the call; the parameter order matches MapPreviewContent's first eighteen, so no
                // slot needs shifting.
                MapPreviewContent(
                    state, contentDescriptionArg, alphaArg, anchorArg, draggableArg, flatArg, icon, infoWindowAnchorArg,
                    rotationArg, snippetArg, tagArg, title, visibleArg, zIndex, onClick, onInfoWindowClickArg,
                    onInfoWindowCloseArg, onInfoWindowLongClickArg, null, null, impl,
                    dirty and 0x7ffffffe, dirty1 and 0x1fffffe,
                )
            }
            val scope = impl.s()
            if (scope != null) {
                // The stored object holds the resolved arguments, not the caller's originals.
                scope.d = Fc.f0_2(
                    state, contentDescriptionArg, alphaArg, anchorArg, draggableArg, flatArg, icon, infoWindowAnchorArg,
                    rotationArg, snippetArg, tagArg, title, visibleArg, zIndex, onClick, onInfoWindowClickArg,
                    onInfoWindowCloseArg, onInfoWindowLongClickArg, changed, changed1,
                )
            }
        }

        /**
         * Emits one marker node through an Fc.t_2 applier. Its twenty parameters take ten slots in
         * each mask, and infoWindow and infoContent are forced by 0x36000000. A cached Fc.e0_2
         * factory capturing all values creates the node, and after that each property is pushed
         * into it by its own z4.k_2.y call.
         */
        fun MapPreviewContent(
            state: Fc.h0_2,
            contentDescription: String?,
            alpha: Float,
            anchor: Long,
            draggable: Boolean,
            flat: Boolean,
            icon: Va.b_2?,
            infoWindowAnchor: Long,
            rotation: Float,
            snippet: String?,
            tag: Any?,
            title: String?,
            visible: Boolean,
            zIndex: Float,
            onClick: (Any?) -> Boolean,
            onInfoWindowClick: (Any?) -> Unit,
            onInfoWindowClose: (Any?) -> Unit,
            onInfoWindowLongClick: (Any?) -> Unit,
            infoWindow: ((Any?, Any?, Any?) -> Unit)?,
            infoContent: ((Any?, Any?, Any?) -> Unit)?,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val impl = composer as Composer
            impl.c0(1052021632)
            var dirty = if ((changed and 6) == 0) (if (impl.g(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(contentDescription)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.d(alpha)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.f(anchor)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.h(draggable)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.h(flat)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.g(icon)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.f(infoWindowAnchor)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.d(rotation)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.g(snippet)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.i(tag)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.g(title)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (impl.h(visible)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (impl.d(zIndex)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (impl.i(onClick)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (impl.i(onInfoWindowClick)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (impl.i(onInfoWindowClose)) 1048576 else 524288)
            }
            dirty1 = (if ((changed1 and 0xc00000) == 0) dirty1 or (if (impl.i(onInfoWindowLongClick)) 8388608 else 4194304) else dirty1) or 0x36000000
            val infoWindowUsed: ((Any?, Any?, Any?) -> Unit)?
            val infoContentUsed: ((Any?, Any?, Any?) -> Unit)?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 && impl.C()) {
                impl.T()
                infoWindowUsed = infoWindow
                infoContentUsed = infoContent
            } else {
                impl.V()
                val empty = z4.o_2.a
                // infoWindow and infoContent survive only when bit 0 of changed is set and
                // impl.A() is false; otherwise both become null here, so values passed for them
                // are dropped.
                if ((changed and 1) != 0 && !impl.A()) {
                    impl.T()
                    infoWindowUsed = infoWindow
                    infoContentUsed = infoContent
                } else {
                    infoContentUsed = null
                    infoWindowUsed = null
                }
                impl.r()
                val applier = impl.a
                val mapApplier: Fc.t_2? = if (applier is Fc.t_2) applier else null
                val compositionContext = z4.k_2.t(impl)
                impl.a0(-1882686388)
                // invalid holds when any compared slot carries the 4 flag (for example (dirty and
                // 0x70) == 32 for contentDescription), when impl.i reports a change in the
                // applier, tag or composition context, or when state changed. For state a slot
                // showing 4 counts directly, and a slot of 0 or one with bit 3 set falls back to
                // impl.g(state).
                val invalid = ((dirty1 and 0x70000000) == 536870912) or (
                    ((dirty and 0x70000000) == 536870912) or (
                        impl.i(mapApplier) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or
                            ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
                            ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576) or
                            ((0x1c00000 and dirty) == 8388608) or
                            ((((dirty and 0xe) xor 6) > 4 && impl.g(state)) || (dirty and 6) == 4) or
                            ((0xe000000 and dirty) == 67108864)
                        ) or ((dirty1 and 0x70) == 32) or ((dirty1 and 0x380) == 256) or
                        ((dirty1 and 0x1c00) == 2048) or impl.i(tag) or impl.i(compositionContext) or
                        ((0xe000 and dirty1) == 16384) or ((0x70000 and dirty1) == 131072) or
                        ((0x380000 and dirty1) == 1048576) or ((0x1c00000 and dirty1) == 8388608) or
                        ((0xe000000 and dirty1) == 67108864)
                    )
                var cached = impl.N()
                if (invalid || cached === empty) {
                    // Fc.e0_2 captures every current value, and it is stored so the node can be
                    // created from it when impl.S is true.
                    val markerFactory = Fc.e0_2(
                        mapApplier, tag, compositionContext, state, onClick, onInfoWindowClick, onInfoWindowClose,
                        onInfoWindowLongClick, infoWindowUsed, infoContentUsed, contentDescription, alpha, anchor,
                        draggable, flat, icon, infoWindowAnchor, rotation, snippet, title, visible, zIndex,
                    )
                    impl.l0(markerFactory)
                    cached = markerFactory
                }
                @Suppress("UNCHECKED_CAST")
                val factory = cached as () -> Any?
                impl.q(false)
                // With any applier other than Fc.t_2 this ends in z4.k_2.m() followed by a
                // NullPointerException, so the marker can only be composed under that applier.
                if (applier !is Fc.t_2) {
                    z4.k_2.m()
                    throw NullPointerException()
                }
                impl.Y()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.o0()
                }
                // Each property gets its own setter from A0.f1_2 with a distinct index from 6 to
                // 24, applied through z4.k_2.y; contentDescription has no setter and reaches the
                // node only through the factory.
                z4.k_2.y(onClick, A0.f1_2(14), impl)
                z4.k_2.y(onInfoWindowClick, A0.f1_2(15), impl)
                z4.k_2.y(onInfoWindowClose, A0.f1_2(16), impl)
                z4.k_2.y(onInfoWindowLongClick, A0.f1_2(17), impl)
                z4.k_2.y(infoContentUsed, A0.f1_2(18), impl)
                z4.k_2.y(infoWindowUsed, A0.f1_2(19), impl)
                z4.k_2.y(alpha, A0.f1_2(20), impl)
                // Both anchors arrive as packed Longs and are wrapped in Offset before being
                // handed to their setters.
                z4.k_2.y(Offset(anchor), A0.f1_2(21), impl)
                z4.k_2.y(draggable, A0.f1_2(22), impl)
                z4.k_2.y(flat, A0.f1_2(23), impl)
                z4.k_2.y(icon, A0.f1_2(24), impl)
                z4.k_2.y(Offset(infoWindowAnchor), A0.f1_2(6), impl)
                // The position is read from state.a.value, which must hold a LatLng or the cast
                // throws.
                z4.k_2.y(state.a.value as LatLng, A0.f1_2(7), impl)
                z4.k_2.y(rotation, A0.f1_2(8), impl)
                z4.k_2.y(snippet, A0.f1_2(9), impl)
                z4.k_2.y(tag, A0.f1_2(10), impl)
                z4.k_2.y(title, A0.f1_2(11), impl)
                z4.k_2.y(visible, A0.f1_2(12), impl)
                z4.k_2.y(zIndex, A0.f1_2(13), impl)
                impl.q(true)
            }
            val scope = impl.s()
            if (scope != null) {
                scope.d = Fc.d0_2(
                    state, contentDescription, alpha, anchor, draggable, flat, icon, infoWindowAnchor, rotation,
                    snippet, tag, title, visible, zIndex, onClick, onInfoWindowClick, onInfoWindowClose,
                    onInfoWindowLongClick, infoWindowUsed, infoContentUsed, changed, changed1,
                )
            }
        }

        /**
         * Shows media through k3.d_2.B, optionally wrapped in click and long-click handling. Bits
         * 2, 4, 8 and 0x10 of defaults ask for the plain modifier N4.p_2.x, content scale
         * l5.u_2.Y, no click handler and no long-click handler; a defaulted slot is marked as
         * fixed in dirty instead of being compared. flag's slot is always forced by 0x30000.
         */
        @Suppress("UNCHECKED_CAST")
        fun MediaPreview(
            media: MediaItem,
            modifier: Modifier?,
            contentScale: l5.v_2?,
            onClick: ((Any?) -> Unit)?,
            onLongClick: ((Any?, Any?, Any?) -> Unit)?,
            flag: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val impl = composer as Composer
            impl.c0(-1957677290)
            var dirty = if ((changed and 6) == 0) (if (impl.g(media)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            var modifierArg = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(modifier)) 32 else 16)
            }
            val scaleDefault = defaults and 4
            var scaleArg = contentScale
            if (scaleDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.g(contentScale)) 256 else 128)
            }
            val clickDefault = defaults and 8
            var onClickArg = onClick
            if (clickDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(onClick)) 2048 else 1024)
            }
            val longClickDefault = defaults and 0x10
            var onLongClickArg = onLongClick
            if (longClickDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.i(onLongClick)) 16384 else 8192)
            }
            var flagArg = flag
            val dirtyAll = dirty or 0x30000
            if ((0x12493 and dirtyAll) == 74898 && impl.C()) {
                impl.T()
            } else {
                val base: Modifier = N4.p_2.x
                if (modifierDefault != 0) {
                    modifierArg = base
                }
                if (scaleDefault != 0) {
                    scaleArg = l5.u_2.Y
                }
                if (clickDefault != 0) {
                    onClickArg = null
                }
                if (longClickDefault != 0) {
                    onLongClickArg = null
                }
                impl.a0(1849434622)
                var cached = impl.N()
                val empty = z4.o_2.a
                if (cached === empty) {
                    // Created once, holding the value from z4.k_2.n(null), and shared by the
                    // onPlaced callback and the long-click action, both of which are built from
                    // it.
                    cached = z4.k_2.n(null)
                    impl.l0(cached)
                }
                val boundsState = cached as MutableState
                impl.q(false)
                z4.k_2.f(Od.u_2.a, null, impl, 0, 1).value
                impl.a0(-132172780)
                val contentModifier: Modifier?
                if (onClickArg == null && onLongClickArg == null) {
                    contentModifier = modifierArg
                } else {
                    impl.a0(5004770)
                    var cachedPlaced = impl.N()
                    if (cachedPlaced === empty) {
                        cachedPlaced = A.s_2(boundsState, 11)
                        impl.l0(cachedPlaced)
                    }
                    val onPlaced = cachedPlaced as (Any?) -> Unit
                    impl.q(false)
                    val placed = l5.t0_2.g(modifierArg, 50L, 50L, onPlaced)
                    val indication = impl.k(K3.A0_2.a) as K3.y0
                    impl.a0(-132157173)
                    var clickAction: (() -> Unit)?
                    if (onClickArg == null) {
                        clickAction = null
                    } else {
                        impl.a0(-1633490746)
                        // (dirtyAll and 0xe) == 4 means media's slot carries the 4 flag, so the
                        // click lambda is rebuilt for a new media item as well as for a new
                        // onClick.
                        val invalid = impl.g(onClickArg) or ((dirtyAll and 0xe) == 4)
                        var cachedClick = impl.N()
                        if (invalid || cachedClick === empty) {
                            cachedClick = A.P(20, onClickArg, media)
                            impl.l0(cachedClick)
                        }
                        clickAction = cachedClick as () -> Unit
                        impl.q(false)
                    }
                    impl.q(false)
                    impl.a0(-132157601)
                    // The Qe.x_2 fallback fills the click action when only onLongClick was given,
                    // so K3.N_2.e receives two non-null actions.
                    if (clickAction == null) {
                        impl.a0(1849434622)
                        var cachedNoClick = impl.N()
                        if (cachedNoClick === empty) {
                            cachedNoClick = Qe.x_2(19)
                            impl.l0(cachedNoClick)
                        }
                        clickAction = cachedNoClick as () -> Unit
                        impl.q(false)
                    }
                    impl.q(false)
                    impl.a0(-132154513)
                    var longClickAction: (() -> Unit)?
                    if (onLongClickArg == null) {
                        longClickAction = null
                    } else {
                        impl.a0(-1224400529)
                        // Rebuilt when the media, onLongClick or content-scale slot carries the 4
                        // flag, since the action captures all three along with boundsState.
                        val invalid = ((dirtyAll and 0xe) == 4) or ((dirtyAll and 0xe000) == 16384) or
                            ((dirtyAll and 0x380) == 256)
                        var cachedLongClick = impl.N()
                        if (invalid || cachedLongClick === empty) {
                            cachedLongClick = I3.Q_2(boundsState, onLongClickArg, media, scaleArg, 2)
                            impl.l0(cachedLongClick)
                        }
                        longClickAction = cachedLongClick as () -> Unit
                        impl.q(false)
                    }
                    impl.q(false)
                    impl.a0(-132155065)
                    if (longClickAction == null) {
                        impl.a0(1849434622)
                        var cachedNoLongClick = impl.N()
                        if (cachedNoLongClick === empty) {
                            cachedNoLongClick = Qe.x_2(20)
                            impl.l0(cachedNoLongClick)
                        }
                        longClickAction = cachedNoLongClick as () -> Unit
                        impl.q(false)
                    }
                    impl.q(false)
                    contentModifier = K3.N_2.e(
                        placed, null, indication, false, B9.i_2.M(impl, 2131823867), longClickAction, clickAction, 412,
                    )
                }
                impl.q(false)
                var palette = impl.k(Td.c_2.a) as Td.b_2?
                if (palette == null) {
                    val factory = impl.k(Td.c_2.b) as Td.d_2
                    val theme = impl.k(Od.I_2.a) as Od.H_2?
                    palette = factory.a(theme ?: d3.d_2.N0(impl), impl)
                }
                @Suppress("UNUSED_VARIABLE")
                val background = palette.n
                impl.a0(-132136940)
                impl.q(false)
                // The mask keeps media's slot and moves content scale's slot (0x380) up six bits
                // into 0xe000 for the callee; base is appended to the content modifier with x0.
                k3.d_2.B(
                    media, contentModifier!!.x0(base), null, null, scaleArg, null, null, impl,
                    (dirtyAll and 0xe) or ((dirtyAll shl 6) and 0xe000), 108,
                )
                flagArg = false
            }
            val scope = impl.s()
            if (scope != null) {
                scope.d = A0.S0_2(media, modifierArg, scaleArg, onClickArg, onLongClickArg, flagArg, changed, defaults, 2)
            }
        }

        /**
         * Reads the current View and Density from composition locals and hands them, with
         * callback, to ViewBinder. callback's slot (0xe) moves up six bits into 0x380, the slot of
         * ViewBinder's third parameter.
         */
        fun ComposeViewHost(
            callback: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as Composer
            impl.c0(-1646555525)
            val dirty = if ((changed and 6) == 0) (if (impl.i(callback)) 4 else 2) or changed else changed
            // impl.Q receives bit 0 and whether callback's slot is anything other than 2; when it
            // returns false, only impl.T() runs.
            if (impl.Q(dirty and 1, (dirty and 3) != 2)) {
                ViewBinder(
                    impl.k(AndroidCompositionLocals_androidKt.f) as View,
                    impl.k(o5.q0.h) as Density,
                    callback,
                    impl,
                    (dirty shl 6) and 0x380,
                )
            } else {
                impl.T()
            }
            val scope = impl.s()
            if (scope != null) {
                scope.d = G0.I_2(changed, 7, callback)
            }
        }

        /**
         * Resolves the style, indicator and decoration, turns the style into TabColors, and calls
         * TabRowContent. Bit 0x20 of defaults asks for the indicator tabrow.b_2.Z and bit 0x80 for
         * TabStyle.Default. In the defaults branch the decoration is always tabrow.e_2.a, even
         * when tabDecoration was passed.
         */
        fun TabRow(
            selectedIndex: Int,
            tabs: Iterable<*>,
            tabLabel: (Any?, Any?, Any?) -> Unit,
            onTabClick: (Any?, Any?) -> Unit,
            modifier: Modifier,
            tabIndicator: ((Any?, Any?, Any?) -> Unit)?,
            tabDecoration: ((Any?, Any?, Any?, Any?, Any?) -> Unit)?,
            style: TabStyle?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val impl = composer as Composer
            impl.c0(315520107)
            var dirty = if ((changed and 6) == 0) (if (impl.e(selectedIndex)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // tabs is compared with g when bit 0x40 of changed is clear and with i when it is
                // set; TabRowContent applies the same rule.
                dirty = dirty or (if (if ((changed and 0x40) == 0) impl.g(tabs) else impl.i(tabs)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(tabLabel)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(onTabClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.g(modifier)) 16384 else 8192)
            }
            var indicator = tabIndicator
            if ((0x30000 and changed) == 0) {
                val indicatorFlag = if ((defaults and 0x20) == 0) {
                    if (impl.i(tabIndicator)) 131072 else 65536
                } else {
                    65536
                }
                dirty = dirty or indicatorFlag
            }
            // 0x180000 forces the decoration slot; with a defaulted style, 0xd80000 forces the
            // style slot as well.
            var dirtyAll = 0x180000 or dirty
            val styleDefault = defaults and 0x80
            if (styleDefault != 0) {
                dirtyAll = 0xd80000 or dirty
            } else if ((0xc00000 and changed) == 0) {
                // The style slot is compared by ordinal, with -1 standing for a null style.
                dirtyAll = dirtyAll or (if (impl.e(style?.ordinal ?: -1)) 8388608 else 4194304)
            }
            val decoration: ((Any?, Any?, Any?, Any?, Any?) -> Unit)?
            val styleArg: TabStyle?
            if ((0x492493 and dirtyAll) == 4793490 && impl.C()) {
                impl.T()
                decoration = tabDecoration
                styleArg = style
            } else {
                impl.V()
                if ((changed and 1) != 0 && !impl.A()) {
                    impl.T()
                    if ((defaults and 0x20) != 0) {
                        dirtyAll = dirtyAll and 0x70000.inv()
                    }
                    decoration = tabDecoration
                    styleArg = style
                } else {
                    if ((defaults and 0x20) != 0) {
                        indicator = tabrow.b_2.Z
                        dirtyAll = dirtyAll and 0x70000.inv()
                    }
                    val defaultDecoration = tabrow.e_2.a
                    if (styleDefault != 0) {
                        styleArg = TabStyle.Default
                        decoration = defaultDecoration
                    } else {
                        styleArg = style
                        decoration = defaultDecoration
                    }
                }
                impl.r()
                impl.a0(54395972)
                // styleArg must be non-null here. Only ordinals 0 and 1 have colours, and any
                // other ordinal throws the value returned by pc.a_2.p.
                val ordinal = styleArg!!.ordinal
                val colors: TabColors
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw pc.a_2.p(734924579, impl, false)
                    }
                    impl.a0(734938430)
                    val selectedColor = O1.c0(impl).f
                    val unselectedColor = O1.c0(impl).b
                    val indicatorColor = O1.c0(impl).b
                    impl.a0(675847507)
                    val containerColor: Long
                    // Container colour: a fixed colour when Od.I_2.a(impl) is true, otherwise
                    // palette.k from the current palette, each passed through Color.b with 0.5f.
                    if (Od.I_2.a(impl)) {
                        containerColor = Color.b(U4.F_2.d(4282992969L), 0.5f)
                    } else {
                        var palette = impl.k(Td.c_2.a) as Td.b_2?
                        if (palette == null) {
                            val factory = impl.k(Td.c_2.b) as Td.d_2
                            var theme = impl.k(Od.I_2.a) as Od.H_2?
                            if (theme == null) {
                                impl.a0(1295570122)
                                val inInspection = impl.k(ui.compose.host.E0_2.a) as Boolean
                                impl.q(false)
                                theme = if (inInspection) {
                                    Od.H_2.STANDARD
                                } else if (c.b_2.C(impl, 1295571704, impl, false)) {
                                    Od.H_2.LIGHTS_OUT
                                } else {
                                    Od.H_2.STANDARD
                                }
                            }
                            palette = factory.a(theme, impl)
                        }
                        containerColor = Color.b(palette.k, 0.5f)
                    }
                    impl.q(false)
                    colors = TabColors(selectedColor, unselectedColor, indicatorColor, containerColor)
                    impl.q(false)
                } else {
                    // Ordinal 0 draws all four colours from O1.c0(impl), with the indicator and
                    // container sharing one derived value.
                    impl.a0(734925829)
                    val selectedColor = O1.c0(impl).c_3
                    val unselectedColor = O1.c0(impl).d
                    val indicatorColor = Color.b(O1.c0(impl).k, 0.5f)
                    val containerColor = Color.b(O1.c0(impl).k, 0.5f)
                    colors = TabColors(selectedColor, unselectedColor, indicatorColor, containerColor)
                    impl.q(false)
                }
                impl.q(false)
                // TabRowContent inserts colors as slot 4, so slots 0 to 3 stay put through 0x1ffe
                // and the rest move up three bits: modifier from 0xe000 to 0x70000, indicator from
                // 0x70000 to 0x380000, and decoration from 0x380000 to 0x1c00000. The style slot
                // is dropped, and the colors slot is left zero so the callee compares it.
                val shifted = dirtyAll shl 3
                TabRowContent(
                    selectedIndex, tabs, tabLabel, onTabClick, colors, modifier, indicator, decoration, impl,
                    (dirtyAll and 0x1ffe) or (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000),
                )
            }
            val scope = impl.s()
            if (scope != null) {
                scope.d = tabrow.k_2(
                    selectedIndex, tabs, tabLabel, onTabClick, modifier, indicator, decoration, styleArg, changed, defaults,
                )
            }
        }

        /**
         * Lays out the tab row at TabDimensions.height with the container colour from colors. The
         * indicator slot draws for selectedIndex, and the tabs slot receives every tab along with
         * the label, indicator, decoration and click callbacks. The slots run from 0xe for
         * selectedIndex through to 0x1c00000 for tabDecoration, in parameter order.
         */
        fun TabRowContent(
            selectedIndex: Int,
            tabs: Iterable<*>,
            tabLabel: (Any?, Any?, Any?) -> Unit,
            onTabClick: (Any?, Any?) -> Unit,
            colors: TabColors,
            modifier: Modifier,
            tabIndicator: ((Any?, Any?, Any?) -> Unit)?,
            tabDecoration: ((Any?, Any?, Any?, Any?, Any?) -> Unit)?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as Composer
            impl.c0(1319628295)
            var dirty = if ((changed and 6) == 0) (if (impl.e(selectedIndex)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) impl.g(tabs) else impl.i(tabs)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(tabLabel)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(onTabClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.g(colors)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.g(modifier)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (impl.i(tabIndicator)) 1048576 else 524288)
            }
            val dirtyAll = if ((0xc00000 and changed) == 0) dirty or (if (impl.i(tabDecoration)) 8388608 else 4194304) else dirty
            if ((dirtyAll and 0x492493) == 4793490 && impl.C()) {
                impl.T()
            } else {
                impl.V()
                // The restore branch only calls impl.T(); unlike the wrappers there are no
                // defaults to resolve, so both paths continue to the same layout.
                if ((changed and 1) != 0 && !impl.A()) {
                    impl.T()
                }
                impl.r()
                val rowModifier = R4.h_2.b(S3.e1_2.e(modifier, TabDimensions.height), Td.a_2.a(impl))
                val indicatorSlot = H4.k_2.c(-300743095, tabrow.m_2(selectedIndex, colors, 0), impl)
                val dividerSlot = tabrow.e_2.b
                val tabsSlot = H4.k_2.c(
                    -1452032545,
                    tabrow.o_2(tabs, selectedIndex, tabLabel, tabIndicator, tabDecoration, onTabClick, colors),
                    impl,
                )
                // (dirtyAll and 0xe) keeps selectedIndex's slot for I7.j.k, and 0x1b6000 fixes the
                // flags of the other slots.
                I7.j.k(
                    selectedIndex, rowModifier, colors.containerColor, 0L, indicatorSlot, dividerSlot, tabsSlot, impl,
                    (dirtyAll and 0xe) or 0x1b6000, 8,
                )
            }
            val scope = impl.s()
            if (scope != null) {
                scope.d = Te.k_2(
                    selectedIndex, tabs, tabLabel, onTabClick, colors, modifier, tabIndicator, tabDecoration, changed,
                )
            }
        }

        /**
         * Caches a c4.e1_2 built from view and callback, then passes it to z4.N_2.a along with
         * view and density. The cached object is rebuilt when impl.i reports a different view or
         * when callback's slot carries the 4 flag; a new density alone does not rebuild it.
         */
        @Suppress("UNCHECKED_CAST")
        fun ViewBinder(
            view: View,
            density: Density,
            callback: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as Composer
            impl.c0(-1319522472)
            var dirty = if ((changed and 6) == 0) (if (impl.i(view)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(density)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(callback)) 256 else 128)
            }
            // 0x93 covers bit 0 and the lowest bits of the view, density and callback slots; 146
            // (0x92) means all three bits are set and bit 0 is clear, and only then does impl.Q
            // get false as its second argument.
            if (impl.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val invalid = impl.i(view) or ((dirty and 0x380) == 256)
                var cached = impl.N()
                if (invalid || cached === z4.o_2.a) {
                    cached = c4.e1_2(21, view, callback)
                    impl.l0(cached)
                }
                z4.N_2.a(view, density, cached as (Any?) -> Any?, impl)
            } else {
                impl.T()
            }
            val scope = impl.s()
            if (scope != null) {
                scope.d = s0.w_2(view, density, callback, changed, 6)
            }
        }

        /**
         * Text-only counterpart of ChipButton, with the same colour choice and interaction source,
         * rendered through u4.d5_2.c.
         */
        fun SelectableChip(
            selected: Boolean,
            text: String?,
            onClick: () -> Unit,
            colors: TabColors,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as Composer
            impl.c0(-980394355)
            var dirty = if ((changed and 6) == 0) (if (impl.h(selected)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.g(colors)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.g(modifier)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && impl.C()) {
                impl.T()
            } else {
                val contentColor = if (selected) colors.selectedContentColor else colors.unselectedContentColor
                impl.a0(1849434622)
                val cached = impl.N()
                val interactions = (if (cached === z4.o_2.a) pc.a_2.f(impl) else cached) as Q3.l
                impl.q(false)
                val chipModifier = R4.h_2.b(modifier, Td.a_2.a(impl)).x0(S3.e1_2.b)
                val label = H4.k_2.c(1816318183, tabrow.l(1, contentColor, text), impl)
                val unselected = colors.unselectedContentColor
                // onClick's slot (0x380) shifts down three bits into slot 1 (0x70) of the callee;
                // selected keeps slot 0, and the constant fixes the remaining flags.
                u4.d5_2.c(
                    selected, onClick, chipModifier, false, label, null, colors.selectedContentColor, unselected,
                    interactions, impl, (dirty and 0xe) or 0x6006000 or ((dirty shr 3) and 0x70),
                )
            }
            val scope = impl.s()
            if (scope != null) {
                scope.d = C.A_2(selected, text, onClick, colors, modifier, changed, 9)
            }
        }

        /**
         * Draws text whose size comes from app.conversation2.E0_2.a, built from two typography
         * sizes read from O1.o0(impl). Its colour is supplied by a cached producer rather than by
         * the style.
         */
        fun StyledLabel(
            text: String,
            color: Long,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as Composer
            impl.c0(724232933)
            var dirty = if ((changed and 6) == 0) changed or (if (impl.g(text)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.f(color)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && impl.C()) {
                impl.T()
            } else {
                val autoSize = app.conversation2.E0_2.a(4, O1.o0(impl).l.a.b, O1.o0(impl).j.a.b, 0L)
                val style = TextStyle.b(
                    O1.o0(impl).j, 0L, 0L, FontWeight.I0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211,
                )
                impl.a0(5004770)
                // (dirty and 0x70) == 32 is the 4 flag in color's slot; the producer is rebuilt
                // only then, so a new text alone does not recreate it.
                val invalid = (dirty and 0x70) == 32
                var cached = impl.N()
                if (invalid || cached === z4.o_2.a) {
                    cached = Q.c_2(color, 1)
                    impl.l0(cached)
                }
                val colorProducer = cached as U4.z_2
                impl.q(false)
                c4.o0_2.b(
                    text, null, style, null, 0, false, 1, 0, colorProducer, autoSize, impl,
                    (dirty and 0xe) or 0x180000, 186,
                )
            }
            val scope = impl.s()
            if (scope != null) {
                scope.d = Ue.o_2(text, color, changed, 1)
            }
        }

        /**
         * Does nothing without a trace; otherwise it hands the error to M4.e_2.c together with an
         * A1.f_2 built from anchor, reader and trace.
         */
        fun reportError(
            error: Throwable,
            trace: A4.K_2?,
            reader: z4.c1_2,
            anchor: z4.b_2,
        ) {
            if (trace != null) {
                M4.e_2.c(error, A1.f_2(anchor, reader, trace, 1))
            }
        }

        /**
         * Maps java.util.logging levels to android.util.Log priorities. Anything above INFO, such
         * as WARNING or SEVERE, gives 5 (WARN); exactly INFO gives 4 (INFO); and anything lower,
         * such as CONFIG or FINE, gives 3 (DEBUG).
         */
        fun toAndroidPriority(record: LogRecord): Int {
            val value = record.level.intValue()
            return when {
                value > Level.INFO.intValue() -> 5
                record.level.intValue() == Level.INFO.intValue() -> 4
                else -> 3
            }
        }

        fun newScopeHolder(
            trace: A4.K_2,
            reader: z4.c1_2,
        ): Z7.c_2 = Z7.c_2(trace, reader)

        /**
         * Adds three plugins to registry.s in a fixed order; only the first, m7.g_2, is given the
         * registry itself.
         */
        fun createMarkdownRenderer(context: Context): l7.B_2 {
            val builder = l7.B_2(context)
            val registry = builder.b
            val plugins = registry.s
            plugins.a(m7.g_2(plugins))
            registry.s.a(m7.i_2())
            registry.s.a(m7.o_2())
            return builder
        }

        fun intsEqual(first: Int, second: Int): Boolean = first == second

        /**
         * Produces a C-style escaped string. The ten listed control and quote bytes get backslash
         * escapes, other printable ASCII from 0x20 to 0x7e passes through, and everything else
         * becomes a three-digit octal escape. Example: byte 0x00 gives \000 and byte 0xFF gives
         * \377.
         */
        fun escapeBytes(bytes: androidx.glance.appwidget.protobuf.h_2): String {
            val sb = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val value = bytes.a(i)
                when (value.toInt()) {
                    7 -> sb.append("\\a")
                    8 -> sb.append("\\b")
                    9 -> sb.append("\\t")
                    10 -> sb.append("\\n")
                    11 -> sb.append("\\v")
                    12 -> sb.append("\\f")
                    13 -> sb.append("\\r")
                    34 -> sb.append("\\\"")
                    39 -> sb.append("\\'")
                    92 -> sb.append("\\\\")
                    else ->
                        if (value >= 0x20 && value <= 0x7e) {
                            sb.append(value.toInt().toChar())
                        } else {
                            // Octal escape of the byte.
                            sb.append('\\')
                            // toInt() sign-extends the byte, but masking with 3 keeps only bits 6
                            // and 7, so high-bit bytes still give exactly three octal digits: -1
                            // yields 3, 7 and 7.
                            sb.append((48 + (value.toInt() ushr 6 and 3)).toChar())
                            sb.append((48 + (value.toInt() ushr 3 and 7)).toChar())
                            sb.append((48 + (value.toInt() and 7)).toChar())
                        }
                }
            }
            return sb.toString()
        }

        fun getSourceParam(uri: Uri): String? {
            // getQueryParameter returns null when the query has no source key, and Android's Uri
            // throws UnsupportedOperationException for an opaque URI.
            return uri.getQueryParameter("source")
        }

        fun formatLabel(
            formatter: od.t_2,
            context: md.f_2,
            value: Double,
            axis: nd.e_2?,
        ): CharSequence {
            // An empty formatter result throws IllegalStateException through check, so empty
            // strings cannot be used to hide axis labels.
            val format = formatter.a(context, value)
            check(format.length > 0) {
                "`CartesianValueFormatter.format` returned an empty string. Use `HorizontalAxis.ItemPlacer` and `VerticalAxis.ItemPlacer`, not empty strings, to control which x and y values are labeled."
            }
            return format
        }

        /**
         * Compares the colorMode of the first two configurations in two bit groups, 0x3 and 0xC
         * (Configuration's wide-colour-gamut and HDR masks). For each group that differs,
         * configuration1's bits are ORed into configuration2, and nothing is ever cleared.
         * Example: low-group values 1 and 2 set bit 1 in configuration2 and leave its bit 0 as it
         * was.
         */
        fun mergeColorMode(
            configuration: Configuration,
            configuration1: Configuration,
            configuration2: Configuration,
        ) {
            val x = configuration.colorMode and 3
            val x2 = configuration1.colorMode and 3
            if (x != x2) {
                configuration2.colorMode = configuration2.colorMode or x2
            }
            val y = configuration.colorMode and 12
            val y2 = configuration1.colorMode and 12
            if (y != y2) {
                configuration2.colorMode = configuration2.colorMode or y2
            }
        }

        fun toKeyCode(event: KeyEvent): Long {
            return Ta.c_2.n(event.keyCode)
        }

        fun keyActionType(event: KeyEvent): Int {
            // KeyEvent.ACTION_DOWN (0) maps to 2 and ACTION_UP (1) to 1; any other action, such as
            // ACTION_MULTIPLE, maps to 0.
            return when (event.action) {
                0 -> 2
                1 -> 1
                else -> 0
            }
        }

        fun getUnicodeCharacter(event: KeyEvent): Int {
            // unicodeChar is 0 for keys that produce no character, so callers receive 0 in that
            // case.
            return event.unicodeChar
        }
    }
}
