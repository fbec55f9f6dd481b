package app.grok.chat

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.appcompat.widget.N0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException
import animation.AnimatedContents
import async.ContextSwitch
import brand.BrandColors
import buttons.ButtonVariant
import buttons.IconButtonRestart
import callbacks.EmptyStateRestart
import callbacks.ItemClick
import callbacks.ListingRestart
import callbacks.SearchContentRestart
import callbacks.SearchItemClick
import callbacks.ToggleClick
import callbacks.WeatherCardRestart
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.gms.internal.play_billing.E1_2
import com.google.android.gms.internal.play_billing.U0_2
import composables.ComposableBlock
import composables.ComposableLambdas
import composition.ComposeOps
import composition.Composers
import composition.UiComposer
import composition.UiComposerImpl
import controls.ControlsState
import controls.TopBarAction
import controls.TopBarTitle
import conversions.Temperatures
import details.WeatherDetailsRestart
import diagnostics.DebugProbe
import direction.LayoutDir
import dispatch.BackgroundDispatcher
import drawing.DrawOps
import drawing.DrawScopeSpec
import effects.ShimmerBrush
import emptystate.EmptyView
import fonts.FontWeights
import formats.DateFormats
import geometry.SizeRecord
import glyphs.Glyphs
import graphics.ColorValue
import graphics.GraphicsOps
import graphics.ShapeOutline
import graphics.ShapeSpec
import pellevo.WebSearchResult
import helpers.ComposeHelpers
import history.ConversationItem
import history.ConversationItemRestart
import history.ConversationTitleItem
import history.HistoryListContent
import history.HistoryListRestart
import history.HistorySearchState
import history.HistorySearchViewModel
import history.SearchEmpty
import history.SearchLoading
import history.SearchResults
import http.ParsedUrl
import http.UrlParser
import icons.IconSpec
import input.EventEffects
import input.InputEventWrapper
import joins.ListJoin
import labels.UnitLabelRestart
import lambdas.ItemClickLambda
import lambdas.KeyLambda
import lambdas.ListContentLambda
import lambdas.PairedContentLambda
import lambdas.TopBarRestart
import layout.AlignModifier
import layout.Arrangements
import layout.BoxContent
import layout.Boxes
import layout.Columns
import layout.FlowLayouts
import layout.PaddingSpec
import layout.Paddings
import layout.Rows
import layout.Sizes
import layouts.LayoutIds
import layouts.LayoutPolicy
import listing.ListingLayoutPolicy
import listing.ListingSlot
import listingstyle.ListingPadding
import markdown.MarkdownReplacer
import material.ColorTokens
import material.ControlColors
import material.Progress
import material.TextViews
import material.ThemeColors
import material.TopBars
import modifiers.Backgrounds
import modifiers.Clickables
import nodes.ModifierMaterializer
import palette.Palette
import palette.PaletteFactory
import palette.PaletteLocals
import phrases.Phrase
import preview.PreviewLocals
import requests.CheckRequest
import requests.Request
import requesttasks.CheckTask
import requesttasks.RequestTask
import rescompat.ColorCache
import rescompat.ColorCacheEntry
import rescompat.ColorInflater
import rescompat.ColorResources
import rescompat.ThemeKey
import restart.TitleRowRestart
import search.QueryText
import searchui.SearchResultsRestart
import semantics.NodeAction
import semantics.NodeActions
import semantics.NodeProperties
import semantics.SemanticsEntry
import shapes.RoundedShapes
import styles.ButtonShapeSpec
import styles.DefaultButtonShape
import styles.FilledButtonStyle
import styles.OutlinedButtonStyle
import styles.PlainButtonStyle
import support.Outlined
import system.SystemTheme
import tasks.ApplyTranslationsRunnable
import text.StyledText
import text.TextStyleSpec
import textselect.WordBoundaryHelper
import theme.BorderWidths
import theme.CornerSizes
import theme.ThemeMode
import theme.ThemeModeLocals
import theme.TypeScale
import theme.TypeScaleFactory
import theme.TypeScaleLocals
import tokens.ControlTokens
import translation.TranslationCompat
import translation.TranslationHost
import deflate.Alignments
import deflate.BaseModifier
import deflate.UiModifier
import uinode.LayoutDrawScope
import uinode.NodeSetters
import weather.DailyForecast
import weather.WeatherData
import widgets.ComposeWidgets
import work.TaskManager
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.BreakIterator
import java.time.Instant
import java.time.ZoneId
import java.util.function.Consumer
import kotlin.math.roundToInt
import runtime.endGroup
import runtime.startGroup
import runtime.currentLocals
import runtime.isSkipping
import runtime.defaultsInvalid
import runtime.changedBoolean
import runtime.changedInt
import runtime.getValue

/**
 * An abstract holder whose companion carries the shared static helpers. Subclasses supply the
 * UTF-8 codec and the compare-and-set node operations declared at the bottom.
 */
abstract class GrokChatUiUtils {
    companion object {
        @JvmStatic
        fun colorStateListFor(context: Context, id: Int): ColorStateList? {
            val resources = context.resources
            val theme = context.theme
            // The cache key pairs the Resources and Theme objects, so different themes over the
            // same resources get separate per-id tables.
            val key = ThemeKey(resources, theme)
            var tintList: ColorStateList? = null
            synchronized(ColorCache.lock) {
                val availableDelegates = ColorCache.entries[key]
                // An empty table is treated the same as a missing one, and nothing is read from
                // it.
                if (availableDelegates != null && availableDelegates.size() > 0) {
                    val colorStateListCacheEntry = availableDelegates[id]
                    if (colorStateListCacheEntry != null) {
                        // An entry is reused only if its configuration is equal and its stored
                        // theme hash matches: 0 when there is no theme, otherwise
                        // theme.hashCode(). A locale or night-mode change produces a different
                        // configuration, so the entry is evicted and the color is rebuilt below.
                        if (colorStateListCacheEntry.configuration == resources.configuration && ((theme == null && colorStateListCacheEntry.themeHash == 0) || (theme != null && colorStateListCacheEntry.themeHash == theme.hashCode()))) {
                            tintList = colorStateListCacheEntry.colors
                        } else {
                            // Evicting the stale entry stops it from being returned again.
                            // tintList stays null, so the slow path below runs for this call.
                            availableDelegates.remove(id)
                        }
                    }
                }
            }
            // The slow path, reached on a cache miss or right after an eviction.
            if (tintList == null) {
                // Extract the theme attributes, if any, before attempting to read from the resources.
                val tv = ColorCache.typedValue.get()
                    ?: TypedValue().also {
                        ColorCache.typedValue.set(
                            it
                        )
                    }
                // resolveRefs = true follows attribute and resource references, so tv.type
                // describes the final resolved value rather than a reference.
                resources.getValue(id, tv, true)
                var inflated: ColorStateList? = null
                // Plain color ints, from TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT, have no XML
                // behind them. Only other value types are opened as XML and passed to
                // ColorInflater.
                if (tv.type < TypedValue.TYPE_FIRST_COLOR_INT || tv.type > TypedValue.TYPE_LAST_COLOR_INT) {
                    val file = resources.getXml(id)
                    try {
                        // Any exception during inflation is logged and swallowed. inflated stays
                        // null, and the framework path in the else branch takes over.
                        inflated = ColorInflater.inflate(resources, file, theme)
                    } catch (e: Exception) {
                        Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
                    }
                }
                // Only successful inflations are cached. Results from the framework fallback are
                // not stored in ColorCache, so they are fetched again on every call.
                if (inflated != null) {
                    synchronized(ColorCache.lock) {
                        var entries = ColorCache.entries[key]
                        // The first color stored for a Resources/Theme pair creates that pair's
                        // table lazily, still under the lock, so no other thread sees a half-built
                        // map entry.
                        if (entries == null) {
                            entries =
                                SparseArray()
                            ColorCache.entries[key] = entries
                        }
                        entries.append(
                            id,
                            ColorCacheEntry(
                                inflated,
                                key.resources.configuration,
                                theme
                            )
                        )
                        tintList = inflated
                    }
                } else {
                    // The fallback for plain color ints and for failed inflation. The framework
                    // resolves the value against the same theme.
                    tintList = ColorResources.getColorStateList(resources, id, theme)
                }
            }
            return tintList
        }

        @JvmStatic
        fun loadDrawableCompat(context: Context, id: Int): Drawable? {
            // Delegates straight to N0_2.b().c with the same context and id; this method adds no
            // caching or fallback of its own.
            return N0_2.b().c(context, id)
        }

        @JvmStatic
        fun faviconUrl(result: WebSearchResult): String {
            if (!result.favicon.isBlank()) {
                return result.favicon
            }
            val url = result.url
            var parsed: ParsedUrl? = null
            try {
                val parser = UrlParser()
                // Parsing with a null base means only absolute URLs can succeed. The parser
                // reports bad input with IllegalArgumentException, which is swallowed so that
                // parsed stays null.
                parser.parse(null, url)
                parsed = parser.build()
            } catch (e: IllegalArgumentException) {
            }
            if (parsed != null) {
                val host = parsed.host
                // A URL that parses but has no host also falls through to the empty string.
                if (host != null) {
                    return Outlined.concat(
                        "https://t3.gstatic.com/faviconV2?client=SOCIAL&type=FAVICON&fallback_opts=TYPE,SIZE,URL&url=https://",
                        host,
                        "&size=256"
                    )
                }
            }
            // The empty string tells the caller no favicon is available; this method does not
            // return null.
            return ""
        }

        @JvmStatic
        fun unwrapMotionEvent(event: InputEventWrapper): MotionEvent {
            // This is an unchecked cast: it throws ClassCastException if the wrapper holds
            // anything other than a MotionEvent.
            return event.nativeEvent as MotionEvent
        }

        /** Creates a new, empty file in the cache directory for a temporary font. */
        @JvmStatic
        fun createTempFile(context: Context): File? {
            // Without a cache directory no file can be created, so null is returned at once.
            val cacheDir = context.cacheDir ?: return null
            // The process id and thread id in the prefix keep concurrent callers in different
            // processes or threads from competing for the same names. The leading dot hides the
            // files from plain directory listings.
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            // Tries suffixes 0 through 99 in order. For example, if .font123-45-0 and
            // .font123-45-1 already exist, the third attempt creates .font123-45-2.
            for (attempt in 0 until 100) {
                val file = File(cacheDir, prefix + attempt)
                try {
                    // createNewFile is atomic and returns false when the name is taken, so a
                    // returned file is newly created for this caller. An IOException just moves on
                    // to the next suffix.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            // If all 100 names are taken or fail, the result is null, and callers must handle
            // that.
            return null
        }

        @JvmStatic
        fun findPreviousBreakOffset(breakIteratorHelper: WordBoundaryHelper, offset: Int): Int {
            var curr: Int
            if (breakIteratorHelper.isWordStart(breakIteratorHelper.preceding(offset))) {
                // checkOffset is called in both branches before any query is made at offset
                // itself.
                breakIteratorHelper.checkOffset(offset)
                curr = offset
                // Keeps moving back while curr is a word end or is not a word start. An offset
                // that is both, such as the boundary between two adjacent words, is passed over.
                while (curr != BreakIterator.DONE && (breakIteratorHelper.isWordEnd(
                        curr
                    ) || !breakIteratorHelper.isWordStart(
                        curr
                    ))
                ) {
                    curr = breakIteratorHelper.preceding(curr)
                }
            } else {
                breakIteratorHelper.checkOffset(offset)
                // If offset starts a punctuation run, sits on punctuation and does not end a run,
                // offset itself is the answer. Otherwise the previous boundary is used.
                curr = if (breakIteratorHelper.isPunctuationStart(offset)) {
                    if (breakIteratorHelper.isOnPunctuation(offset) && !breakIteratorHelper.isPunctuationEnd(offset)) {
                        offset
                    } else breakIteratorHelper.preceding(offset)
                } else if (breakIteratorHelper.isPunctuationEnd(offset)) {
                    breakIteratorHelper.preceding(offset)
                } else {
                    // Neither a word boundary nor a punctuation boundary applies here. DONE makes
                    // the function return offset unchanged.
                    BreakIterator.DONE
                }
            }

            return if (curr != BreakIterator.DONE) curr else offset
        }

        @JvmStatic
        fun findNextBreakOffset(breakIteratorHelper: WordBoundaryHelper, offset: Int): Int {
            var curr: Int
            if (breakIteratorHelper.isWordEnd(breakIteratorHelper.following(offset))) {
                breakIteratorHelper.checkOffset(offset)
                curr = offset
                // Advances while curr is not a word end or is also a word start, stopping at the
                // first boundary that only ends a word.
                while (curr != BreakIterator.DONE && (!breakIteratorHelper.isWordEnd(
                        curr
                    ) || breakIteratorHelper.isWordStart(
                        curr
                    ))
                ) {
                    curr = breakIteratorHelper.following(curr)
                }
            } else {
                breakIteratorHelper.checkOffset(offset)
                // The punctuation case mirrors the backward search. It stays at offset when offset
                // ends a punctuation run, sits on punctuation and does not start a run; otherwise
                // it steps to the next boundary.
                curr = if (breakIteratorHelper.isPunctuationEnd(offset)) {
                    if (breakIteratorHelper.isOnPunctuation(offset) && !breakIteratorHelper.isPunctuationStart(offset)) {
                        offset
                    } else breakIteratorHelper.following(offset)
                } else if (breakIteratorHelper.isPunctuationStart(offset)) {
                    breakIteratorHelper.following(offset)
                } else {
                    BreakIterator.DONE
                }
            }

            return if (curr != BreakIterator.DONE) curr else offset
        }

        @JvmStatic
        fun combineTwoByteUtf8(tb1: Int, tb2: Int): Int {
            // Packs a pending two-byte prefix of a multi-byte UTF-8 character into an int state.
            // The lead byte goes in the low byte, and the second byte sits in the next byte,
            // inverted by the XOR with the lead's sign extension. Returns -1 when the lead is
            // above -12 (0xF4, the highest valid lead) or the second byte is above -65 (0xBF, the
            // highest continuation byte). Example: lead -30 (0xE2) and second -126 (0x82) give
            // 32226 (0x7DE2), and (state shr 8).inv().toByte() recovers -126.
            return if (tb1 <= -12 && tb2 <= -65) (tb2 shl 8) xor tb1 else -1
        }

        @JvmStatic
        fun decodeTrailingUtf8(bytes: ByteArray, index: Int, limit: Int): Int {
            val first: Byte = bytes[index - 1]
            val length: Int = limit - index
            return if (length == 0) {
                // A lead above -12 can never start a valid character, so the state becomes -1
                // instead of a pending lead.
                if (first > -12) -1 else first.toInt()
            } else {
                if (length == 1) {
                    combineTwoByteUtf8(first.toInt(), bytes[index].toInt())
                } else if (length != 2) {
                    throw AssertionError()
                } else {
                    val second = bytes[index]
                    val third = bytes[index + 1]
                    if (first <= -12 && second <= -65 && third <= -65) (second.toInt() shl 8) xor first.toInt() xor (third.toInt() shl 16) else -1
                }
            }
        }

        @JvmStatic
        fun getTouchNavigationAxis(event: MotionEvent): Int {
            // Events from any other source are rejected before the device is looked up, so callers
            // must check the source first.
            if (!event.isFromSource(2097152)) {
                throw IllegalArgumentException("MotionEvent must be a touch navigation source")
            }
            val device = event.device
            if (device != null) {
                val xRange = device.getMotionRange(0)
                val yRange = device.getMotionRange(1)
                if (xRange != null && yRange == null) {
                    return 1
                }
                if (yRange != null && xRange == null) {
                    return 2
                }
                if (xRange != null && yRange != null) {
                    val width = xRange.range
                    val height = yRange.range
                    // A zero-length other axis counts as dominated without any division, which
                    // also avoids dividing by zero.
                    if (width > height && (height == 0.0f || width / height >= 5.0f)) {
                        return 1
                    }
                    if (height > width && (width == 0.0f || height / width >= 5.0f)) {
                        return 2
                    }
                }
            }
            return 0
        }

        @JvmStatic
        fun isFeatureEnabled(): Boolean = DebugProbe.enabled

        @JvmStatic
        fun isValidUtf8Range(bs: ByteArray, off: Int, len: Int): Boolean {
            // True only when validatePartialUtf8 reports 0, meaning the bytes are well formed and
            // do not end partway through a character. A trailing partial character counts as
            // invalid here.
            return validatePartialUtf8(bs, off, len) == 0
        }

        @JvmStatic
        fun logVerbose(message: String) {
            if (false) {
                Log.v("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        fun logWarning(message: String) {
            if (false) {
                Log.w("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        fun buildMapSkippingNulls(vararg pairs: Pair<Any?, Any?>): Map<Any?, Any> =
            buildMap {
                for (pair in pairs) {
                    val value = pair.second
                    if (value != null) put(pair.first, value)
                }
            }

        @JvmStatic
        fun mapFileToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            try {
                val descriptor = context.contentResolver.openFileDescriptor(uri, "r", null)
                    ?: return null
                descriptor.use { parcelFileDescriptor ->
                    FileInputStream(parcelFileDescriptor.fileDescriptor).use { fileInputStream ->
                        val fileChannel = fileInputStream.channel
                        // The mapping covers the size at the moment of the call; if the file grows
                        // later, the new bytes are not in the buffer.
                        return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, fileChannel.size())
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        @JvmStatic
        fun requestTranslationForIds(
            host: TranslationHost,
            ids: LongArray,
            consumer: Consumer<ViewTranslationRequest>
        ) {
            for (id in ids) {
                val valueArgument = host.semanticsNodes().lookup(id.toInt()) as SemanticsEntry? ?: continue
                val node = valueArgument.node ?: continue
                TranslationCompat.verifyApi()
                // The request is keyed by the host view's autofill id together with the node id.
                val translationRequest = TranslationCompat.newRequestBuilder(host.view.autofillId, node.id)
                val query = node.config.props.lookup(NodeProperties.TEXT) as List<*>?
                if (query != null) {
                    // A node's text fragments are joined with newlines into one string. If the
                    // join returns null, nothing is sent for that node.
                    val requestText = ListJoin.join(query, "\n", null, null, null, 62)
                    if (requestText != null) {
                        TranslationCompat.setValue(translationRequest, TranslationRequestValue.forText(StyledText(requestText)))
                        consumer.accept(translationRequest.build())
                    }
                }
            }
        }

        /** Applies translation responses, switching to the main thread when needed. */
        @JvmStatic
        fun handleTranslationResults(
            host: TranslationHost,
            responses: LongSparseArray<ViewTranslationResponse>
        ) {
            // View translation responses exist only from API 31 on, so on older releases this
            // returns without doing anything.
            if (Build.VERSION.SDK_INT < 31) {
                return
            }
            val mainLooper = Looper.getMainLooper()
            val currentThread = Thread.currentThread()
            // Comparing the main looper's thread with the current thread decides whether
            // applyTranslationResults runs immediately. Otherwise the work is posted through
            // host.view as an ApplyTranslationsRunnable.
            if (mainLooper.thread == currentThread) {
                applyTranslationResults(host, responses)
            } else {
                host.view.post(ApplyTranslationsRunnable(4, host, responses))
            }
        }

        @JvmStatic
        fun validateUtf8FromState(state: Int, index: Int, limit: Int, bytes: ByteArray): Int {
            var pos = index
            if (state != 0) {
                // With no new bytes, the pending state is returned unchanged so the caller can try
                // again with more input.
                if (pos >= limit) {
                    return state
                }
                val first = state.toByte()
                if (first < -32) {
                    // A two-byte lead below -62 (0xC0, 0xC1, or a continuation byte) is invalid.
                    // Otherwise, one continuation byte completes the character.
                    if (first < -62) {
                        return -1
                    }
                    val next = pos + 1
                    if (bytes[pos] > -65) {
                        return -1
                    }
                    pos = next
                } else if (first < -16) {
                    // Three-byte lead. A zero field means the second byte has not been seen yet,
                    // so it is read now. If that uses up the input, the two bytes are packed and
                    // returned as the new state.
                    var second = (state shr 8).inv().toByte()
                    if (second.toInt() == 0) {
                        val next = pos + 1
                        second = bytes[pos]
                        if (next >= limit) {
                            return combineTwoByteUtf8(first.toInt(), second.toInt())
                        }
                        pos = next
                    }
                    // Rejects three things: a second byte that is not a continuation byte,
                    // overlong forms (lead 0xE0 with a second byte below 0xA0), and surrogates
                    // (lead 0xED with a second byte of 0xA0 or more).
                    if (second > -65 || first.toInt() == -32 && second < -96 || first.toInt() == -19 && second >= -96) {
                        return -1
                    }
                    val next = pos + 1
                    if (bytes[pos] > -65) {
                        return -1
                    }
                    pos = next
                } else {
                    // Four-byte lead. The second and third bytes may each come from the state or
                    // from the input, in that order. Whenever the input runs out first, a packed
                    // state is returned.
                    var second = (state shr 8).inv().toByte().toInt()
                    var cursor: Int
                    var third: Byte
                    if (second == 0) {
                        cursor = pos + 1
                        second = bytes[pos].toInt()
                        if (cursor >= limit) {
                            return combineTwoByteUtf8(first.toInt(), second)
                        }
                        third = 0
                    } else {
                        third = (state shr 16).toByte()
                        cursor = pos
                    }
                    if (third.toInt() == 0) {
                        val next = cursor + 1
                        third = bytes[cursor]
                        if (next >= limit) {
                            return if (first <= -12 && second <= -65 && third <= -65) (second shl 8) xor first.toInt() xor (third.toInt() shl 16) else -1
                        }
                        cursor = next
                    }
                    if (second > -65) {
                        return -1
                    }
                    // Adding 112 to the second byte, plus the lead shifted left by 28, gives a
                    // value whose top two bits are zero only for lead/second pairs inside the
                    // valid four-byte range. Example: lead 0xF0 with 0x90 gives 0, which is valid.
                    // Lead 0xF0 with 0x80 gives -16, which is overlong. Lead 0xF4 with 0x90 gives
                    // 0x40000000, which shifts to 1 and is beyond U+10FFFF.
                    second += 112
                    if ((second + (first.toInt() shl 28)) shr 30 != 0 || third > -65) {
                        return -1
                    }
                    pos = cursor + 1
                    if (bytes[cursor] > -65) {
                        return -1
                    }
                }
            }
            // The pending character is complete, so the remaining bytes are scanned from a clean
            // state.
            return validatePartialUtf8(bytes, pos, limit)
        }

        @JvmStatic
        fun validatePartialUtf8(bytes: ByteArray, index: Int, limit: Int): Int {
            var pos = index
            // Fast path over ASCII: non-negative signed bytes are single-byte characters and need
            // no further checks.
            while (pos < limit && bytes[pos] >= 0) {
                pos++
            }
            if (pos < limit) {
                while (pos < limit) {
                    val next = pos + 1
                    val lead = bytes[pos]
                    if (lead < 0) {
                        // Leads below -32 (0xE0) start two-byte characters. A lead that is the
                        // last byte before limit is returned as the pending state.
                        if (lead < -32) {
                            if (next >= limit) {
                                return lead.toInt()
                            }
                            // Leads of -62 (0xC2) and above are valid. Anything lower, including
                            // stray continuation bytes, falls through to -1.
                            if (lead >= -62) {
                                pos += 2
                                if (bytes[next] <= -65) {
                                    continue
                                }
                            }
                        } else if (lead < -16) {
                            // With fewer than three bytes left, the bytes that are present are
                            // packed instead of reading past limit.
                            if (next >= limit - 1) {
                                return decodeTrailingUtf8(bytes, next, limit)
                            }
                            val third = pos + 2
                            val second = bytes[next]
                            if (second <= -65 && (lead.toInt() != -32 || second >= -96) && (lead.toInt() != -19 || second < -96)) {
                                pos += 3
                                if (bytes[third] <= -65) {
                                    continue
                                }
                            }
                        } else {
                            // With fewer than four bytes left after a four-byte lead, up to three
                            // pending bytes are packed.
                            if (next >= limit - 2) {
                                return decodeTrailingUtf8(bytes, next, limit)
                            }
                            val third = pos + 2
                            var second = bytes[next].toInt()
                            if (second <= -65) {
                                second += 112
                                if ((second + (lead.toInt() shl 28)) shr 30 == 0) {
                                    val fourth = pos + 3
                                    if (bytes[third] <= -65) {
                                        pos += 4
                                        if (bytes[fourth] <= -65) {
                                            continue
                                        }
                                    }
                                }
                            }
                        }
                        // Every failed check in the branches above ends here.
                        return -1
                    }
                    // An ASCII byte met inside the multi-byte loop advances by one position.
                    pos = next
                }
                return 0
            }
            return 0
        }

        @JvmStatic
        fun sanitizeGrokMarkdown(markdown: String, setOfString: Set<String>): String {
            @Suppress("NAME_SHADOWING") var markdown = markdown
            // A cheap case-insensitive contains check skips four regex passes when the text has no
            // such HTML.
            if (markdown.contains("<summary", ignoreCase = true) || markdown.contains("<details", ignoreCase = true)) {
                // An opening summary tag, with any attributes, becomes a bold Summary: label
                // followed by a newline. The closing tag is then removed.
                val regex = Regex("<summary[^>]*>", RegexOption.IGNORE_CASE).replace(markdown, "**Summary:**\n")
                markdown = Regex(
                    "</summary>",
                    RegexOption.IGNORE_CASE
                ).replace(
                    regex,
                    ""
                )
                // details tags are removed together with the whitespace after the opening tag and
                // before the closing tag, so the label and the body close up.
                markdown = Regex(
                    "<details[^>]*>\\s*",
                    RegexOption.IGNORE_CASE
                ).replace(
                    markdown,
                    ""
                )
                markdown = Regex(
                    "\\s*</details>",
                    RegexOption.IGNORE_CASE
                ).replace(
                    markdown,
                    ""
                )
            }
            // Display math is a $$...$$ pair where neither delimiter touches a third dollar sign
            // and the content does not start with optional spaces followed by '='. The match is
            // lazy and crosses newlines, and each match goes to MarkdownReplacer(3).
            val regex = Regex(
                "(?<!\\$)\\$\\$(?!\\$)(?!\\s*=)(.*?)(?<!\\$)\\$\\$(?!\\$)",
                setOf(RegexOption.DOT_MATCHES_ALL)
            ).replace(
                markdown,
                MarkdownReplacer(3)
            )
            // Inline math opens with a single $ that is not followed by a number or by whitespace.
            // The content has no $ or newline. It closes with a $ that is not preceded by a
            // backslash or whitespace and not followed by a word character. Example: in 'costs $5
            // and $x^2$' the '$5' cannot open a match because a number follows, while '$x^2$' is
            // matched and passed to MarkdownReplacer(4).
            val inlineMath = Regex("(?<!\\$)\\$(?!\\$)(?!(?:\\d+(?:\\.\\d+)?))(?=\\S)([^$\\n]+?)(?<!\\\\)(?<=\\S)(?<!\\$)\\$(?!\\$)(?!\\w)")
            markdown = inlineMath.replace(regex, MarkdownReplacer(4))

            // With no card ids to group, tags only go through stripGrokRenderTags.
            markdown = if (setOfString.isEmpty()) {
                stripGrokRenderTags(markdown)
            } else {
                val s = stripGrokRenderTags(markdown)
                // The lazy match with DOT_MATCHES_ALL stops at the first closing tag, so each
                // match is one tag even when tags span lines.
                val renderPattern = Regex("<grok:render\\s[^>]*>.*?</grok:render>", RegexOption.DOT_MATCHES_ALL)
                val cardIdPattern = "card_id\\s*=\\s*\"([^\"]+)\"".toRegex()

                // Match positions refer to s, the stripped text, so every substring call below
                // slices s rather than markdown.
                val tags = renderPattern.findAll(s).toList()
                if (tags.isNotEmpty()) {
                    val merged = StringBuilder()
                    var lastEnd = 0

                    var i = 0
                    while (i < tags.size) {
                        val tag = tags[i]
                        val cardId = cardIdPattern.find(tag.value)?.groupValues?.getOrNull(1)
                        // Only a tag whose card_id is in setOfString can start a group. Other
                        // tags, and the text before them, are copied through unchanged.
                        if (cardId != null && cardId in setOfString) {
                            // Collect the following tags whose card ids are also in the set and that are separated only by blank text
                            val collectedIds = mutableListOf(cardId)
                            val groupEnd = tag.range.last

                            var j = i + 1
                            // checkEnd tracks the last character of the group so far. The gap is
                            // the text between it and the next tag.
                            var checkEnd = groupEnd
                            while (j < tags.size) {
                                val next = tags[j]
                                val gap = s.substring(checkEnd + 1, next.range.first)
                                val nextCardId = cardIdPattern.find(next.value)?.groupValues?.getOrNull(1)
                                // A group grows only while the gap is blank or empty and the next
                                // tag's id is also in the set. The first mismatch ends the group.
                                if (gap.isBlank() && nextCardId != null && nextCardId in setOfString) {
                                    collectedIds.add(nextCardId)
                                    checkEnd = next.range.last
                                } else {
                                    break
                                }
                                j++
                            }

                            // A run of two or more tags becomes one empty image_card_group tag
                            // with comma-joined ids, and the blank gaps between them are dropped.
                            // For example, ids a and b separated by a newline become
                            // card_id="a,b". A lone matching tag is kept verbatim.
                            if (collectedIds.size >= 2) {
                                merged.append(s.substring(lastEnd, tag.range.first))
                                val joined = collectedIds.joinToString(",")
                                merged.append("<grok:render card_id=\"$joined\" card_type=\"image_card_group\"></grok:render>")
                                // Jumping to j resumes at the first tag that was not absorbed into
                                // the group.
                                lastEnd = checkEnd + 1
                                i = j
                            } else {
                                merged.append(s.substring(lastEnd, tag.range.first))
                                merged.append(tag.value)
                                lastEnd = tag.range.last + 1
                                i++
                            }
                        } else {
                            merged.append(s.substring(lastEnd, tag.range.first))
                            merged.append(tag.value)
                            lastEnd = tag.range.last + 1
                            i++
                        }
                    }
                    // Text after the last tag is appended so the tail of the message is kept.
                    if (lastEnd < s.length) merged.append(s.substring(lastEnd))
                    merged.toString()
                } else {
                    s
                }
            }

            // A fast exact-substring prefilter. The regex below also allows spaces around '=', but
            // it only runs when one of these exact forms appears somewhere.
            return if (markdown.contains("card_type=\"sports_card\"") ||
                markdown.contains("card_type=\"finance_card\"") ||
                markdown.contains("card_type=\"places_card\"") ||
                markdown.contains("card_type=\"weather_card\"") ||
                markdown.contains("card_type=\"chart_card\"") ||
                markdown.contains("card_type=\"image_card\"") ||
                markdown.contains("card_type=\"images_card\"") ||
                markdown.contains("card_type=\"generated_image_card\"") ||
                markdown.contains("card_type=\"image_card_group\"") ||
                markdown.contains("card_type=\"x_posts_card\"")
            ) {
                // The images?_card alternative covers both image_card and images_card.
                val cardTypePattern =
                    "<grok:render\\s[^>]*card_type\\s*=\\s*\"(?:sports_card|finance_card|places_card|weather_card|chart_card|images?_card|generated_image_card|image_card_group|x_posts_card)\"[^>]*>.*?</grok:render>".toRegex(setOf(RegexOption.DOT_MATCHES_ALL))
                val out = StringBuilder()
                var cursor = 0
                for (m in cardTypePattern.findAll(markdown)) {
                    val before = markdown.substring(cursor, m.range.first)
                    if (before.isNotEmpty()) {
                        out.append(before)
                        // Each block card gets a blank line before it. Nothing is added after an
                        // existing blank line, one newline is added after a single newline, and
                        // two newlines otherwise. A card at the very start of the text gets
                        // nothing before it.
                        if (before.endsWith("\n\n")) {
                            // Already has a blank line
                        } else if (before.endsWith("\n")) {
                            out.append("\n")
                        } else {
                            out.append("\n\n")
                        }
                    }
                    out.append(m.value)

                    // Look at what comes AFTER the tag (text following it)
                    val nextEnd = m.range.last + 1
                    // The separator after a tag follows the same rule, applied to the following
                    // text. That text is copied later, either as the next match's prefix or as the
                    // tail. Example: 'Hi<tag>Bye' becomes 'Hi\n\n<tag>\n\nBye', and two adjacent
                    // cards get a blank line between them.
                    val nextText = if (nextEnd < markdown.length) markdown.substring(nextEnd) else ""
                    if (nextText.isNotEmpty()) {
                        if (nextText.startsWith("\n\n")) {
                            // Already separated by a blank line
                        } else if (nextText.startsWith("\n")) {
                            out.append("\n")
                        } else {
                            out.append("\n\n")
                        }
                    }

                    cursor = m.range.last + 1
                }
                if (cursor < markdown.length) out.append(markdown.substring(cursor))
                out.toString()
            } else {
                markdown
            }

        }

        @JvmStatic
        fun getSharedInstance(context: Context): TaskManager =
            TaskManager.getInstance(context)

        @JvmStatic
        fun stripGrokRenderTags(s: String): String {
            return if (s.contains("<grok:render", ignoreCase = false)) {
                val regex =
                    "<grok:render\\s[^>]*>.*?</grok:render>".toRegex(setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.MULTILINE))
                regex.replace(
                    s,
                    MarkdownReplacer(5)
                )
            } else {
                s
            }
        }

        @JvmStatic
        fun themedControlColors(composer: UiComposer): ControlColors {
            val t = composer as UiComposerImpl
            // startGroup and endGroup must stay paired with the same key so the composer's slot
            // table lines up on recomposition.
            t.startGroup(-1186716575)
            val thumb = O1.g0(t).thumbColor()
            val icon = O1.g0(t).iconColor()
            val colors = buildDefaultTextStyle(0L, 0L, O1.g0(t).trackColor(), thumb, icon, 0L, t, 65479)
            t.endGroup(false)
            return colors
        }

        @JvmStatic
        fun toStrokeCap(cap: Int): Paint.Cap {
            return if (GraphicsOps.isCap(cap, 0)) Paint.Cap.BUTT
            else if (GraphicsOps.isCap(cap, 1)) Paint.Cap.ROUND
            else if (GraphicsOps.isCap(cap, 2)) Paint.Cap.SQUARE
            else Paint.Cap.BUTT
        }

        @JvmStatic
        fun conversationTitleRow(
            item: ConversationTitleItem,
            selected: Boolean,
            onConversationTitleClicked: Function1<Any?, Unit>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(-264424392)
            // Slot bits already set by the caller are trusted. Only an empty slot makes the
            // composer compare the argument with the value stored from the last composition.
            var dirty = if ((changed and 6) == 0) {
                (if (t.changed(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (t.changedBoolean(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (t.changedInstance(onConversationTitleClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (t.changed(modifier)) 2048 else 1024)
            }
            // 0x493 picks bit 0 plus the low bit of each of the four slots. 1170 (0x492) means
            // every argument is the same and nothing forces recomposition, so the whole group is
            // skipped if the composer allows it.
            if ((dirty and 0x493) == 1170 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                val background = O1.c0(t).surfaceColor
                val border = O1.c0(t).borderColor
                val filled = Sizes.fillWidth(modifier, 1.0f)
                val spacing = 8f
                var rowModifier: UiModifier = Paddings.paddingHorizontal(filled, spacing, 0.0f, 2)
                // The selection decoration applies the border first and the background second, and
                // both use the same medium rounded shape.
                if (selected) {
                    val borderWidth = BorderWidths.THIN
                    val corner = CornerSizes.MEDIUM
                    rowModifier = Backgrounds.background(
                        Backgrounds.border(rowModifier, borderWidth, border, RoundedShapes.rounded(corner)),
                        background,
                        RoundedShapes.rounded(corner)
                    )
                }
                t.startGroup(-1633490746)
                // The click lambda is rebuilt only when the item slot or the callback slot reports
                // a change, or when nothing is stored yet. Unchanged rows keep the same lambda
                // instance, so the clickable modifier stays equal between passes.
                val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0)
                var onClick = t.rememberedValue()
                if (invalid != 0 || onClick === Composers.EMPTY) {
                    onClick = ItemClickLambda(2, onConversationTitleClicked, item)
                    t.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<Unit>
                t.endGroup(false)
                val clickable = Clickables.clickable(rowModifier, false, null, null, clickAction, 15)
                val policy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, t, 0)
                val hash = t.compositeKeyHash.hashCode()
                val locals = t.currentLocals()
                val materialized = ModifierMaterializer.materialize(clickable, t)
                val factory = NodeSetters.create
                // The node is created on first composition and reused afterwards. The calls that
                // follow set its measure policy, locals, key hash and modifier, and endGroup(true)
                // at the end closes it.
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(policy, NodeSetters.measurePolicy, t)
                ComposeOps.updateNode(locals, NodeSetters.locals, t)
                ComposeOps.updateKeyHash(t, hash, NodeSetters.keyHash)
                ComposeOps.reconcileNode(t, NodeSetters.reconcile)
                ComposeOps.updateNode(materialized, NodeSetters.modifier, t)
                val base = BaseModifier.INSTANCE
                val padding = 16f
                val titleModifier = Paddings.paddingSides(base, padding, padding, padding, spacing)
                val weight = FontWeights.SEMI_BOLD
                TextViews.text(
                    item.title, titleModifier, 0L, null, 0L, null, weight, null, 0L, null, null, 0L, 2, false, 2, 0,
                    null, null, t, 1572864, 24960, 241596
                )
                val subtitleModifier = Paddings.paddingSidesDefault(base, padding, 0.0f, padding, padding, 2)
                val captionStyle = O1.o0(t).captionStyle
                val secondary = O1.c0(t).secondaryTextColor
                TextViews.text(
                    item.subtitle, subtitleModifier, secondary, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, captionStyle, t, 48, 0, 131064
                )
                t.endGroup(true)
            }
            // The restart block calls the function again with the original changed value, not the
            // computed dirty mask, so every comparison runs again on restart.
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TitleRowRestart(item, selected, onConversationTitleClicked, modifier, changed, 1)
            }
        }

        @JvmStatic
        fun toStrokeJoin(join: Int): Paint.Join {
            return if (GraphicsOps.isJoin(join, 0)) Paint.Join.MITER
            else if (GraphicsOps.isJoin(join, 1)) Paint.Join.ROUND
            else if (GraphicsOps.isJoin(join, 2)) Paint.Join.BEVEL
            else Paint.Join.MITER
        }

        @JvmStatic
        fun conversationItemRow(
            item: ConversationItem,
            onConversationItemClicked: Function1<Any?, Unit>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(-2110302781)
            var dirty = if ((changed and 6) == 0) {
                (if (t.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (t.changedInstance(onConversationItemClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (t.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                val filled = Sizes.fillWidth(modifier, 1.0f)
                t.startGroup(-1633490746)
                // The click lambda is rebuilt when the callback slot reports a change or when the
                // composer sees a different item instance.
                val invalid = ((dirty and 0x70) == 32) or t.changedInstance(item)
                var onClick = t.rememberedValue()
                if (invalid || onClick === Composers.EMPTY) {
                    onClick = ItemClick(onConversationItemClicked, 5, item)
                    t.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<Unit>
                t.endGroup(false)
                val clickable = Clickables.clickable(filled, false, null, null, clickAction, 15)
                val policy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, t, 0)
                val hash = t.compositeKeyHash.hashCode()
                val locals = t.currentLocals()
                val materialized = ModifierMaterializer.materialize(clickable, t)
                val factory = NodeSetters.create
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(policy, NodeSetters.measurePolicy, t)
                ComposeOps.updateNode(locals, NodeSetters.locals, t)
                ComposeOps.updateKeyHash(t, hash, NodeSetters.keyHash)
                ComposeOps.reconcileNode(t, NodeSetters.reconcile)
                ComposeOps.updateNode(materialized, NodeSetters.modifier, t)
                val rowPadding = Paddings.paddingSymmetric(16f, 8f, BaseModifier.INSTANCE)
                TextViews.text(
                    item.title, rowPadding, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, null,
                    t, 48, 24960, 241660
                )
                t.endGroup(true)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ConversationItemRestart(item, onConversationItemClicked, modifier, changed)
            }
        }

        @JvmStatic
        fun buttonColorsFor(colorScheme: ButtonVariant, p: UiComposer): G1_2 {
            val t = p as UiComposerImpl
            t.startGroup(75355173)
            val ordinal = colorScheme.ordinal
            val colors: G1_2
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw Outlined.unexpectedBranch(-598119557, t, false)
                        }
                        t.startGroup(-598113599)
                        t.endGroup(false)
                        colors = PlainButtonStyle.INSTANCE
                    } else {
                        t.startGroup(-598117923)
                        t.startGroup(1489612155)
                        val surface = O1.c0(t).surfaceColor
                        val primary = O1.c0(t).primaryTextColor
                        val disabled = BrandColors.disabledBackground(t)
                        colors = FilledButtonStyle(8, surface, primary, disabled)
                        t.endGroup(false)
                        t.endGroup(false)
                    }
                } else {
                    t.startGroup(-598110883)
                    t.endGroup(false)
                    colors = OutlinedButtonStyle.INSTANCE
                }
            } else {
                t.startGroup(-598115822)
                t.startGroup(-129792479)
                val brand = BrandColors.BRAND
                // How the palette is chosen: an explicit override wins. Otherwise the factory
                // builds a palette for the local theme mode. With no mode set, the mode is
                // STANDARD in inspection mode, LIGHTS_OUT when the dark-theme check is true, and
                // STANDARD otherwise.
                var palette = t.consume(PaletteLocals.OVERRIDE) as Palette?
                if (palette == null) {
                    val factory = t.consume(PaletteLocals.FACTORY) as PaletteFactory
                    var mode = t.consume(ThemeModeLocals.LOCAL) as ThemeMode?
                    if (mode == null) {
                        t.startGroup(1295570122)
                        val inspectionMode = t.consume(PreviewLocals.INSPECTION_MODE) as Boolean
                        t.endGroup(false)
                        mode = if (inspectionMode) {
                            ThemeMode.STANDARD
                        } else if (ComposeHelpers.isDarkTheme(t, 1295571704, t, false)) {
                            ThemeMode.LIGHTS_OUT
                        } else {
                            ThemeMode.STANDARD
                        }
                    }
                    palette = factory.create(mode, t)
                }
                val accent = palette.accent
                colors = FilledButtonStyle(12, brand, accent, 0L)
                t.endGroup(false)
                t.endGroup(false)
            }
            t.endGroup(false)
            return colors
        }

        @JvmStatic
        fun controlsTopBar(controls: ControlsState, modifier: UiModifier?, composer: UiComposer, changed: Int, defaults: Int) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(1308021709)
            var dirty = if ((changed and 6) == 0) {
                // Bit 8 in the first slot switches the comparison from changed to changedInstance.
                // historySearchResults, historySearchContent, historySearchResultList, historyList
                // and iconButton use the same convention for their first argument.
                changed or (if (if ((changed and 8) == 0) t.changed(controls) else t.changedInstance(controls)) 4 else 2)
            } else {
                changed
            }
            val defaultModifier = defaults and 2
            var barModifier: UiModifier?
            if (defaultModifier != 0) {
                // An omitted modifier is marked static (0x30), so it never causes recomposition.
                dirty = dirty or 0x30
                barModifier = modifier
            } else if ((changed and 0x30) == 0) {
                barModifier = modifier
                dirty = dirty or (if (t.changed(modifier)) 32 else 16)
            } else {
                barModifier = modifier
            }
            // The skip test for two slots: bit 0 clear and both low slot bits set.
            if ((dirty and 0x13) == 18 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                if (defaultModifier != 0) {
                    barModifier = BaseModifier.INSTANCE
                }
                val stateValue = ComposeOps.collectAsState(controls.state, null, t, 0, 1)
                var palette = t.consume(PaletteLocals.OVERRIDE) as Palette?
                if (palette == null) {
                    val factory = t.consume(PaletteLocals.FACTORY) as PaletteFactory
                    val mode = t.consume(ThemeModeLocals.LOCAL) as ThemeMode?
                    palette = factory.create(mode ?: SystemTheme.currentMode(t), t)
                }
                TopBars.topBar(
                    Paddings.consumeInsets(Paddings.safeDrawing(Backgrounds.background(barModifier, palette.background, GraphicsOps.RECTANGLE))),
                    ComposableLambdas.remember(-5183095, TopBarTitle(controls, 1), t), null, null, null,
                    0, 0L, 0L, null, ComposableLambdas.remember(-1178927714, PairedContentLambda(6, controls, stateValue), t),
                    t, 805306416, 508
                )
                val events = controls.events()
                t.startGroup(5004770)
                val stateBits = dirty and 0xe
                // Each action lambda is rebuilt when the controls slot reports a change, or when
                // the slot has bit 8 set and the composer sees a different instance.
                val firstInvalid = if (stateBits != 4 && ((dirty and 8) == 0 || !t.changedInstance(controls))) 0 else 1
                var first = t.rememberedValue()
                val empty = Composers.EMPTY
                if (firstInvalid != 0 || first === empty) {
                    first = TopBarAction(controls, 0)
                    t.updateRememberedValue(first)
                }
                val firstAction = first as Function0<Unit>
                t.endGroup(false)
                // The three groups share key 5004770 and are told apart only by their position, so
                // they must be kept in this order.
                t.startGroup(5004770)
                val secondInvalid = if (stateBits != 4 && ((dirty and 8) == 0 || !t.changedInstance(controls))) 0 else 1
                var second = t.rememberedValue()
                if (secondInvalid != 0 || second === empty) {
                    second = TopBarAction(controls, 1)
                    t.updateRememberedValue(second)
                }
                val secondAction = second as Function0<Unit>
                t.endGroup(false)
                t.startGroup(5004770)
                val thirdInvalid = if (stateBits != 4 && ((dirty and 8) == 0 || !t.changedInstance(controls))) 0 else 1
                var third = t.rememberedValue()
                if (thirdInvalid != 0 || third === empty) {
                    third = TopBarAction(controls, 2)
                    t.updateRememberedValue(third)
                }
                val thirdAction = third as Function0<Unit>
                t.endGroup(false)
                EventEffects.observe(events, firstAction, secondAction, thirdAction, t, 0)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TopBarRestart(controls, barModifier, changed, defaults, 4)
            }
        }

        @JvmStatic
        fun historySearchResults(
            viewModel: HistorySearchViewModel,
            paddingValues: PaddingSpec,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(-1658064157)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) t.changed(viewModel) else t.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (t.changed(paddingValues)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (t.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                val state = ComposeOps.collectAsState(viewModel.searchState, null, t, 0, 1).value as HistorySearchState
                t.startGroup(5004770)
                val invalid = if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !t.changedInstance(viewModel))) 0 else 1
                var onItem = t.rememberedValue()
                if (invalid != 0 || onItem === Composers.EMPTY) {
                    onItem = SearchItemClick(viewModel, 1)
                    t.updateRememberedValue(onItem)
                }
                val onItemClicked = onItem as Function1<Any?, Unit>
                t.endGroup(false)
                historySearchContent(state, paddingValues, modifier, null, onItemClicked, t, dirty and 0x3f0)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SearchResultsRestart(viewModel, paddingValues, modifier, changed, 4)
            }
        }

        @JvmStatic
        fun historySearchContent(
            state: HistorySearchState,
            padding: PaddingSpec,
            modifier: UiModifier,
            keyOf: Function1<Any?, Any?>?,
            onItemClicked: Function1<Any?, Unit>,
            composer: UiComposer,
            changed: Int
        ) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(-372838665)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) t.changed(state) else t.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (t.changed(padding)) 32 else 16)
            }
            // keyOf's slot is forced to 0xc00, which marks it static, so it never affects
            // skipping.
            var dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (t.changed(modifier)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (t.changedInstance(onItemClicked)) 16384 else 8192)
            }
            val keyFunction: Function1<Any?, Any?>?
            if ((dirtyAll and 0x2493) == 9362 && t.isSkipping()) {
                t.skipToGroupEnd()
                keyFunction = keyOf
            } else {
                // This value is remembered with no invalidation keys, so the same KeyLambda
                // instance is reused for as long as this slot exists.
                t.startGroup(1849434622)
                var remembered = t.rememberedValue()
                if (remembered === Composers.EMPTY) {
                    remembered = KeyLambda(13)
                    t.updateRememberedValue(remembered)
                }
                keyFunction = remembered as Function1<Any?, Any?>
                t.endGroup(false)
                val policy = Boxes.measurePolicy(Alignments.CENTER, false)
                val hash = t.compositeKeyHash.hashCode()
                val locals = t.currentLocals()
                val materialized = ModifierMaterializer.materialize(modifier, t)
                val factory = NodeSetters.create
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(policy, NodeSetters.measurePolicy, t)
                ComposeOps.updateNode(locals, NodeSetters.locals, t)
                ComposeOps.updateKeyHash(t, hash, NodeSetters.keyHash)
                ComposeOps.reconcileNode(t, NodeSetters.reconcile)
                ComposeOps.updateNode(materialized, NodeSetters.modifier, t)
                if (state is SearchLoading) {
                    t.startGroup(-1955110164)
                    Progress.indicator(null, 0L, 0.0f, 0L, 0, 0.0f, t, 0, 63)
                    t.endGroup(false)
                } else if (state is SearchEmpty) {
                    t.startGroup(-1955107994)
                    EmptyView.render(null, t, 0)
                    t.endGroup(false)
                } else {
                    if (state !is SearchResults) {
                        throw Outlined.unexpectedBranch(-1955111469, t, false)
                    }
                    t.startGroup(-1955105186)
                    val listModifier = Sizes.fillSize(BaseModifier.INSTANCE, 1.0f)
                    val shifted = dirtyAll shr 3
                    // Changed bits for the list: padding stays at 0x70, and the modifier is marked
                    // static (0x6000) because it is built here. Shifting right by 3 moves keyOf
                    // from 0x1c00 to 0x380 and onItemClicked from 0xe000 to 0x1c00, which matches
                    // the list's parameter order. The results slot is left empty.
                    historySearchResultList(
                        state, padding, keyFunction, onItemClicked, listModifier, t,
                        (dirtyAll and 0x70) or 0x6000 or (shifted and 0x380) or (shifted and 0x1c00)
                    )
                    t.endGroup(false)
                }
                t.endGroup(true)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SearchContentRestart(state, padding, modifier, keyFunction, onItemClicked, changed)
            }
        }

        @JvmStatic
        fun historySearchResultList(
            results: SearchResults,
            padding: PaddingSpec,
            keyOf: Function1<Any?, Any?>?,
            onItemClicked: Function1<Any?, Unit>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(-550965376)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) t.changed(results) else t.changedInstance(results)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (t.changed(padding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (t.changedInstance(keyOf)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (t.changedInstance(onItemClicked)) 2048 else 1024)
            }
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (t.changed(modifier)) 16384 else 8192) else dirty
            if ((dirtyAll and 0x2493) == 9362 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                val items = results.items
                t.startGroup(1849434622)
                var remembered = t.rememberedValue()
                if (remembered === Composers.EMPTY) {
                    remembered = KeyLambda(14)
                    t.updateRememberedValue(remembered)
                }
                val transition = remembered as Function1<Any?, Any?>
                t.endGroup(false)
                AnimatedContents.animatedContent(
                    items, modifier, transition, null, "GrokHistorySearchData animation", null,
                    ComposableLambdas.remember(-1212619031, HistoryListContent(results, padding, keyOf, onItemClicked, 0), t),
                    t, ((dirtyAll shr 9) and 0x70) or 0x186180, 40
                )
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SearchContentRestart(results, padding, keyOf, onItemClicked, modifier, changed, 4)
            }
        }

        @JvmStatic
        fun historyEmptyState(modifier: UiModifier, composer: UiComposer, changed: Int) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(-343268433)
            if (((if ((changed and 6) == 0) (if (t.changed(modifier)) 4 else 2) or changed else changed) and 3) == 2 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                val startArrangement = Arrangements.START
                val policy = Columns.measurePolicy(
                    Arrangements.spacedByAligned(8f, Alignments.CENTER_VERTICALLY),
                    Alignments.CENTER_HORIZONTALLY,
                    t,
                    54
                )
                val hash = t.compositeKeyHash.hashCode()
                val locals = t.currentLocals()
                val materialized = ModifierMaterializer.materialize(modifier, t)
                val factory = NodeSetters.create
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(policy, NodeSetters.measurePolicy, t)
                ComposeOps.updateNode(locals, NodeSetters.locals, t)
                ComposeOps.updateKeyHash(t, hash, NodeSetters.keyHash)
                ComposeOps.reconcileNode(t, NodeSetters.reconcile)
                ComposeOps.updateNode(materialized, NodeSetters.modifier, t)
                TextViews.text(
                    ComposeWidgets.stringResource(t, 2131822080), null, 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, O1.o0(t).titleStyle, t, 0, 0, 131070
                )
                val message = ComposeWidgets.stringResource(t, 2131822079)
                val bodyStyle = O1.o0(t).bodyStyle
                TextViews.text(
                    message, null, O1.c0(t).secondaryTextColor, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, bodyStyle, t, 0, 0, 131066
                )
                t.endGroup(true)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EmptyStateRestart(modifier, changed, 3)
            }
        }

        @JvmStatic
        fun historyList(
            list: List<*>,
            query: String?,
            padding: PaddingSpec,
            onItemClicked: Function1<Any?, Unit>,
            onTitleClicked: Function1<Any?, Unit>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(1849001091)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) t.changed(list) else t.changedInstance(list)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (t.changed(if (query != null) QueryText(query) else null)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (t.changed(padding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (t.changedInstance(onItemClicked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (t.changedInstance(onTitleClicked)) 16384 else 8192)
            }
            val dirtyAll = if ((0x30000 and changed) == 0) dirty or (if (t.changed(modifier)) 131072 else 65536) else dirty
            if ((0x12493 and dirtyAll) == 74898 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                t.startGroup(-1224400529)
                // The content is rebuilt when list, query, onTitleClicked or onItemClicked reports
                // a change. Padding and modifier changes reach lazyColumn through its changed bits
                // and do not rebuild the lambda.
                val invalid = (if ((dirtyAll and 0xe) != 4 && ((dirtyAll and 8) == 0 || !t.changedInstance(list))) 0 else 1) or
                    (if ((dirtyAll and 0x70) == 32) 1 else 0) or
                    (if ((0xe000 and dirtyAll) == 16384) 1 else 0) or
                    (if ((dirtyAll and 0x1c00) != 2048) 0 else 1)
                var remembered = t.rememberedValue()
                if (invalid != 0 || remembered === Composers.EMPTY) {
                    val content = ListContentLambda(list, query, onTitleClicked, onItemClicked, 2)
                    t.updateRememberedValue(content)
                    remembered = content
                }
                val content = remembered as Function1<Any?, Unit>
                t.endGroup(false)
                // Forwarded bits: the modifier's slot 0x70000 shifted right by 15 becomes 0xe,
                // lazyColumn's first slot; padding's 0x380 stays in the third slot.
                ComposeWidgets.lazyColumn(
                    modifier, null, padding, false, null, null, null, false, null, content, t,
                    ((dirtyAll shr 15) and 0xe) or (dirtyAll and 0x380), 506
                )
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HistoryListRestart(list, query, padding, onItemClicked, onTitleClicked, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun iconButton(
            icon: IconSpec,
            contentDescription: String,
            onClick: Function0<Unit>,
            variant: ButtonVariant,
            modifier: UiModifier?,
            shape: ButtonShapeSpec?,
            enabled: Boolean,
            loading: Boolean,
            tint: ColorValue?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(1600005161)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) t.changed(icon) else t.changedInstance(icon)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (t.changed(contentDescription)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (t.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // variant is compared by its ordinal, not by identity.
                dirty = dirty or (if (t.changedInt(variant.ordinal)) 2048 else 1024)
            }
            val defaultModifier = defaults and 0x10
            if (defaultModifier != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (t.changed(modifier)) 16384 else 8192)
            }
            var buttonShape: ButtonShapeSpec?
            if ((0x30000 and changed) == 0) {
                val shapeBits: Int
                if ((defaults and 0x20) == 0) {
                    buttonShape = shape
                    shapeBits = if (t.changed(shape)) 131072 else 65536
                } else {
                    buttonShape = shape
                    // An omitted shape is not compared. It gets the same-value bits and is
                    // replaced with the default below.
                    shapeBits = 65536
                }
                dirty = dirty or shapeBits
            } else {
                buttonShape = shape
            }
            val defaultEnabled = defaults and 0x40
            if (defaultEnabled != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (t.changedBoolean(enabled)) 1048576 else 524288)
            }
            val defaultLoading = defaults and 0x80
            if (defaultLoading != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (t.changedBoolean(loading)) 8388608 else 4194304)
            }
            val defaultTint = defaults and 0x100
            if (defaultTint != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (t.changed(tint)) 67108864 else 33554432)
            }
            var isEnabled = enabled
            var isLoading = loading
            val buttonModifier: UiModifier?
            val buttonTint: ColorValue?
            if ((dirty and 0x2492493) == 38347922 && t.isSkipping()) {
                t.skipToGroupEnd()
                buttonModifier = modifier
                buttonTint = tint
            } else {
                // The defaults section. When bit 0 of changed is set and the defaults are still
                // valid, the earlier values are kept and only the shape bits are cleared.
                // Otherwise, omitted arguments get their defaults here.
                t.startDefaults()
                if ((changed and 1) != 0 && !t.defaultsInvalid()) {
                    t.skipToGroupEnd()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    buttonModifier = modifier
                    buttonTint = tint
                } else {
                    buttonModifier = if (defaultModifier != 0) BaseModifier.INSTANCE else modifier
                    if ((defaults and 0x20) != 0) {
                        val defaultShape = DefaultButtonShape()
                        // Clearing the shape slot leaves it uncertain, because the freshly built
                        // default shape was never compared.
                        dirty = dirty and 0x70000.inv()
                        buttonShape = defaultShape
                    }
                    if (defaultEnabled != 0) {
                        isEnabled = true
                    }
                    if (defaultLoading != 0) {
                        isLoading = false
                    }
                    buttonTint = if (defaultTint != 0) null else tint
                }
                t.endDefaults()
                val policy = Boxes.measurePolicy(Alignments.TOP_START, false)
                val hash = t.compositeKeyHash.hashCode()
                val locals = t.currentLocals()
                val materialized = ModifierMaterializer.materialize(buttonModifier, t)
                val factory = NodeSetters.create
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(policy, NodeSetters.measurePolicy, t)
                ComposeOps.updateNode(locals, NodeSetters.locals, t)
                ComposeOps.updateKeyHash(t, hash, NodeSetters.keyHash)
                ComposeOps.reconcileNode(t, NodeSetters.reconcile)
                ComposeOps.updateNode(materialized, NodeSetters.modifier, t)
                val box = BoxContent.INSTANCE
                val colors = buttonColorsFor(variant, t)
                val shifted = dirty shr 6
                // The first mask moves shape to 0x1c00, icon to 0xe000, tint to 0x380000 and
                // contentDescription to 0x1c00000, plus a constant 0x30. The second mask keeps
                // onClick's 0x380.
                n2_2.R(
                    null, null, colors, buttonShape, icon, 0L, buttonTint, contentDescription, null, null, 0L,
                    isEnabled && !isLoading, onClick, t,
                    (shifted and 0x380000) or ((shifted and 0x1c00) or 0x30 or ((dirty shl 12) and 0xe000)) or ((dirty shl 18) and 0x1c00000),
                    dirty and 0x380, 1825
                )
                t.startGroup(1780745508)
                // This group is opened even when not loading, so the slot layout stays stable as
                // loading toggles on and off.
                if (isLoading) {
                    val fill = box.fillParent()
                    val strokeWidth = 2f
                    val padded = Paddings.paddingAll(fill, strokeWidth)
                    var palette = t.consume(PaletteLocals.OVERRIDE) as Palette?
                    if (palette == null) {
                        val factoryPalette = t.consume(PaletteLocals.FACTORY) as PaletteFactory
                        val mode = t.consume(ThemeModeLocals.LOCAL) as ThemeMode?
                        palette = factoryPalette.create(mode ?: SystemTheme.currentMode(t), t)
                    }
                    D1_2.a(strokeWidth, 384, 0, palette.accent, padded, t)
                }
                t.endGroup(false)
                t.endGroup(true)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IconButtonRestart(
                    icon, contentDescription, onClick, variant, buttonModifier, buttonShape, isEnabled, isLoading,
                    buttonTint, changed, defaults
                )
            }
        }

        @JvmStatic
        fun weatherCard(
            weather: WeatherData,
            dayIndex: Int,
            forecast: DailyForecast?,
            imperial: Boolean,
            zone: ZoneId,
            onToggleUnits: Function0<Unit>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(-220315874)
            var dirty = if ((changed and 6) == 0) {
                (if (t.changed(weather)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (t.changedInt(dayIndex)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (t.changed(forecast)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (t.changedBoolean(imperial)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (t.changedInstance(zone)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (t.changedInstance(onToggleUnits)) 131072 else 65536)
            }
            val dirtyAll = if ((0x180000 and changed) == 0) dirty or (if (t.changed(modifier)) 1048576 else 524288) else dirty
            // The skip test over seven slots: 0x92493 compared with 599186.
            if ((dirtyAll and 0x92493) == 599186 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                var temperature = weather.temperature
                // A later day with no forecast keeps weather.temperature.
                if (dayIndex != 0 && forecast != null) {
                    temperature = forecast.high
                }
                val temperatureText = Outlined.concatNumber(
                    (if (imperial) Temperatures.toFahrenheit(temperature) else temperature).toInt(),
                    "\u00b0"
                )
                // isToday decides both the date format and whether the details are shown.
                val isToday = if (dayIndex == 0) 1 else 0
                val filled = Sizes.fillWidth(modifier, 1.0f)
                val spaceBetween = Arrangements.SPACE_BETWEEN
                val top = Alignments.TOP
                val rowPolicy = Rows.measurePolicy(spaceBetween, top, t, 6)
                val hash = t.compositeKeyHash.hashCode()
                val locals = t.currentLocals()
                val materialized = ModifierMaterializer.materialize(filled, t)
                val factory = NodeSetters.create
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                val setPolicy = NodeSetters.measurePolicy
                ComposeOps.updateNode(rowPolicy, setPolicy, t)
                val setLocals = NodeSetters.locals
                ComposeOps.updateNode(locals, setLocals, t)
                val setKeyHash = NodeSetters.keyHash
                ComposeOps.updateKeyHash(t, hash, setKeyHash)
                val reconcile = NodeSetters.reconcile
                ComposeOps.reconcileNode(t, reconcile)
                val setModifier = NodeSetters.modifier
                ComposeOps.updateNode(materialized, setModifier, t)
                val spacing = Arrangements.spacedBy(8f)
                val base = BaseModifier.INSTANCE
                val start = Alignments.START
                val columnPolicy = Columns.measurePolicy(spacing, start, t, 6)
                val columnHash = t.compositeKeyHash.hashCode()
                val columnLocals = t.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(base, t)
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(columnPolicy, setPolicy, t)
                ComposeOps.updateNode(columnLocals, setLocals, t)
                ComposeHelpers.updateKeyHashAndReconcile(columnHash, t, setKeyHash, t, reconcile)
                ComposeOps.updateNode(columnModifier, setModifier, t)
                val temperatureRowPolicy = Rows.measurePolicy(Arrangements.START, top, t, 48)
                val temperatureRowHash = t.compositeKeyHash.hashCode()
                val temperatureRowLocals = t.currentLocals()
                val temperatureRowModifier = ModifierMaterializer.materialize(base, t)
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(temperatureRowPolicy, setPolicy, t)
                ComposeOps.updateNode(temperatureRowLocals, setLocals, t)
                ComposeHelpers.updateKeyHashAndReconcile(temperatureRowHash, t, setKeyHash, t, reconcile)
                ComposeOps.updateNode(temperatureRowModifier, setModifier, t)
                val displayStyle = O1.o0(t).displayStyle
                val weight = FontWeights.BOLD
                TextViews.text(
                    temperatureText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpec.copy(displayStyle, 0L, 0L, weight, null, 0L, null, null, 0, 0L, null, null, 0, 16777211),
                    t, 0, 0, 131070
                )
                Paddings.spacer(Sizes.width(base, 10f), t)
                val centerVertically = Alignments.CENTER_VERTICALLY
                // The unit toggle is centered vertically in the temperature row and is clickable
                // as a whole.
                val aligned = AlignModifier(centerVertically)
                t.startGroup(5004770)
                // The toggle lambda is rebuilt only when the onToggleUnits slot reports a change.
                val toggleInvalid = if ((dirtyAll and 0x70000) == 131072) 1 else 0
                var toggle = t.rememberedValue()
                val empty = Composers.EMPTY
                if (toggleInvalid != 0 || toggle === empty) {
                    toggle = ToggleClick(11, onToggleUnits)
                    t.updateRememberedValue(toggle)
                }
                val toggleAction = toggle as Function0<Unit>
                t.endGroup(false)
                val toggleModifier = Clickables.clickable(aligned, false, null, null, toggleAction, 15)
                val togglePolicy = Rows.measurePolicy(Arrangements.spacedBy(6f), top, t, 6)
                val toggleHash = t.compositeKeyHash.hashCode()
                val toggleLocals = t.currentLocals()
                val toggleMaterialized = ModifierMaterializer.materialize(toggleModifier, t)
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(togglePolicy, setPolicy, t)
                ComposeOps.updateNode(toggleLocals, setLocals, t)
                ComposeHelpers.updateKeyHashAndReconcile(toggleHash, t, setKeyHash, t, reconcile)
                ComposeOps.updateNode(toggleMaterialized, setModifier, t)
                val imperialLabel = ComposeWidgets.stringResource(t, 2131821263)
                // Moves the imperial slot from 0x1c00 down to 0x70, which is the selected slot of
                // unitLabel and the imperial slot of weatherDetails. The second label gets the
                // negated value, so its bits are not forwarded and it passes 0.
                val unitBits = (dirtyAll shr 6) and 0x70
                unitLabel(imperialLabel, imperial, t, unitBits)
                unitLabel(ComposeWidgets.stringResource(t, 2131821262), !imperial, t, 0)
                // Closes the toggle row and then the temperature row.
                t.endGroup(true)
                t.endGroup(true)
                val detailsPolicy = Columns.measurePolicy(Arrangements.spacedBy(2f), start, t, 6)
                val detailsHash = t.compositeKeyHash.hashCode()
                val detailsLocals = t.currentLocals()
                val detailsModifier = ModifierMaterializer.materialize(base, t)
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(detailsPolicy, setPolicy, t)
                ComposeOps.updateNode(detailsLocals, setLocals, t)
                ComposeHelpers.updateKeyHashAndReconcile(detailsHash, t, setKeyHash, t, reconcile)
                ComposeOps.updateNode(detailsModifier, setModifier, t)
                val conditionStyle = TextStyleSpec.copy(O1.o0(t).titleStyle, 0L, 0L, weight, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
                TextViews.text(
                    weather.conditionText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, conditionStyle, t, 0, 24960, 110590
                )
                t.startGroup(-1303516103)
                if (forecast != null) {
                    var high = forecast.high
                    if (imperial) {
                        high = Temperatures.toFahrenheit(high)
                    }
                    var low = forecast.low
                    if (imperial) {
                        low = Temperatures.toFahrenheit(low)
                    }
                    val context = t.consume(AndroidCompositionLocals_androidKt.b) as Context
                    t.startGroup(-1633490746)
                    // The range text is cached and rebuilt only when either converted value
                    // changes, which keeps Phrase formatting out of ordinary recompositions.
                    // Example: a high of 21.5 and a low of 12.4 give 22 and 12 after roundToInt.
                    val rangeInvalid = t.changedDouble(high) or t.changedDouble(low)
                    var range = t.rememberedValue()
                    if (rangeInvalid || range === empty) {
                        val phrase = Phrase.from(context, 2131821265)
                        phrase.put("high_temperature", high.roundToInt())
                        phrase.put("low_temperature", low.roundToInt())
                        range = phrase.format().toString()
                        t.updateRememberedValue(range)
                    }
                    val rangeText = range as String
                    t.endGroup(false)
                    val labelStyle = O1.o0(t).labelStyle
                    TextViews.text(
                        rangeText, null, O1.c0(t).secondaryTextColor, null, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, labelStyle, t, 0, 0, 131066
                    )
                }
                t.endGroup(false)
                val dateText: String
                if (isToday != 0) {
                    val time = Instant.now().atZone(zone)
                    dateText = DateFormats.TIME.format(time)
                } else {
                    // An index outside forecasts falls back to epoch millisecond 0, so the label
                    // shows the day of that instant in zone.
                    val day = weather.forecasts.getOrNull(dayIndex) as DailyForecast?
                    val time = Instant.ofEpochMilli(if (day != null) day.time else 0L).atZone(zone)
                    dateText = DateFormats.DAY.format(time)
                }
                val dateStyle = O1.o0(t).labelStyle
                TextViews.text(
                    dateText, null, O1.c0(t).secondaryTextColor, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, dateStyle, t, 0, 0, 131066
                )
                t.endGroup(true)
                t.endGroup(true)
                t.startGroup(-1357713397)
                // Details are shown only for today, using weather's slot and the imperial slot
                // forwarded above.
                if (isToday != 0) {
                    weatherDetails(weather, imperial, t, (dirtyAll and 0xe) or unitBits)
                }
                t.endGroup(false)
                t.endGroup(true)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = WeatherCardRestart(weather, dayIndex, forecast, imperial, zone, onToggleUnits, modifier, changed)
            }
        }

        @JvmStatic
        fun listingLayout(
            name: ComposableBlock,
            version: ComposableBlock,
            author: ComposableBlock,
            description: ComposableBlock,
            primaryAction: ComposableBlock,
            secondaryAction: ComposableBlock,
            modifier: UiModifier,
            padding: ListingPadding,
            composer: UiComposer,
            changed: Int
        ) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(1290611677)
            var dirty = if ((changed and 6) == 0) {
                (if (t.changedInstance(name)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (t.changedInstance(version)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (t.changedInstance(author)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (t.changedInstance(description)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (t.changedInstance(primaryAction)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (t.changedInstance(secondaryAction)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (t.changed(modifier)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (t.changed(padding)) 8388608 else 4194304)
            }
            // Eight slots plus bit 0; 4793490 (0x492492) means every argument is the same.
            if ((0x492493 and dirty) == 4793490 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                t.startDefaults()
                if ((changed and 1) != 0 && !t.defaultsInvalid()) {
                    t.skipToGroupEnd()
                }
                t.endDefaults()
                val padded = Paddings.paddingValues(modifier, padding.contentPadding)
                t.startGroup(5004770)
                // Rebuilds the policy when padding's slot reports a change (0x800000), or, when
                // the slot is uncertain, when t.changed(padding) returns true. Example: empty slot
                // bits give 0xc00000 after the XOR, which exceeds 0x800000, so the composer is
                // asked. 'Same' bits (0x400000) give exactly 0x800000 and skip the question.
                val invalid = if ((((0x1c00000 and dirty) xor 0xc00000) > 8388608 && t.changed(padding)) || (0xc00000 and dirty) == 8388608) 1 else 0
                var remembered = t.rememberedValue()
                if (invalid != 0 || remembered === Composers.EMPTY) {
                    remembered = ListingLayoutPolicy(padding)
                    t.updateRememberedValue(remembered)
                }
                val policy = remembered as LayoutPolicy
                t.endGroup(false)
                val hash = t.compositeKeyHash.hashCode()
                val locals = t.currentLocals()
                val materialized = ModifierMaterializer.materialize(padded, t)
                val factory = NodeSetters.create
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                val setPolicy = NodeSetters.measurePolicy
                ComposeOps.updateNode(policy, setPolicy, t)
                val setLocals = NodeSetters.locals
                ComposeOps.updateNode(locals, setLocals, t)
                val setKeyHash = NodeSetters.keyHash
                // The key hash is written only on insert or when the stored value differs, which
                // avoids a node update on every pass.
                if (t.inserting || t.rememberedValue() != hash) {
                    Outlined.setKeyHash(hash, t, hash, setKeyHash)
                }
                val setModifier = NodeSetters.modifier
                ComposeOps.updateNode(materialized, setModifier, t)
                val base = BaseModifier.INSTANCE
                val nameModifier = Sizes.fillWidth(Paddings.paddingValues(LayoutIds.layoutId(base, ListingSlot.Name), padding.namePadding), 1.0f)
                // Each block's own slot is moved into the second slot of its invoke call, and the
                // box scope argument is marked static with 6. Example: name's slot 0xe shifted
                // left by 9 is 0x1c00, then right by 6 is 0x70.
                val nameBits = (dirty shl 9) and 0x1c00
                val topStart = Alignments.TOP_START
                val namePolicy = Boxes.measurePolicy(topStart, false)
                val nameHash = t.compositeKeyHash.hashCode()
                val nameLocals = t.currentLocals()
                val nameMaterialized = ModifierMaterializer.materialize(nameModifier, t)
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(namePolicy, setPolicy, t)
                ComposeOps.updateNode(nameLocals, setLocals, t)
                if (t.inserting || t.rememberedValue() != nameHash) {
                    Outlined.setKeyHash(nameHash, t, nameHash, setKeyHash)
                }
                ComposeOps.updateNode(nameMaterialized, setModifier, t)
                val box = BoxContent.INSTANCE
                name.invoke(box, t, ((nameBits shr 6) and 0x70) or 6)
                t.endGroup(true)
                val versionModifier = LayoutIds.layoutId(base, ListingSlot.Version)
                val versionBits = ((dirty shl 6) and 0x1c00) or 6
                val versionPolicy = Boxes.measurePolicy(topStart, false)
                val versionHash = t.compositeKeyHash.hashCode()
                val versionLocals = t.currentLocals()
                val versionMaterialized = ModifierMaterializer.materialize(versionModifier, t)
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(versionPolicy, setPolicy, t)
                ComposeOps.updateNode(versionLocals, setLocals, t)
                if (t.inserting || t.rememberedValue() != versionHash) {
                    Outlined.setKeyHash(versionHash, t, versionHash, setKeyHash)
                }
                ComposeOps.updateNode(versionMaterialized, setModifier, t)
                version.invoke(box, t, ((versionBits shr 6) and 0x70) or 6)
                t.endGroup(true)
                val authorModifier = LayoutIds.layoutId(base, ListingSlot.Author)
                val authorBits = ((dirty shl 3) and 0x1c00) or 6
                val authorPolicy = Boxes.measurePolicy(topStart, false)
                val authorHash = t.compositeKeyHash.hashCode()
                val authorLocals = t.currentLocals()
                val authorMaterialized = ModifierMaterializer.materialize(authorModifier, t)
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(authorPolicy, setPolicy, t)
                ComposeOps.updateNode(authorLocals, setLocals, t)
                if (t.inserting || t.rememberedValue() != authorHash) {
                    Outlined.setKeyHash(authorHash, t, authorHash, setKeyHash)
                }
                ComposeOps.updateNode(authorMaterialized, setModifier, t)
                author.invoke(box, t, ((authorBits shr 6) and 0x70) or 6)
                t.endGroup(true)
                val descriptionModifier = LayoutIds.layoutId(base, ListingSlot.Description)
                val descriptionBits = (dirty and 0x1c00) or 6
                val descriptionPolicy = Boxes.measurePolicy(topStart, false)
                val descriptionHash = t.compositeKeyHash.hashCode()
                val descriptionLocals = t.currentLocals()
                val descriptionMaterialized = ModifierMaterializer.materialize(descriptionModifier, t)
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(descriptionPolicy, setPolicy, t)
                ComposeOps.updateNode(descriptionLocals, setLocals, t)
                if (t.inserting || t.rememberedValue() != descriptionHash) {
                    Outlined.setKeyHash(descriptionHash, t, descriptionHash, setKeyHash)
                }
                ComposeOps.updateNode(descriptionMaterialized, setModifier, t)
                description.invoke(box, t, ((descriptionBits shr 6) and 0x70) or 6)
                t.endGroup(true)
                // Both actions go into a flow row tagged Actions. Its content lambda is remembered
                // under key -497612671, so it is not recreated on every pass.
                FlowLayouts.flowRow(
                    LayoutIds.layoutId(base, ListingSlot.Actions), null, null, null, 0, 0,
                    ComposableLambdas.remember(-497612671, PairedContentLambda(27, primaryAction, secondaryAction), t),
                    t, 1572870, 62
                )
                t.endGroup(true)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListingRestart(name, version, author, description, primaryAction, secondaryAction, modifier, padding, changed, 2)
            }
        }

        @JvmStatic
        fun unitLabel(text: String, selected: Boolean, composer: UiComposer, changed: Int) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(1474022482)
            var dirty = if ((changed and 6) == 0) {
                (if (t.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (t.changedBoolean(selected)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                val style: TextStyleSpec
                if (selected) {
                    t.startGroup(858280565)
                    var scale = t.consume(TypeScaleLocals.OVERRIDE) as TypeScale?
                    if (scale == null) {
                        val factory = t.consume(TypeScaleLocals.FACTORY) as TypeScaleFactory
                        val mode = t.consume(ThemeModeLocals.LOCAL) as ThemeMode?
                        scale = factory.create(mode ?: SystemTheme.currentMode(t), t)
                    }
                    style = TextStyleSpec.copy(scale.bodyStyle, 0L, 0L, FontWeights.BOLD, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
                    t.endGroup(false)
                } else {
                    t.startGroup(858375580)
                    var scale = t.consume(TypeScaleLocals.OVERRIDE) as TypeScale?
                    if (scale == null) {
                        val factory = t.consume(TypeScaleLocals.FACTORY) as TypeScaleFactory
                        val mode = t.consume(ThemeModeLocals.LOCAL) as ThemeMode?
                        scale = factory.create(mode ?: SystemTheme.currentMode(t), t)
                    }
                    style = scale.bodyStyle
                    t.endGroup(false)
                }
                TextViews.text(
                    text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, t,
                    dirty and 0xe, 0, 131070
                )
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = UnitLabelRestart(changed, 1, text, selected)
            }
        }

        /** Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits. */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // Masking the low half stops the sign extension of a negative second float from
            // overwriting the high half. Example: packFloats(1f, -1f) is 0x3F800000BF800000;
            // without the mask it would be 0xFFFFFFFFBF800000.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun weatherDetails(weather: WeatherData, imperial: Boolean, composer: UiComposer, changed: Int) {
            val t = composer as UiComposerImpl
            t.startRestartGroup(628410483)
            var dirty = if ((changed and 6) == 0) {
                (if (t.changed(weather)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (t.changedBoolean(imperial)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                val context = t.consume(AndroidCompositionLocals_androidKt.b) as Context
                val today = weather.forecasts.firstOrNull() as DailyForecast?
                val percent = ((if (today != null) today.precipitationChance else 0.0) * 100).roundToInt()
                t.startGroup(5004770)
                val percentChanged = t.changedInt(percent)
                var humidity = t.rememberedValue()
                val empty = Composers.EMPTY
                if (percentChanged || humidity === empty) {
                    val phrase = Phrase.from(context, 2131821267)
                    phrase.put("percent", percent)
                    humidity = phrase.format().toString()
                    t.updateRememberedValue(humidity)
                }
                val humidityText = humidity as String
                t.endGroup(false)
                t.startGroup(-1633490746)
                val windSpeed = weather.windSpeed
                // The wind text is rebuilt when the imperial slot reports a change or the raw
                // speed differs.
                val windInvalid = ((dirty and 0x70) == 32) or t.changedDouble(windSpeed)
                var wind = t.rememberedValue()
                if (windInvalid || wind === empty) {
                    val pair: Pair<Int, Int>
                    if (imperial) {
                        // Imperial divides by 1.60934, the number of kilometres in a mile, and
                        // picks the other phrase resource. For example, 16.0934 becomes 10.
                        pair = Pair((windSpeed / 1.60934).roundToInt(), 2131821269)
                    } else {
                        pair = Pair(windSpeed.roundToInt(), 2131821268)
                    }
                    val speed = pair.first
                    val phrase = Phrase.from(context, pair.second)
                    phrase.put("speed", speed)
                    wind = phrase.format().toString()
                    t.updateRememberedValue(wind)
                }
                val windText = wind as String
                t.endGroup(false)
                val feelsLike = weather.feelsLike
                val feelsLikeValue: Int
                if (imperial) {
                    // Feels-like is converted before rounding, so the cache key is the integer
                    // that is actually displayed.
                    feelsLikeValue = Temperatures.toFahrenheit(feelsLike).roundToInt()
                } else {
                    feelsLikeValue = feelsLike.roundToInt()
                }
                t.startGroup(5004770)
                val feelsLikeChanged = t.changedInt(feelsLikeValue)
                var feels = t.rememberedValue()
                if (feelsLikeChanged || feels === empty) {
                    val phrase = Phrase.from(context, 2131821264)
                    phrase.put("temperature", feelsLikeValue)
                    feels = phrase.format().toString()
                    t.updateRememberedValue(feels)
                }
                val feelsLikeText = feels as String
                t.endGroup(false)
                val spacing = 4f
                val arrangement = Arrangements.spacedBy(spacing)
                val end = Alignments.END
                val base = BaseModifier.INSTANCE
                val columnPolicy = Columns.measurePolicy(arrangement, end, t, 54)
                val hash = t.compositeKeyHash.hashCode()
                val locals = t.currentLocals()
                val materialized = ModifierMaterializer.materialize(base, t)
                val factory = NodeSetters.create
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                val setPolicy = NodeSetters.measurePolicy
                ComposeOps.updateNode(columnPolicy, setPolicy, t)
                val setLocals = NodeSetters.locals
                ComposeOps.updateNode(locals, setLocals, t)
                val setKeyHash = NodeSetters.keyHash
                ComposeOps.updateKeyHash(t, hash, setKeyHash)
                val reconcile = NodeSetters.reconcile
                ComposeOps.reconcileNode(t, reconcile)
                val setModifier = NodeSetters.modifier
                ComposeOps.updateNode(materialized, setModifier, t)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val humidityPolicy = Rows.measurePolicy(Arrangements.spacedBy(spacing), centerVertically, t, 54)
                val humidityHash = t.compositeKeyHash.hashCode()
                val humidityLocals = t.currentLocals()
                val humidityModifier = ModifierMaterializer.materialize(base, t)
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(humidityPolicy, setPolicy, t)
                ComposeOps.updateNode(humidityLocals, setLocals, t)
                ComposeHelpers.updateKeyHashAndReconcile(humidityHash, t, setKeyHash, t, reconcile)
                ComposeOps.updateNode(humidityModifier, setModifier, t)
                n2_2.S(Glyphs.HUMIDITY, null, null, O1.c0(t).secondaryTextColor, false, t, 48, 20)
                val humidityStyle = O1.o0(t).labelStyle
                TextViews.text(
                    humidityText, null, O1.c0(t).secondaryTextColor, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, humidityStyle, t, 0, 0, 131066
                )
                t.endGroup(true)
                val windPolicy = Rows.measurePolicy(Arrangements.spacedBy(spacing), centerVertically, t, 54)
                val windHash = t.compositeKeyHash.hashCode()
                val windLocals = t.currentLocals()
                val windModifier = ModifierMaterializer.materialize(base, t)
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeOps.updateNode(windPolicy, setPolicy, t)
                ComposeOps.updateNode(windLocals, setLocals, t)
                ComposeHelpers.updateKeyHashAndReconcile(windHash, t, setKeyHash, t, reconcile)
                ComposeOps.updateNode(windModifier, setModifier, t)
                n2_2.S(Glyphs.WIND, null, null, O1.c0(t).secondaryTextColor, false, t, 48, 20)
                val windStyle = O1.o0(t).labelStyle
                TextViews.text(
                    windText, null, O1.c0(t).secondaryTextColor, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, windStyle, t, 0, 0, 131066
                )
                t.endGroup(true)
                val feelsLikeStyle = O1.o0(t).labelStyle
                TextViews.text(
                    feelsLikeText, null, O1.c0(t).secondaryTextColor, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, feelsLikeStyle, t, 0, 0, 131066
                )
                t.endGroup(true)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = WeatherDetailsRestart(weather, imperial, changed, 0)
            }
        }

        /** Draws the background shape and an optional fading shimmer; returns the outline so it can be reused. */
        @JvmStatic
        fun drawOutlineWithShimmer(
            scope: DrawScopeSpec,
            shape: ShapeSpec,
            color: Long,
            shimmer: ShimmerBrush?,
            progress: Float,
            cachedOutline: ShapeOutline?,
            direction: LayoutDir,
            lastSize: SizeRecord?
        ): ShapeOutline? {
            val rectangle = GraphicsOps.RECTANGLE
            var outline: ShapeOutline? = null
            // An identity check against the shared rectangle takes a path that builds no outline.
            // The function then returns null, so a caller caching the result stores nothing.
            if (shape === rectangle) {
                DrawOps.drawRectDefault(scope, color, 0L, 0L, 0.0f, null, 0, 126)
                if (shimmer != null) {
                    val brush = shimmer.brushFor((scope as LayoutDrawScope).drawParams.size(), progress)
                    val fadeEnd = shimmer.fadeEnd
                    // The shimmer alpha is O1.v0 applied from 0 to 1 while progress is at most
                    // fadeEnd, and from 1 to 0 after it, using the fraction of progress within
                    // each part. For example, with fadeEnd 0.4, both progress 0.2 and progress 0.7
                    // give a fraction of 0.5.
                    DrawOps.drawRectBrush(
                        scope, brush, 0L, 0L,
                        if (progress <= fadeEnd) O1.v0(0.0f, 1.0f, progress / fadeEnd) else O1.v0(1.0f, 0.0f, (progress - fadeEnd) / (1.0f - fadeEnd)),
                        null, null, 0, 118
                    )
                }
            } else {
                val size = (scope as LayoutDrawScope).drawParams.size()
                // The cached outline is reused only when the draw size equals lastSize.size and
                // the layout direction matches. Otherwise it is rebuilt for the current size and
                // direction.
                if (lastSize != null && size == lastSize.size && (scope as LayoutDrawScope).layoutDirection == direction) {
                    outline = cachedOutline
                }
                if (outline == null) {
                    val node = scope as LayoutDrawScope
                    outline = shape.createOutline_Pq9zytI(node.drawParams.size(), node.layoutDirection, scope)
                }
                GraphicsOps.fillOutline(scope, outline, color)
                if (shimmer != null) {
                    val brush = shimmer.brushFor((scope as LayoutDrawScope).drawParams.size(), progress)
                    val fadeEnd = shimmer.fadeEnd
                    GraphicsOps.fillOutlineWithBrush(
                        scope, outline, brush,
                        if (progress <= fadeEnd) O1.v0(0.0f, 1.0f, progress / fadeEnd) else O1.v0(1.0f, 0.0f, (progress - fadeEnd) / (1.0f - fadeEnd))
                    )
                }
            }
            // The returned outline lets the caller pass it back as cachedOutline on the next draw.
            return outline
        }

        @JvmStatic
        fun newDebugInstanceOrNull(): DebugProbe? {
            return if (DebugProbe.enabled) {
                DebugProbe()
            } else {
                null
            }
        }

        @JvmStatic
        suspend fun processSuspendingRequest(request: Request?, context: Context): Any? {
            if (request is CheckRequest) {
                val result = ContextSwitch.runIn(BackgroundDispatcher.INSTANCE, CheckTask(context, request, null))
                return !(result as Boolean)
            }
            if (request !is Request) {
                return true
            }
            return ContextSwitch.runIn(BackgroundDispatcher.INSTANCE, RequestTask(request, context, null))
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun buildDefaultTextStyle(
            color: Long,
            fontSize: Long,
            fontWeight: Long,
            lineHeight: Long,
            fontFamily: Long,
            letterSpacing: Long,
            p: UiComposer,
            idx: Int
        ): ControlColors {
            val checkedThumb = if ((idx and 1) != 0) ColorTokens.resolve(ControlTokens.checkedThumb, p) else color
            val checkedTrack = if ((idx and 2) != 0) ColorTokens.resolve(ControlTokens.checkedTrack, p) else fontSize
            // Transparent fills both the checked border position and the disabled checked border
            // position.
            val transparent = ColorValue.TRANSPARENT
            val checkedIcon = if ((idx and 8) != 0) ColorTokens.resolve(ControlTokens.checkedIcon, p) else fontWeight
            val uncheckedBorder = if ((idx and 0x40) != 0) ColorTokens.resolve(ControlTokens.uncheckedBorder, p) else letterSpacing
            val uncheckedIcon = ColorTokens.resolve(ControlTokens.uncheckedIcon, p)
            val disabledThumbColor = ColorValue.withAlpha(ColorTokens.resolve(ControlTokens.disabledCheckedThumb, p), ControlTokens.disabledCheckedThumbAlpha)
            val local = ColorTokens.LOCAL
            // Disabled colors are composited in advance over the base color of the ThemeColors
            // read through ColorTokens.LOCAL.
            val disabledCheckedThumb = GraphicsOps.compositeOver(disabledThumbColor, ((p as UiComposerImpl).consume(local) as ThemeColors).base)
            val disabledTrackColor = ColorTokens.resolve(ControlTokens.disabledCheckedTrack, p)
            // One disabledAlpha is shared by the disabled checked track and the disabled unchecked
            // track and border.
            val disabledAlpha = ControlTokens.disabledAlpha
            val disabledCheckedTrack = GraphicsOps.compositeOver(ColorValue.withAlpha(disabledTrackColor, disabledAlpha), (p.consume(local) as ThemeColors).base)
            val disabledCheckedIcon = GraphicsOps.compositeOver(
                ColorValue.withAlpha(ColorTokens.resolve(ControlTokens.disabledCheckedIcon, p), ControlTokens.disabledCheckedIconAlpha),
                (p.consume(local) as ThemeColors).base
            )
            val disabledUncheckedThumb = GraphicsOps.compositeOver(
                ColorValue.withAlpha(ColorTokens.resolve(ControlTokens.disabledUncheckedThumb, p), ControlTokens.disabledUncheckedThumbAlpha),
                (p.consume(local) as ThemeColors).base
            )
            val disabledUncheckedTrack = GraphicsOps.compositeOver(
                ColorValue.withAlpha(ColorTokens.resolve(ControlTokens.disabledUncheckedTrack, p), disabledAlpha),
                (p.consume(local) as ThemeColors).base
            )
            val disabledUncheckedBorder = GraphicsOps.compositeOver(
                ColorValue.withAlpha(ColorTokens.resolve(ControlTokens.disabledUncheckedBorder, p), disabledAlpha),
                (p.consume(local) as ThemeColors).base
            )
            val disabledUncheckedIcon = GraphicsOps.compositeOver(
                ColorValue.withAlpha(ColorTokens.resolve(ControlTokens.disabledUncheckedIcon, p), ControlTokens.disabledUncheckedIconAlpha),
                (p.consume(local) as ThemeColors).base
            )
            return ControlColors(
                checkedThumb, checkedTrack, transparent, checkedIcon, lineHeight, fontFamily, uncheckedBorder,
                uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon,
                disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon
            )
        }

        @JvmStatic
        fun copyRawResourceToFile(file: File?, resources: Resources?, resourceId: Int): Boolean {
            var `is`: InputStream? = null
            return try {
                `is` = resources!!.openRawResource(resourceId)
                copyStreamToFile(file, `is`)
            } finally {
                closeQuietly(`is`)
            }
        }

        @JvmStatic
        fun copyStreamToFile(dest: File?, `in`: InputStream?): Boolean {
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var out: FileOutputStream? = null
            return try {
                out = FileOutputStream(dest, false)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (`in`!!.read(buffer).also { bytesRead = it } != -1) {
                    out.write(buffer, 0, bytesRead)
                }
                true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                false
            } finally {
                closeQuietly(out)
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }

        @JvmStatic
        fun applyTranslationResults(
            host: TranslationHost,
            responses: LongSparseArray<ViewTranslationResponse>
        ) {
            val size = responses.size()
            for (index in 0 until size) {
                val key = responses.keyAt(index)
                val response = responses.get(key)
                if (response != null) {
                    val value = TranslationCompat.getTextValue(response)
                    if (value != null) {
                        val text = value.text
                        if (text != null) {
                            val entry = host.semanticsNodes().lookup(key.toInt()) as SemanticsEntry?
                            if (entry != null) {
                                val node = entry.node
                                if (node != null) {
                                    val action = node.config.props.lookup(NodeActions.SHOW_TRANSLATION) as NodeAction?
                                    if (action != null) {
                                        val callback = action.action as Function1<Any?, Any?>?
                                        if (callback != null) {
                                            callback.invoke(StyledText(text.toString()))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun formatRelativeTime(time: Long, context: Context): String {
            val seconds = (System.currentTimeMillis() - time) / 1000
            val string: String
            if (seconds < 60L) {
                string = context.getString(2131820884)
            } else if (seconds < 3600L) {
                val phrase = Phrase.from(context, 2131820883)
                phrase.put("count", (seconds / 60).toInt())
                string = phrase.format().toString()
            } else if (seconds < 86400L) {
                val phrase = Phrase.from(context, 2131820882)
                phrase.put("count", (seconds / 3600).toInt())
                string = phrase.format().toString()
            } else {
                val phrase = Phrase.from(context, 2131820881)
                phrase.put("count", (seconds / 86400).toInt())
                string = phrase.format().toString()
            }
            return string
        }

        @JvmStatic
        fun extractIntentUris(intent: Intent): List<Uri> {
            val uris = LinkedHashSet<Uri>()
            intent.data?.let { uris.add(it) }
            val clip = intent.clipData
            if (clip == null && uris.isEmpty()) return emptyList()
            if (clip != null) {
                for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
            }
            return ArrayList(uris)
        }
    }

    abstract fun validateUtf8(bytes: ByteArray, index: Int, limit: Int): Int

    abstract fun linkNodes(
        node: com.google.android.gms.internal.play_billing.D1_2,
        next: com.google.android.gms.internal.play_billing.D1_2
    )

    abstract fun setNodeThread(node: com.google.android.gms.internal.play_billing.D1_2, thread: Thread)

    /**
     * These compare-and-set hooks report through their Boolean result whether the update happened;
     * the subclass decides how the comparison and the write are performed.
     */
    abstract fun compareAndSetEntry(owner: E1_2, expect: U0_2, update: U0_2): Boolean

    abstract fun compareAndSetValue(owner: E1_2, expect: Any, update: Any): Boolean

    abstract fun compareAndSetNode(
        owner: E1_2,
        expect: com.google.android.gms.internal.play_billing.D1_2,
        update: com.google.android.gms.internal.play_billing.D1_2
    ): Boolean

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int
}
