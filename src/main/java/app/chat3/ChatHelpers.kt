/*
 * Collects static helpers for the chat screen and a camera pipeline: required-key reads from
 * Bundle, icon and tint choice by tool-kind ordinal, small numeric helpers, conversion of a
 * conversation's server responses into message cards, composable chat UI pieces, and Camera2
 * capture-request assembly. Chat data flows from buildConversationCards into message wrappers. On
 * screen, ChatComponentContent collects the component's state and passes it through ChatMessages
 * to ChatMessageLazyColumn, and the click callbacks it remembers hold the same state objects that
 * decide whether its sheet and memory dialog show. Each composable brackets its work in composer
 * groups whose start and end calls must stay paired, and reads a per-parameter change mask to
 * decide whether it may skip. buildCaptureRequest and buildWithoutTarget share helpers that write
 * into one request builder in a fixed order, so a later write to the same key wins.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat3

import ai.x.grom.R
import ai.x.grom.chat.AssetKind
import ai.x.grom.chat.AutoScrollLauncher
import ai.x.grom.chat.CardKey
import ai.x.grom.chat.ChartSeries
import ai.x.grom.chat.ChatItemsContent
import ai.x.grom.chat.ChatMessageColumnContent
import ai.x.grom.chat.ChatMessageColumnRestart
import ai.x.grom.chat.ChatMessageItemsRestart
import ai.x.grom.chat.ChatMessagesRestart
import app.chat4.AnimatedContentState as ChatResponseItem
import ai.x.grom.chat.ChatUiState
import app.chat4.CitationCard
import app.chat4.CardId
import ai.x.grom.chat.ComparisonEntity
import ai.x.grom.chat.ComparisonSeries
import ai.x.grom.chat.DefaultStateFactory
import ai.x.grom.chat.FinanceCard
import ai.x.grom.chat.FinanceComparisonCard
import ai.x.grom.chat.FinanceStats
import ai.x.grom.chat.GrokChatComponent
import ai.x.grom.chat.ImageCard
import ai.x.grom.chat.LoadingDelayLauncher
import ai.x.grom.chat.MessageDisplayOptions
import app.chat4.MessageUpdate as MessageWrapper
import app.chat4.RetryKind as NoticeAction
import app.chat4.ErrorItem as NoticeCard
import ai.x.grom.chat.PricePoint
import app.chat4.ResponseKind
import app.chat4.PreviewMessage as ResponseRef
import ai.x.grom.chat.RevealAnimation
import ai.x.grom.chat.SourcesOpener
import ai.x.grom.chat.ToolUsageDetails
import android.graphics.PathMeasure
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.DisplayCutout
import android.view.Surface
import android.view.ViewGroup
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.activity.BundleApi34
import app.activity.OnBackPressedDispatcherOwner
import app.ui.BackCallback
import app.backhandler.BackCallbackEnabler
import app.backhandler.BackCallbackRegistration
import app.backhandler.BackHandlerRestart
import app.backhandler.LocalBackDispatcherOwner
import app.background.Backgrounds
import app.buffers.Buffer
import app.buttons.IconButtons
import app.camera.CaptureConfig
import app.camera.DeferrableSurface
import app.camera.OptionsBundle
import app.camera.StreamSpec
import app.cameraoptions.RequestOptionsBuilder
import app.cardmappers.FeatureProbe
import app.cardmappers.PlacesMapper
import app.cardmappers.SportsCardParser
import conversation.adapter.ChartCardRaw
import app.cards.CitationCardRaw
import app.cards.FinanceCardRaw
import app.cards.FinanceComparisonRaw
import app.cards.FinanceParsing
import conversation.adapter.RawImageGenerationCard as GeneratedImageCardRaw
import conversation.adapter.ImageCard as ImageCardRaw
import app.cards.MemoryFormats
import app.cards.MemoryOperation
import app.cards.MemoryUpdate
import app.cards.PlacesCardRaw
import app.cards.ToolUsageParser
import conversation.adapter.WeatherCardRaw
import app.chatlambdas.ChatContentRestart
import app.chatui.ChatScope
import app.theme2.ThemeColors
import app.chatui.ThemeMode
import app.chatui.ThemeModeLocals
import app.compat.CompatHelpers
import app.compat.SurfaceListResolver
import app.compat.ViewGroupCompatApi29
import app.composelambdas.FrameCallback
import app.composelambdas.GroupHelpers
import app.composelambdas.RestartBlock
import app.composelambdas.TextRestart
import image.args.ContainerId
import app.coroutines.CoroutineScope
import app.design.DesignSystem
import app.emptystate.EmptyChat
import app.errors.ErrorLog
import app.executors.CameraExecutor
import app.executors.CameraScheduler
import app.framelambdas.FrameContentRestart
import app.frames.FrameFit
import app.frames.FrameState
import app.futures.ListenableFuture
import app.futureutil.FutureAdapters
import app.geometry.RectLike
import app.grid.GridState
import ui.icons.Icon
import app.icons.IconSet
import app.imagecontext.ImageLoaderLocals
import app.images.ImageRequests
import app.imagesizing.ImageRequest
import app.imagesizing.SizeMode
import app.immutable.ImmutableList
import app.immutable.ImmutableSet
import app.interpolation.Interpolation
import app.lambdas.ComposableLambdas
import app.layout.Alignments
import app.layout.Arrangements
import app.layout.BoxLayouts
import app.layout.BoxScopeInstance
import app.layout.BoxWithConstraintsKt
import app.layout.BoxWithConstraintsScope
import app.layout.BoxWithConstraintsScopeImpl
import app.layout.Paddings
import app.layout.PaddingValues
import app.layout.RowLayout
import app.layout.SizeModifiers
import app.layout.TemplateParamsQuirk
import app.lazycolumn.LazyColumns
import app.lazylist.LazyListState
import app.listitems.ListItemHeadline
import app.listitems.ListItemModel
import app.listitems.ListItemTrailing
import app.loadmore.LoadMoreLauncher
import app.loadmore.LoadMoreRestart
import app.logging.Logger
import app.markdown.MessageTextParser
import app.material.ProgressIndicators
import app.material.Texts
import app.media.ConversationId
import app.model.FileAttachment
import app.media.ResponseKey
import app.memory.MemoryDialogs
import app.modifiers.ModifierMaterializer
import app.modifiers.SourceHandle
import app.node.ComposeUiNodeSetters
import app.offsets.PointLike
import app.overlay.Overlays
import app.painters.Painters
import app.painting.AsyncPainter
import app.palette.ColorLocals
import app.palette.ColorScheme
import app.palette.ColorSchemeFactory
import app.palette.CornerShapes
import app.paths.AndroidPathMeasure
import app.playback.MediaButtonStyle
import app.playback.TogglePlaybackAction
import app.json.JsonSettings
import app.ranges.RangeSpec
import app.reasoning.ReasoningMapper
import app.renderers.RenderConfigs
import app.router.ContainerPlacement
import app.router.DefaultPlacement
import app.router.RouteAnimation
import app.router.RouteOptions
import app.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.ComposerImpl
import app.runtime.ComposerUtils
import app.runtime.Effects
import app.runtime.MutableIntState
import app.runtime.MutableState
import app.runtime.SnapshotIntState
import app.runtime.State
import app.saveable.Saveables
import app.schedule.ScheduledTaskMapper
import app.scrollbutton.ScrollButtonContent
import app.scrolling.ScrollButtonRestart
import app.scrolllock.ListScrollState
import app.scrolllock.ScrollLock
import app.scrolllock.ScrollLockLocals
import app.sharedlambdas.AutoScrollRestart
import app.sharedlambdas.ItemRowRestart
import app.sharedlambdas.LoadingRestart
import app.sharedlambdas.MemorySelection
import app.sharedlambdas.SheetContentLambda
import app.sharedlambdas.SortComparators
import app.slide.SlideOffsets
import app.sources.SourcesTab
import app.statelambdas.StateResetter
import app.surfaces.FutureUtils
import app.surfaces.ListFuture
import app.systemtheme.SystemThemes
import app.toasts.ToastHost
import app.tools.ToolKind
import app.transforms.ScaleStrategy
import app.transforms.ScaledTransformation
import app.transforms.Transformations
import app.transition.AnimationSpecFactory
import app.tree.MessageRenderer
import app.tree.NodeLike
import app.tree.NodeWrapper
import app.ui.Modifier
import app.ui.ModifierCompanion
import app.video.VideoPlayback
import app.videoplayer.PlaybackController
import app.videoui.MuteControlContent
import app.weather.WeatherMapper
import app.chat3.SafeCardDeserializer.deserializeCard
import app.widgets.Widgets
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.gms.internal.play_billing.t0_2
import pellevo.AddResponseResponse
import pellevo.Conversation
import pellevo.Response
import pellevo.WebSearchResult
import pellevo.XPost
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KFunction
import kotlin.time.toKotlinInstant
import kotlinx.serialization.SerializationException
import runtime.end
import runtime.getSkipping
import runtime.updateBlock
import runtime.invoke
import app.layout.getMaxHeight

/**
 * Declares four abstract members for enabled state, all-caps and input filters; every other member
 * sits in the companion and needs no instance.
 */
abstract class ChatHelpers {

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isEnabled(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    companion object {
        // Cleared once ViewGroup.suppressLayout turns out to be missing on pre-Q devices.
        @JvmField
        var viewGroupApiAvailable: Boolean = true

        // Adds the two Ints in 64-bit arithmetic so the exact sum is known, then narrows it; if
        // narrowing changes the value, the 32-bit add would have overflowed. For example,
        // checkedAdd(Int.MAX_VALUE, 1) gives sum 2147483648L, toInt yields -2147483648, the two
        // differ, and it throws ArithmeticException. checkedAdd(-5, 3) gives -2 in both forms and
        // returns it.
        @JvmStatic
        fun checkedAdd(a: Int, b: Int): Int {
            val sum = a.toLong() + b
            val result = sum.toInt()
            if (sum != result.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        // Chooses by the enum's ordinal, so inserting or reordering ToolKind constants silently
        // changes which icon a kind gets. Ordinals 0 through 44 are all mapped; a larger ordinal
        // throws NoWhenBranchMatchedException. The selected flag matters only for ordinals 0, 44,
        // 1 and 4; ordinal 39 gets the plain search icon whether selected or not.
        @JvmStatic
        fun resolveIcon(kind: ToolKind, selected: Boolean): Icon = when (kind.ordinal) {
            0, 44 -> if (selected) DesignSystem.searchActiveIcon else DesignSystem.searchIcon
            1, 4 -> if (selected) DesignSystem.browseActiveIcon else DesignSystem.browseIcon
            2, 3 -> DesignSystem.readerIcon
            5, 6, 7, 8 -> DesignSystem.mediaIcon
            9, 10 -> DesignSystem.codeIcon
            11, 13, 14, 15, 16, 18, 30 -> DesignSystem.documentIcon
            12, 17 -> DesignSystem.chartIcon
            in 19..29, 31, 38, 40 -> DesignSystem.toolIcon
            in 32..37, 41, 42, 43 -> DesignSystem.appIcon
            39 -> DesignSystem.searchIcon
            else -> throw NoWhenBranchMatchedException()
        }

        // Turns f5 into a fraction of the way from f3 to f4, clamps it to 0..1 and hands it to
        // lerpFloat with f and f2. For example, f3 = 0, f4 = 100, f5 = 150 gives 1.5, clamped to
        // 1.0; f5 = -20 gives -0.2, clamped to 0.0. When f3 equals f4 the fraction is 0.0, so no
        // division by zero happens.
        @JvmStatic
        fun lerpClamped(f: Float, f2: Float, f3: Float, f4: Float, f5: Float): Float {
            return lerpFloat(f, f2, Math.max(0.0f, Math.min(1.0f, (if (f3 != f4) (f5 - f3) / (f4 - f3) else 0.0f))))
        }

        // Only enforces a non-null source.
        @JvmStatic
        fun checkBundleSource(source: Bundle) {
        }

        // A null point is never inside. The packed Long holds the first coordinate's float bits in
        // its high 32 bits and the second's in its low 32 bits. Each coordinate is truncated
        // toward zero to an Int, then tested half-open: left and top are inclusive, right and
        // bottom exclusive. A point at (9.7, 3.2) becomes (9, 3) and lies inside a rect from 0 to
        // 10; a point at (10.0, 3.2) does not.
        @JvmStatic
        fun isPointInRect(r: RectLike, p: PointLike?): Boolean {
            if (p == null) return false
            val j = p.packed
            // Repacks the two truncated Ints into one Long. The low half is masked with 0xffffffff
            // so a negative second value does not spread sign bits into the high half.
            val f = Float.fromBits((j shr 32).toInt()).toInt().toLong() shl 32 or
                (Float.fromBits((j and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL)
            val width = (f shr 32).toInt()
            val height = (f and 0xffffffffL).toInt()
            return width >= r.left && width < r.right &&
                height >= r.top && height < r.bottom
        }

        @JvmStatic
        fun hasKey(bundle: Bundle, key: String): Boolean {
            return bundle.containsKey(key)
        }

        // Once a construction attempt fails, NodeWrapper.available is cleared, and every later
        // call returns null without trying again. runCatching catches any Throwable from the
        // constructor, so callers only ever see null, never the exception.
        @JvmStatic
        fun createNodeWrapper(node: NodeLike): NodeWrapper? {
            if (!NodeWrapper.available) {
                return null
            }
            val result = runCatching { NodeWrapper(node) }
            if (result.exceptionOrNull() != null) {
                NodeWrapper.available = false
            }
            return result.getOrNull()
        }

        @JvmStatic
        fun getBoundingRects(cutout: DisplayCutout): List<android.graphics.Rect> = cutout.getBoundingRects()

        @JvmStatic
        fun getRequiredInt(bundle: Bundle, key: String): Int {
            // Reads twice with different defaults to tell an absent key from a stored
            // Int.MIN_VALUE. A stored MIN_VALUE gives MIN_VALUE on the first read and MIN_VALUE
            // again on the second, which is not MAX_VALUE, so it is returned. An absent key gives
            // MIN_VALUE and then MAX_VALUE, and the key is reported through
            // ChatSupport.throwMissingKey.
            val value = bundle.getInt(key, Int.MIN_VALUE)
            // Presence check
            if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                ChatSupport.throwMissingKey(key)
            }
            return value
        }

        @JvmStatic
        fun getSafeBottomInset(cutout: DisplayCutout): Int = cutout.getSafeInsetBottom()

        @JvmStatic
        fun getSafeLeftInset(cutout: DisplayCutout): Int = cutout.getSafeInsetLeft()

        @JvmStatic
        fun getSafeRightInset(cutout: DisplayCutout): Int = cutout.getSafeInsetRight()

        @JvmStatic
        fun getSafeTopInset(cutout: DisplayCutout): Int = cutout.getSafeInsetTop()

        // getBundle yields null both for an absent key and for one mapped to null or to a
        // non-Bundle value, so all three cases end in throwMissingKey.
        @JvmStatic
        fun getRequiredBundle(bundle: Bundle, key: String): Bundle {
            return bundle.getBundle(key) ?: ChatSupport.throwMissingKey(key)
        }

        // On API 34 and later, the overload that takes an element class is used, with Bundle as
        // that class. Older versions use the untyped getter. Either way, a null result is handed
        // to throwMissingKey instead of being returned.
        @JvmStatic
        fun getRequiredParcelableList(bundle: Bundle, key: String): ArrayList<*> {
            return (if (Build.VERSION.SDK_INT >= 34) {
                BundleApi34.getParcelableArrayList(bundle, key, Bundle::class.java)
            } else {
                bundle.getParcelableArrayList<Bundle>(key)
            }) ?: ChatSupport.throwMissingKey(key)
        }

        @JvmStatic
        fun getBundleOrNull(bundle: Bundle, key: String): Bundle? = bundle.getBundle(key)

        // Returns null when the bundle holds no string list under classes_to_restore.
        @JvmStatic
        fun getClassesToRestore(bundle: Bundle): ArrayList<String>? = bundle.getStringArrayList("classes_to_restore")

        // Checks run in priority order. Ordinals 11 to 31 and 40 get the tool tint whatever
        // selected is. Otherwise, when not selected, ordinals 0, 1, 4 and 39 get the muted tint.
        // Everything else gets the default tint. For example, ordinal 4 unselected gives
        // mutedTint, ordinal 4 selected gives defaultTint, and ordinal 44 gives defaultTint either
        // way.
        @JvmStatic
        fun resolveIconTint(kind: ToolKind, selected: Boolean): Long {
            val ordinal = kind.ordinal
            if (ordinal == 40 || ordinal in 11..31) {
                return ThemeColors.toolTint
            }
            if (!selected) {
                val kindOrdinal = kind.ordinal
                if (kindOrdinal == 0 || kindOrdinal == 1 || kindOrdinal == 4 || kindOrdinal == 39) {
                    return ThemeColors.mutedTint
                }
            }
            return ThemeColors.defaultTint
        }

        // Returns a copy through copy(); the options object passed in keeps its old placement.
        @JvmStatic
        fun withDefaultPlacement(options: RouteOptions): RouteOptions {
            return options.copy(placement = DefaultPlacement)
        }

        @JvmStatic
        fun isBundleEmpty(bundle: Bundle): Boolean = bundle.isEmpty()

        // Bundle.get also returns null for an absent key, so the containsKey check is what
        // separates a key stored with null from a missing key.
        @JvmStatic
        fun hasNullValue(bundle: Bundle, key: String): Boolean {
            return bundle.containsKey(key) && bundle.get(key) == null
        }

        @JvmStatic
        fun lerpFloat(f: Float, f2: Float, f3: Float): Float {
            return Interpolation.lerpTerms(f2, f, f3, f)
        }

        // Builds one message card per human turn. It first rebuilds the visible thread by walking
        // parent links back from the last response in the list, then pairs each human message with
        // the last assistant response that follows it before the next human message. Earlier
        // assistant responses in the same turn are built but then dropped. Assistant responses
        // that come before the first human message produce no card. The six show flags decide
        // which card JSON kinds are kept and are also passed on to deserializeCard.
        @JvmStatic
        fun buildConversationCards(
            json: JsonSettings,
            conversationId: String,
            conversation: Conversation?,
            responses: List<Response>,
            showWeatherCards: Boolean,
            showFinanceCards: Boolean,
            showSportsCards: Boolean,
            showPlacesCards: Boolean,
            showGeneratedImageCards: Boolean,
            showChartCards: Boolean,
        ): ArrayList<MessageWrapper> {
            // Splits responses by whether they have a parent, so that parent lookups can try
            // non-root responses first and roots second. Both maps keep insertion order. A
            // repeated response_id overwrites the earlier entry in its map.
            val childResponses = LinkedHashMap<String, Response>()
            val rootResponses = LinkedHashMap<String, Response>()
            for (response in responses) {
                if (response.parent_response_id == null) {
                    rootResponses[response.response_id] = response
                } else {
                    childResponses[response.response_id] = response
                }
            }
            // Walk parent links back from the latest response to rebuild the visible thread.
            val thread = ArrayList<Response>()
            // The walk starts from the last element of the input list, not from the newest by
            // time, so the input order decides which branch of the thread is shown. Inserting at
            // index 0 keeps the thread ordered root first.
            var current: Response? = responses.lastOrNull()
            if (current != null) {
                thread.add(0, current)
            }
            // The loop stops when the current response has no parent id. If a parent id is in
            // neither map, current becomes null, the next safe call yields null, and the break
            // ends the walk, so the thread starts just after the broken link.
            while (true) {
                val parentId = current?.parent_response_id ?: break
                current = childResponses[parentId] ?: rootResponses[parentId]
                if (current != null) {
                    thread.add(0, current)
                }
            }
            // Worked example: A (human, root), B (parent A), C (human, parent B), D (parent C).
            // The walk yields A, B, C, D. A becomes the open human message, B is pending, C closes
            // A's turn as card A_B, D is pending, and the code after the loop closes C's turn as
            // card C_D.
            val cards = ArrayList<MessageWrapper>()
            val pendingResponses = ArrayList<ChatResponseItem>()
            var humanMessage: ResponseRef? = null
            for (response in thread) {
                if (response.sender == "human") {
                    // Closing the previous turn. The key joins the human and assistant ids with an
                    // underscore, for example h1_a2, so it changes whenever a different response
                    // ends the turn. A human message with no assistant response keeps its own id
                    // as the key.
                    if (humanMessage != null && !pendingResponses.isEmpty()) {
                        val last = pendingResponses.last()
                        val key = "${humanMessage.responseId}_${last.responseId}"
                        val error = last.error
                        // A retry notice is attached only when the last item carries an error.
                        // Blank errors were already turned into null when the item was built, so a
                        // blank error gives no notice. The notice targets the item's parent id,
                        // which is empty for a root response.
                        val notice = if (error != null) retryNotice(error, last.parentResponseId) else null
                        cards.add(MessageWrapper(key, humanMessage, last, notice, null))
                    } else if (humanMessage != null) {
                        cards.add(MessageWrapper(humanMessage.responseId, humanMessage, null, null, null))
                    }
                    // Each attachment's URL is the fixed asset prefix followed by file_uri. The
                    // metadata id fills both the first and third parts of the ConversationId.
                    val attachments = response.file_attachments_metadata.map { metadata ->
                        FileAttachment(
                            ConversationId(metadata.file_metadata_id, conversationId, metadata.file_metadata_id),
                            "https://assets.example/" + metadata.file_uri,
                            response.response_id,
                            null,
                            metadata.file_mime_type,
                            metadata.file_name
                        )
                    }
                    // The human message is only held here. Its card is emitted when the next human
                    // message arrives or after the loop ends.
                    humanMessage = ResponseRef(
                        response.response_id,
                        response.parent_response_id,
                        response.message,
                        attachments,
                        MessageTextParser.parse(response.message)
                    )
                    // Clearing the pending list groups assistant responses per human message;
                    // continue skips the assistant-only work below.
                    pendingResponses.clear()
                    continue
                }
                // Missing dimensions fall back to 4 by 3, which makes the aspect ratio computed
                // further down 4 / 3 ≈ 1.333. A response reporting 1920 by 1080 gives 1.777….
                val imageWidth = response.generated_image_width ?: 4
                val imageHeight = response.generated_image_height ?: 3
                // The combined web results are ordered: step results first, then the response's
                // own results, then its cited results. Entries that appear in more than one list
                // are kept each time.
                val webResults = response.web_search_results + response.cited_web_search_results
                val stepWebResults = ArrayList<WebSearchResult>()
                for (step in response.steps) {
                    stepWebResults.addAll(step.web_search_results)
                }
                val allWebResults = stepWebResults + webResults
                // Posts follow the same order as web results: all step posts first, then the
                // response's own posts, with no de-duplication.
                val stepPosts = ArrayList<XPost>()
                for (step in response.steps) {
                    stepPosts.addAll(step.xposts)
                }
                val allPosts = stepPosts + response.xposts
                val imageUrls = response.generated_image_urls
                // A root response gets an empty parent id, and a retry notice built from it
                // carries that empty string.
                val parentResponseId = response.parent_response_id ?: ""
                val thinkingTrace = response.thinking_trace
                val toolUsage = ToolUsageParser.parse(response.steps)
                // Each generated image id is url:index, so a URL that appears twice still gets
                // distinct ids, for example u:0 and u:1. A blank URL still produces a card;
                // url.isBlank() is passed along as a flag.
                val generatedImages = response.generated_image_urls.mapIndexed { index, url ->
                    val imageId = "$url:$index"
                    val attachment = FileAttachment(
                        ConversationId(imageId, conversationId, url),
                        "https://assets.example/" + url,
                        imageId,
                        null,
                        null,
                        null
                    )
                    ImageCard(
                        attachment,
                        imageId,
                        "https://assets.example/" + url,
                        1.0f,
                        true,
                        url.isBlank(),
                        RevealAnimation.FADE_IN
                    )
                }
                val aspectRatio = imageWidth.toFloat() / imageHeight
                val imageCount = response.generated_image_urls.size
                val thinkingStart = response.thinking_start_time?.toKotlinInstant()
                val thinkingEnd = response.thinking_end_time?.toKotlinInstant()
                val reasoning = ReasoningMapper.toReasoningLayout(response)
                val partial = response.partial
                // Filtering is a substring test on the raw JSON, not a parse. Citation and image
                // cards are kept unconditionally, and the other kinds only when their flag is set.
                // Any JSON containing generated_image_card also contains image_card, so it passes
                // this filter whatever showGeneratedImageCards is; deserializeCard receives all
                // six flags as well.
                val cardJsons = response.card_attachments_json.filter { cardJson ->
                    cardJson.contains("citation_card") ||
                        (showGeneratedImageCards && cardJson.contains("generated_image_card")) ||
                        cardJson.contains("image_card") ||
                        (showWeatherCards && cardJson.contains("weather_card")) ||
                        (showFinanceCards && cardJson.contains("finance_card")) ||
                        (showSportsCards && cardJson.contains("sports_card")) ||
                        (showPlacesCards && cardJson.contains("places_card")) ||
                        (showChartCards && cardJson.contains("chart_card"))
                }
                val parsedCards = ArrayList<Pair<CardKey, Any>>()
                for (cardJson in cardJsons) {
                    val card = deserializeCard(
                        cardJson,
                        json,
                        showWeatherCards,
                        showFinanceCards,
                        showSportsCards,
                        showPlacesCards,
                        showGeneratedImageCards,
                        showChartCards
                    )
                    if (card != null) {
                        parsedCards.add(card)
                    }
                }
                // Cards that come back null from deserializeCard were skipped above. If two cards
                // share a CardKey, toMap keeps the later one.
                val cardsById = parsedCards.toMap()
                val metadata = response.metadata
                // Memory updates are read from metadata under memory_v2_update_results. The outer
                // map's keys are ignored; each value describes one update. A missing metadata map
                // or a non-map entry at that key gives an empty list.
                val memoryUpdates: List<MemoryUpdate> = if (metadata == null) {
                    emptyList()
                } else {
                    val results = metadata["memory_v2_update_results"] as? Map<*, *>
                    if (results == null) {
                        emptyList()
                    } else {
                        val updates = ArrayList<MemoryUpdate>()
                        for (entry in results.values) {
                            // Each value must itself be a map. A value of any other type, or null,
                            // makes this cast throw, and the whole conversion fails.
                            entry as Map<*, *>
                            // An unknown or missing operation_type yields no update, not an error;
                            // only ADD, EDIT and DELETE are recognised, matched case-sensitively.
                            val operation = when (entry["operation_type"] as? String) {
                                "ADD" -> MemoryOperation.ADD
                                "EDIT" -> MemoryOperation.EDIT
                                "DELETE" -> MemoryOperation.DELETE
                                else -> null
                            }
                            val update = if (operation == null) {
                                null
                            } else {
                                // Blank substrings are stored as null, so MemoryUpdate receives
                                // either real text or null, never whitespace.
                                val oldSubstring = (entry["old_memory_substring"] as? String)
                                    ?.takeUnless { it.isBlank() }
                                val newSubstring = (entry["new_memory_substring"] as? String)
                                    ?.takeUnless { it.isBlank() }
                                val expiresAt = entry["expires_at_timestamp"] as? Number
                                val expiryDate = expiresAt?.let { epoch ->
                                    val localDate = Instant.ofEpochSecond(epoch.toDouble().toLong())
                                        .atZone(ZoneId.systemDefault())
                                        .toLocalDate()
                                    MemoryFormats.dateFormatter.format(localDate)
                                }
                                MemoryUpdate(oldSubstring, newSubstring, operation, expiryDate)
                            }
                            if (update != null) {
                                updates.add(update)
                            }
                        }
                        updates.sortedWith(SortComparators(11))
                    }
                }
                val error = response.error
                // A blank error counts as no error, which suppresses the retry notice when the
                // turn is closed.
                val shownError = if (error != null && !error.isBlank()) error else null
                // Every assistant response is recorded as a TEXT_RESPONSE item. Only the last one
                // in the turn reaches a card.
                pendingResponses.add(
                    ChatResponseItem(
                        response.response_id,
                        response.message,
                        thinkingTrace,
                        thinkingStart,
                        thinkingEnd,
                        false,
                        ResponseKind.TEXT_RESPONSE,
                        allWebResults,
                        allPosts,
                        imageUrls,
                        parentResponseId,
                        imageCount,
                        aspectRatio,
                        generatedImages,
                        0,
                        toolUsage,
                        reasoning,
                        cardsById,
                        memoryUpdates,
                        null,
                        partial,
                        shownError
                    )
                )
            }
            // The final human turn is still open when the loop ends and is closed here exactly as
            // inside the loop. The two blocks must stay identical, or the last turn would be keyed
            // or noticed differently from the others.
            if (humanMessage != null) {
                if (!pendingResponses.isEmpty()) {
                    val last = pendingResponses.last()
                    val key = "${humanMessage.responseId}_${last.responseId}"
                    val error = last.error
                    val notice = if (error != null) retryNotice(error, last.parentResponseId) else null
                    cards.add(MessageWrapper(key, humanMessage, last, notice, null))
                } else {
                    cards.add(MessageWrapper(humanMessage.responseId, humanMessage, null, null, null))
                }
            }
            // Only the first card, the oldest turn, receives the conversation's scheduled task.
            // copy replaces its metadata even when the task is null, and no card is touched when
            // the list is empty.
            if (!cards.isEmpty()) {
                val taskResult = conversation?.task_result
                val scheduledTask = if (taskResult != null) {
                    val task = taskResult.task
                    // A task result without a task gives null. A null result becomes an empty
                    // list, not a list holding null.
                    if (task != null) ScheduledTaskMapper.toScheduledTask(task, listOfNotNull(taskResult.result)) else null
                } else {
                    null
                }
                cards[0] = cards[0].copy(metadata = scheduledTask)
            }
            return cards
        }

        // Peeks at the variant field with a regular expression before decoding, because comparison
        // cards and single finance cards decode into different raw types. The captured word is
        // upper-cased, so "comparison" in any case selects the comparison path. Any other variant,
        // or none, is decoded as a single card, which yields null unless its type is finance_card.
        @JvmStatic
        fun parseFinanceCard(json: JsonSettings, cardJson: String): Pair<CardKey, Any>? {
            // find returns the first "variant" key anywhere in the text, including one inside a
            // nested object.
            val match = Regex("\"variant\"\\s*:\\s*\"(\\w+)\"").find(cardJson, 0)
            val variant = match?.groupValues?.getOrNull(1)?.uppercase()
            if (variant == "COMPARISON") {
                val comparison = json.decode(cardJson, FinanceComparisonRaw.serializer())
                val charts = comparison.chartsByTicker
                // The selectable periods come from the first chart in map order only; other
                // charts' ranges are not merged in. With no charts the list is empty.
                val periods = charts.values.firstOrNull()?.seriesByRange?.keys?.toList() ?: emptyList()
                // For each entity, the chart is looked up by name first and then by ticker. The
                // logo URL uses the lower-cased ticker, so ABC becomes …/ticker/abc/png/logo.
                val entities = comparison.entities.mapIndexed { index, entity ->
                    val chart = charts[entity.name] ?: charts[entity.ticker]
                    val logoUrl = "https://cdn.example/finance-cards/ticker/" +
                        entity.ticker.lowercase() + "/png/logo"
                    // Only an asset type of COIN, in any case, makes a coin; null or any other
                    // value counts as a stock.
                    val assetKind = if (entity.assetType?.uppercase() == "COIN") AssetKind.COIN else AssetKind.STOCK
                    val stats = entity.stats?.let {
                        FinanceStats(
                            it.open,
                            it.previousClose,
                            it.dayHigh,
                            it.dayLow,
                            it.volume,
                            it.averageVolume,
                            it.marketCap,
                            it.peRatio,
                            it.yearHigh,
                            it.yearLow
                        )
                    }
                    // Points whose time cannot be parsed are dropped, not failed. An entity with
                    // no matching chart gets an empty series list.
                    val series = chart?.seriesByRange?.map { (range, points) ->
                        ComparisonSeries(range, points.mapNotNull { point ->
                            FinanceParsing.parseTimestamp(point.time)?.let { PricePoint(it, point.price) }
                        })
                    } ?: emptyList()
                    // Colors cycle by entity index. With a palette of 4 entries, the fifth entity
                    // (index 4) reuses the first color because 4 % 4 = 0. An empty palette would
                    // make the modulo throw ArithmeticException.
                    val colors = FinanceParsing.chartColors
                    val color = (colors[index % colors.size] as Number).toLong()
                    ComparisonEntity(
                        entity.ticker.uppercase(),
                        entity.name,
                        entity.quote.currency,
                        entity.quote.value,
                        logoUrl,
                        stats,
                        assetKind,
                        color,
                        series
                    )
                }
                val id = comparison.id
                val card = FinanceComparisonCard(id, comparison.title, comparison.subtitle, entities, periods)
                return Pair(CardKey(id), card)
            }
            val card = json.decode(cardJson, FinanceCardRaw.serializer())
            // Any type other than finance_card yields null, which tells the caller to drop the
            // card.
            if (card.type != "finance_card") {
                return null
            }
            val series = card.chartData.series.map { (range, points) ->
                ChartSeries(range, points.mapNotNull { point ->
                    FinanceParsing.parseTimestamp(point.time)?.let { PricePoint(it, point.price) }
                })
            }
            val entity = card.entity
            val logoUrl = "https://cdn.example/finance-cards/ticker/" + entity.ticker.lowercase() + "/png/logo"
            val assetKind = if (entity.assetType?.uppercase() == "COIN") AssetKind.COIN else AssetKind.STOCK
            val stats = entity.stats?.let {
                FinanceStats(
                    it.open,
                    it.previousClose,
                    it.dayHigh,
                    it.dayLow,
                    it.volume,
                    it.averageVolume,
                    it.marketCap,
                    it.peRatio,
                    it.yearHigh,
                    it.yearLow
                )
            }
            val id = card.id
            val financeCard = FinanceCard(
                id,
                entity.name,
                entity.ticker.uppercase(),
                entity.quote.currency,
                entity.quote.value,
                card.title,
                card.subtitle,
                series,
                logoUrl,
                stats,
                assetKind
            )
            return Pair(CardKey(id), financeCard)
        }

        // Puts mute controls for videoPlayback inside a fading overlay that follows visible. The
        // function itself only tracks its four parameters in a change mask and forwards them.
        @JvmStatic
        fun VideoMuteOverlay(
            visible: Boolean,
            videoPlayback: VideoPlayback,
            onMuteUpdated: (Boolean) -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer
            c.startRestartGroup(67373868)
            // Each parameter owns a three-bit slot in changed and dirty. Within a slot, 2 means
            // unchanged, 4 means changed, and 0 means the caller did not know, so the composer
            // compares the value itself. The slot values here are 2/4 for visible, 16/32 for
            // videoPlayback, 128/256 for onMuteUpdated and 1024/2048 for modifier.
            var dirty = if (changed and 6 == 0) (if (c.changed(visible)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                // If the slot's third bit (0x40) is set, videoPlayback is compared by identity
                // instead of by equals.
                val playbackChanged = if (changed and 0x40 == 0) c.changed(videoPlayback) else c.changedInstance(videoPlayback)
                dirty = dirty or (if (playbackChanged) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changedInstance(onMuteUpdated)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.changed(modifier)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and the "unchanged" bit of all four slots. The body is skipped
            // only when all four report unchanged (2, 16, 128 and 1024 sum to 1170), bit 0 is
            // clear, and the composer allows skipping.
            if ((dirty and 0x493) == 1170 && c.getSkipping()) {
                c.skipToGroupEnd()
            } else {
                // The mask handed on keeps visible's slot, sets both bits of the third slot for
                // the content lambda, and shifts modifier's slot right by 6, from 1024/2048 down
                // to 16/32, the second slot.
                Overlays.FadingOverlay(
                    visible,
                    modifier,
                    ComposableLambdas.composableLambda(258853190, MuteControlContent(15, videoPlayback, onMuteUpdated), c),
                    c,
                    (dirty and 0xe) or 0x180 or ((dirty shr 6) and 0x70),
                    0
                )
            }
            // The restart block reruns this function with the original arguments and mask when its
            // group is invalidated. The safe call stores no block when endRestartGroup returns
            // null.
            c.endRestartGroup()?.updateBlock = RestartBlock(visible, videoPlayback, onMuteUpdated, modifier, changed, 5)
        }

        // Registers a back callback with the dispatcher from LocalBackDispatcherOwner while
        // composed, calling the newest onBack and following enabled. Bit 0 of default marks
        // enabled as omitted: its slot is then forced to 6 in dirty, and it is replaced by true
        // before use.
        @JvmStatic
        fun BackHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) {
            var isEnabled = enabled
            val c = composer
            c.startRestartGroup(-361453782)
            val enabledDefault = default and 1
            var dirty = if (enabledDefault != 0) {
                changed or 6
            } else if (changed and 6 == 0) {
                (if (c.changed(isEnabled)) 4 else 2) or changed
            } else {
                changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changedInstance(onBack)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && c.getSkipping()) {
                c.skipToGroupEnd()
            } else {
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                // Wrapping onBack in rememberUpdatedState lets the callback, created once, reach
                // the newest lambda, so a new onBack needs no re-registration.
                val currentOnBack = ComposerUtils.rememberUpdatedState(onBack, c)
                val empty = ComposerConstants.EMPTY
                var callbackSlot = c.rememberedValue()
                // The callback is created once, on first composition, with the enabled value of
                // that moment. Later changes reach it only through the enabler below.
                if (callbackSlot === empty) {
                    callbackSlot = BackCallback(currentOnBack, isEnabled)
                    c.updateRememberedValue(callbackSlot)
                }
                val callback = callbackSlot as BackCallback
                // When enabled's slot reports changed, a new BackCallbackEnabler is remembered and
                // handed to SideEffect. This is how a later enabled value reaches the callback
                // created above.
                val enabledChanged = (dirty and 0xe) == 4
                var enablerSlot = c.rememberedValue()
                if (enabledChanged || enablerSlot === empty) {
                    enablerSlot = BackCallbackEnabler(callback, isEnabled)
                    c.updateRememberedValue(enablerSlot)
                }
                Effects.SideEffect(enablerSlot as () -> Unit, c)
                // Throws when no dispatcher owner is provided, so this must be composed below a
                // provider of LocalBackDispatcherOwner.
                val owner: OnBackPressedDispatcherOwner = LocalBackDispatcherOwner.current(c)
                    ?: throw IllegalStateException(
                        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
                    )
                val dispatcher = owner.getOnBackPressedDispatcher()
                val lifecycleOwner = c.consume(LocalLifecycleOwner)
                // A new registration object is remembered when either the dispatcher or the
                // lifecycle owner changes by identity. DisposableEffect is keyed on the same two
                // values.
                val dependenciesChanged = c.changedInstance(dispatcher) or c.changedInstance(lifecycleOwner)
                var registrationSlot = c.rememberedValue()
                if (dependenciesChanged || registrationSlot === empty) {
                    registrationSlot = BackCallbackRegistration(dispatcher, lifecycleOwner, callback, 0)
                    c.updateRememberedValue(registrationSlot)
                }
                Effects.DisposableEffect(lifecycleOwner, dispatcher, registrationSlot as (Any?) -> Any?, c)
            }
            c.endRestartGroup()?.updateBlock = BackHandlerRestart(changed, default, onBack, isEnabled)
        }

        // use closes the handle once reading ends, whether readInto returns or throws. The
        // returned Buffer holds whatever readInto placed in it.
        @JvmStatic
        suspend fun readToBuffer(handle: SourceHandle): Buffer = handle.use {
            val buffer = Buffer()
            handle.source.readInto(buffer)
            buffer
        }

        // Wraps the message list in a full-width BoxWithConstraints and passes every input to
        // ChatMessageColumnContent as the box's content. The receiver and the first nine
        // parameters use the ten slots of changed; onMemoryCardClicked, showFollowUps and modifier
        // use the first three slots of changed1.
        @JvmStatic
        fun ChatScope.ChatMessageLazyColumn(
            contentPadding: PaddingValues,
            messages: ImmutableList,
            activeResponseId: ResponseKey?,
            followUpSuggestions: ImmutableSet,
            displayOptions: MessageDisplayOptions,
            renderer: MessageRenderer,
            sendEvent: (GrokChatComponent.ChatEvent) -> Unit,
            onPillClicked: (Any?, Any?) -> Unit,
            onDecisionClicked: (Any?, Any?) -> Unit,
            onMemoryCardClicked: (Any?) -> Unit,
            showFollowUps: Boolean,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val c = composer
            c.startRestartGroup(942168271)
            // The receiver uses the first slot, so a different ChatScope instance also counts as a
            // change.
            var dirty = if (changed and 6 == 0) (if (c.changed(this)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changed(contentPadding)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changed(messages)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.changed(activeResponseId)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (c.changed(followUpSuggestions)) 16384 else 8192)
            }
            if (changed and 0x30000 == 0) {
                dirty = dirty or (if (c.changed(displayOptions)) 131072 else 65536)
            }
            if (changed and 0x180000 == 0) {
                dirty = dirty or (if (c.changed(renderer)) 1048576 else 524288)
            }
            if (changed and 0xc00000 == 0) {
                dirty = dirty or (if (c.changedInstance(sendEvent)) 8388608 else 4194304)
            }
            if (changed and 0x6000000 == 0) {
                dirty = dirty or (if (c.changedInstance(onPillClicked)) 67108864 else 33554432)
            }
            if (changed and 0x30000000 == 0) {
                dirty = dirty or (if (c.changedInstance(onDecisionClicked)) 536870912 else 268435456)
            }
            var dirty1 = if (changed1 and 6 == 0) {
                (if (c.changedInstance(onMemoryCardClicked)) 4 else 2) or changed1
            } else {
                changed1
            }
            if (changed1 and 0x30 == 0) {
                dirty1 = dirty1 or (if (c.changed(showFollowUps)) 32 else 16)
            }
            if (changed1 and 0x180 == 0) {
                dirty1 = dirty1 or (if (c.changed(modifier)) 256 else 128)
            }
            // 0x12492493 with 306783378 (0x12492492) asks that all ten slots of dirty report
            // unchanged and bit 0 be clear; 0x93 with 146 asks the same of the three slots of
            // dirty1.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && c.getSkipping()) {
                c.skipToGroupEnd()
            } else {
                // 3072 sets both bits of the fourth slot, the content lambda. The last argument 6
                // sets default bits for the second and third parameters, which are passed as null
                // and false.
                BoxWithConstraintsKt.BoxWithConstraints(
                    SizeModifiers.fillMaxWidth(modifier, 1.0f),
                    null,
                    false,
                    ComposableLambdas.composableLambda(
                        1803647801,
                        ChatMessageColumnContent(
                            renderer,
                            messages,
                            activeResponseId,
                            displayOptions,
                            contentPadding,
                            this,
                            sendEvent,
                            onPillClicked,
                            onDecisionClicked,
                            onMemoryCardClicked,
                            followUpSuggestions,
                            showFollowUps
                        ),
                        c
                    ),
                    c,
                    3072,
                    6
                )
            }
            c.endRestartGroup()?.updateBlock = ChatMessageColumnRestart(
                this,
                contentPadding,
                messages,
                activeResponseId,
                followUpSuggestions,
                displayOptions,
                renderer,
                sendEvent,
                onPillClicked,
                onDecisionClicked,
                onMemoryCardClicked,
                showFollowUps,
                modifier,
                changed,
                changed1
            )
        }

        // Differs from rememberImagePainter only by its ScaledTransformation argument and group
        // key. The request is rebuilt from the image loader's context on every call, and
        // startReplaceGroup and end(false) must stay paired around the calls.
        @JvmStatic
        fun rememberScaledImagePainter(composer: Composer): AsyncPainter {
            val c = composer
            c.startReplaceGroup(-694104067)
            val request = ImageRequests.fromContext(ImageLoaderLocals.current(c).context)
            val painter = Painters.rememberAsyncPainter(
                request,
                1.0f,
                ScaledTransformation(Transformations.NONE, 4.0f, 2.0f, ScaleStrategy.Resize),
                SizeMode.AUTO,
                ImageRequest.DEFAULT,
                0,
                c,
                0,
                0
            )
            c.end(false)
            return painter
        }

        // Top-level chat body. It remembers five states (sheet visibility, selected response,
        // selected tool usage, sheet tab, selected memory update) and collects component.state. It
        // shows the sheet and memory dialog when their states call for it, then either the empty
        // placeholder or the message list, and finally the toasts. The click callbacks it
        // remembers are given these same states.
        @JvmStatic
        fun ChatScope.ChatComponentContent(
            component: GrokChatComponent,
            interactive: Boolean,
            renderer: MessageRenderer,
            contentPadding: PaddingValues,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer
            c.startRestartGroup(2093127755)
            var dirty0 = if (changed and 6 == 0) (if (c.changed(this)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                val componentChanged = if (changed and 0x40 == 0) c.changed(component) else c.changedInstance(component)
                dirty0 = dirty0 or (if (componentChanged) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty0 = dirty0 or (if (c.changed(interactive)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty0 = dirty0 or (if (c.changed(renderer)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty0 = dirty0 or (if (c.changed(contentPadding)) 16384 else 8192)
            }
            val dirty = if (changed and 0x30000 == 0) {
                dirty0 or (if (c.changed(modifier)) 131072 else 65536)
            } else {
                dirty0
            }
            if ((dirty and 0x12493) == 74898 && c.getSkipping()) {
                c.skipToGroupEnd()
            } else {
                // Remembered slots are positional: restartReplaceGroup closes and reopens the
                // group with the same key between the five states. Inserting, removing or
                // reordering a remember here would hand an existing value to the wrong state.
                c.startReplaceGroup(1849434622)
                val empty = ComposerConstants.EMPTY
                var sheetSlot = c.rememberedValue()
                if (sheetSlot === empty) {
                    sheetSlot = ComposerUtils.mutableStateOf(false)
                    c.updateRememberedValue(sheetSlot)
                }
                val showSheet = sheetSlot as MutableState<Boolean>
                var responseSlot = GroupHelpers.restartReplaceGroup(1849434622, c, false)
                if (responseSlot === empty) {
                    responseSlot = ComposerUtils.mutableStateOf(null)
                    c.updateRememberedValue(responseSlot)
                }
                val selectedResponse = responseSlot as MutableState<ChatResponseItem?>
                var toolSlot = GroupHelpers.restartReplaceGroup(1849434622, c, false)
                if (toolSlot === empty) {
                    toolSlot = ComposerUtils.mutableStateOf(null)
                    c.updateRememberedValue(toolSlot)
                }
                val selectedToolUsage = toolSlot as MutableState<ToolUsageDetails?>
                var tabSlot = GroupHelpers.restartReplaceGroup(1849434622, c, false)
                if (tabSlot === empty) {
                    // The sheet's tab starts at Pages.
                    tabSlot = ComposerUtils.mutableStateOf(SourcesTab.Pages)
                    c.updateRememberedValue(tabSlot)
                }
                val sheetTab = tabSlot as MutableState<SourcesTab>
                var memorySlot = GroupHelpers.restartReplaceGroup(1849434622, c, false)
                if (memorySlot === empty) {
                    memorySlot = ComposerUtils.mutableStateOf(null)
                    c.updateRememberedValue(memorySlot)
                }
                val selectedMemoryUpdate = memorySlot as MutableState<MemoryUpdate?>
                c.end(false)
                val uiState = ComposerUtils.collectAsState(component.state, null, c, 0, 1) as State<ChatUiState>
                // Shifting dirty right by 3 moves component's slot (16/32) into the first slot
                // (2/4) expected by ChatEventEffects.
                ChatSupport.ChatEventEffects(component, c, (dirty shr 3) and 0xe)
                c.startReplaceGroup(1451101279)
                // The sheet shows only when showSheet is true and at least one of the response or
                // tool-usage selections is set. Its dismiss callback is a StateResetter over
                // showSheet, remembered once.
                if (showSheet.value && (selectedResponse.value != null || selectedToolUsage.value != null)) {
                    val sheetPadding = Paddings.paddingValues(0.0f, 0.0f, 3)
                    val sheetModifier = Paddings.wrapContentSize(ModifierCompanion)
                    c.startReplaceGroup(5004770)
                    var dismissSlot = c.rememberedValue()
                    if (dismissSlot === empty) {
                        dismissSlot = StateResetter(showSheet, 13)
                        c.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as () -> Unit
                    c.end(false)
                    t0_2.d(
                        onDismiss,
                        sheetModifier,
                        null,
                        null,
                        null,
                        null,
                        sheetPadding,
                        ComposableLambdas.composableLambda(
                            2109553158,
                            SheetContentLambda(selectedResponse, selectedToolUsage, sheetTab, 20),
                            c
                        ),
                        c,
                        14155782,
                        60
                    )
                }
                c.end(false)
                val memoryUpdate = selectedMemoryUpdate.value
                c.startReplaceGroup(1451122906)
                // The memory dialog shows whenever a memory update is selected, independent of the
                // sheet. Its dismiss callback is a StateResetter over selectedMemoryUpdate.
                if (memoryUpdate != null) {
                    c.startReplaceGroup(5004770)
                    var dismissSlot = c.rememberedValue()
                    if (dismissSlot === empty) {
                        dismissSlot = StateResetter(selectedMemoryUpdate, 14)
                        c.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as () -> Unit
                    c.end(false)
                    MemoryDialogs.MemoryUpdateDialog(memoryUpdate, onDismiss, null, c, 48)
                }
                c.end(false)
                // An empty message list shows the placeholder instead of the list. Shifting dirty
                // right by 15 moves modifier's slot (65536/131072) into the first slot.
                if (uiState.value.messages.isEmpty()) {
                    c.startReplaceGroup(2035342658)
                    EmptyChat.EmptyChatPlaceholder(modifier, false, c, (dirty shr 15) and 0xe, 2)
                    c.end(false)
                } else {
                    c.startReplaceGroup(2035423227)
                    val state = uiState.value
                    c.startReplaceGroup(5004770)
                    // The handler reference is remembered anew only when component changed. Under
                    // the 0x40 flag, identity is checked instead of equals.
                    val componentChanged = (dirty and 0x70) == 32 ||
                        ((dirty and 0x40) != 0 && c.changedInstance(component))
                    var handlerSlot = c.rememberedValue()
                    if (componentChanged || handlerSlot === empty) {
                        val handleEvent = component::handleEvent
                        c.updateRememberedValue(handleEvent)
                        handlerSlot = handleEvent
                    }
                    val handleEvent = handlerSlot as KFunction<*>
                    c.end(false)
                    val listModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    // The bound reference component::handleEvent is used directly as the send
                    // callback for every message.
                    val sendEvent = handleEvent as (GrokChatComponent.ChatEvent) -> Unit
                    c.startReplaceGroup(-1746271574)
                    var pillSlot = c.rememberedValue()
                    if (pillSlot === empty) {
                        // Pill and decision clicks share sheetTab and showSheet and differ only in
                        // which selection state they hold. All three callbacks are remembered
                        // once, which is why their slots are passed as static below.
                        pillSlot = SourcesOpener(selectedResponse, sheetTab, showSheet, 0)
                        c.updateRememberedValue(pillSlot)
                    }
                    val onPillClicked = pillSlot as (Any?, Any?) -> Unit
                    var decisionSlot = GroupHelpers.restartReplaceGroup(-1746271574, c, false)
                    if (decisionSlot === empty) {
                        decisionSlot = SourcesOpener(selectedToolUsage, sheetTab, showSheet, 1)
                        c.updateRememberedValue(decisionSlot)
                    }
                    val onDecisionClicked = decisionSlot as (Any?, Any?) -> Unit
                    var memoryCardSlot = GroupHelpers.restartReplaceGroup(5004770, c, false)
                    if (memoryCardSlot === empty) {
                        memoryCardSlot = MemorySelection(selectedMemoryUpdate, 26)
                        c.updateRememberedValue(memoryCardSlot)
                    }
                    val onMemoryCardClicked = memoryCardSlot as (Any?) -> Unit
                    c.end(false)
                    // The mask keeps the receiver's, interactive's and renderer's slots in place
                    // and marks the three remembered callbacks' slots as static (0x6d80000). It
                    // shifts contentPadding's slot left by 3, from 0xe000 to 0x70000. state,
                    // sendEvent and modifier get no slot information, so the callee compares them
                    // itself.
                    ChatMessages(
                        this,
                        state,
                        interactive,
                        renderer,
                        sendEvent,
                        contentPadding,
                        onPillClicked,
                        onDecisionClicked,
                        onMemoryCardClicked,
                        listModifier,
                        c,
                        (dirty and 0xe) or 0x6d80000 or (dirty and 0x380) or (dirty and 0x1c00) or
                            ((dirty shl 3) and 0x70000)
                    )
                    c.end(false)
                }
                // Toasts are composed whenever the body runs, whether or not the list is empty.
                ToastHost.Toasts(component.toastMessages, c, 0)
            }
            c.endRestartGroup()?.updateBlock = ChatContentRestart(
                this,
                component,
                interactive,
                renderer,
                contentPadding,
                modifier,
                changed
            )
        }

        // Same arguments as rememberPlaceholderPainter. The distinct group keys keep their
        // remembered painters in separate slots.
        @JvmStatic
        fun rememberImagePainter(composer: Composer): AsyncPainter {
            val c = composer
            c.startReplaceGroup(1232783361)
            val painter = Painters.rememberAsyncPainter(
                ImageRequests.fromContext(ImageLoaderLocals.current(c).context),
                1.0f,
                Transformations.NONE,
                SizeMode.AUTO,
                ImageRequest.DEFAULT,
                0,
                c,
                0,
                0
            )
            c.end(false)
            return painter
        }

        // Renders frame.frameSource with a frame callback tied to the current frame.
        @JvmStatic
        fun ChatScope.FrameContent(frame: FrameState, modifier: Modifier, composer: Composer, changed: Int) {
            val c = composer
            c.startRestartGroup(-1287279123)
            // The ChatScope receiver has no slot checked here; frame uses 16/32 (with 0x40
            // selecting an identity check) and modifier uses 128/256.
            var dirty = if (changed and 0x30 == 0) {
                val frameChanged = if (changed and 0x40 == 0) c.changed(frame) else c.changedInstance(frame)
                (if (frameChanged) 32 else 16) or changed
            } else {
                changed
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changed(modifier)) 256 else 128)
            }
            // 0x91 with 144 asks that frame and modifier both report unchanged and bit 0 be clear.
            if ((dirty and 0x91) == 144 && c.getSkipping()) {
                c.skipToGroupEnd()
            } else {
                val renderConfig = RenderConfigs.create(null, 3)
                c.startReplaceGroup(5004770)
                // A new FrameCallback is remembered whenever frame changes, so the callback never
                // points at an older frame.
                val frameChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && c.changedInstance(frame))
                var callbackSlot = c.rememberedValue()
                if (frameChanged || callbackSlot === ComposerConstants.EMPTY) {
                    callbackSlot = FrameCallback(frame, 2)
                    c.updateRememberedValue(callbackSlot)
                }
                val onFrame = callbackSlot as (Any?) -> Unit
                c.end(false)
                val renderer = app.renderers.FrameRenderer(renderConfig, onFrame, 2)
                // Shifting dirty right by 3 moves modifier's slot (0x380) into the second slot
                // (0x70) of RenderFrame.
                Widgets.RenderFrame(frame.frameSource, modifier, renderer, FrameFit, c, (dirty shr 3) and 0x70)
            }
            c.endRestartGroup()?.updateBlock = FrameContentRestart(this, frame, modifier, changed, 6)
        }

        @JvmStatic
        fun rememberPlaceholderPainter(composer: Composer): AsyncPainter {
            val c = composer
            c.startReplaceGroup(-753125832)
            val painter = Painters.rememberAsyncPainter(
                ImageRequests.fromContext(ImageLoaderLocals.current(c).context),
                1.0f,
                Transformations.NONE,
                SizeMode.AUTO,
                ImageRequest.DEFAULT,
                0,
                c,
                0,
                0
            )
            c.end(false)
            return painter
        }

        // Shows item through a headline and a trailing lambda inside DesignSystem.ListItem,
        // leaving every other option at its default.
        @JvmStatic
        fun ListItemRow(item: ListItemModel, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
            val c = composer
            c.startRestartGroup(-1105584408)
            // The 8 bit of changed selects an identity comparison for item instead of equals.
            var dirty = if (changed and 6 == 0) {
                val itemChanged = if (changed and 8 == 0) c.changed(item) else c.changedInstance(item)
                changed or (if (itemChanged) 4 else 2)
            } else {
                changed
            }
            // Bit 1 of default marks modifier as omitted. Its slot is then forced to 0x30, and
            // ModifierCompanion replaces it when composing.
            val modifierDefault = default and 2
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && c.getSkipping()) {
                c.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = ModifierCompanion
                }
                // Shifting dirty right by 3 moves modifier's slot into the first slot; 0x30 marks
                // the headline lambda's slot as static.
                DesignSystem.ListItem(
                    resolvedModifier,
                    ComposableLambdas.composableLambda(1620782168, ListItemHeadline(item, 1), c),
                    null,
                    null,
                    null,
                    0,
                    false,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    ComposableLambdas.composableLambda(-302126046, ListItemTrailing(item, 1), c),
                    c,
                    ((dirty shr 3) and 0xe) or 0x30,
                    3072,
                    8188
                )
            }
            c.endRestartGroup()?.updateBlock = ItemRowRestart(item, resolvedModifier, changed, default, 11)
        }

        // Walks the tree depth first, deleting children before testing the directory's own name; a
        // matching directory is removed only if it is empty by then, because File.delete does not
        // remove non-empty directories. Every recursive call has its own try, so an exception ends
        // work only on the file where it occurred, and siblings continue. delete's boolean result
        // is ignored.
        @JvmStatic
        fun deleteMixpanelImages(file: File) {
            try {
                if (file.isDirectory) {
                    val files = file.listFiles()
                    if (files != null) {
                        for (child in files) {
                            deleteMixpanelImages(child)
                        }
                    }
                }
                // A name matches if it contains either marker anywhere, not just as a prefix.
                if (file.name.contains("MixpanelAPI.Images.") || file.name.contains("MP_IMG_")) {
                    file.delete()
                }
            } catch (e: Exception) {
            }
        }

        // Remembers four states and launches AutoScrollLauncher with them: whether the list is at
        // its end (derivedStateOf over listState), a saveable value, a scrolling flag and the last
        // seen item count. The launcher decides what to do with them.
        @JvmStatic
        fun AutoScrollEffect(itemCount: Int, listState: LazyListState, enabled: Boolean, composer: Composer, changed: Int) {
            val c = composer
            c.startRestartGroup(1680802112)
            var dirty = if (changed and 6 == 0) (if (c.changed(itemCount)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changed(listState)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changed(enabled)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && c.getSkipping()) {
                c.skipToGroupEnd()
            } else {
                // Each remember sits in its own replace group or is separated by
                // restartReplaceGroup, so the slot order is fixed; adding a remember in between
                // would shift the stored values.
                c.startReplaceGroup(1849434622)
                val empty = ComposerConstants.EMPTY
                var atEndSlot = c.rememberedValue()
                if (atEndSlot === empty) {
                    atEndSlot = ComposerUtils.derivedStateOf(ListScrollState(listState, 1))
                    c.updateRememberedValue(atEndSlot)
                }
                val isAtEnd = atEndSlot as State<Boolean>
                c.end(false)
                c.startReplaceGroup(1849434622)
                var initSlot = c.rememberedValue()
                if (initSlot === empty) {
                    initSlot = DefaultStateFactory(26)
                    c.updateRememberedValue(initSlot)
                }
                val init = initSlot as () -> Any?
                c.end(false)
                // rememberSaveable gets no inputs, so its value is kept across recreation and is
                // never reset by a change in this function's parameters.
                val savedState = Saveables.rememberSaveable(arrayOf<Any>(), init, c, 48) as MutableState<Any?>
                c.startReplaceGroup(1849434622)
                var scrollingSlot = c.rememberedValue()
                if (scrollingSlot === empty) {
                    scrollingSlot = ComposerUtils.mutableStateOf(false)
                    c.updateRememberedValue(scrollingSlot)
                }
                val scrolling = scrollingSlot as MutableState<Boolean>
                // lastItemCount starts from the item count seen on first composition; later
                // itemCount values do not reset it here.
                var countSlot = GroupHelpers.restartReplaceGroup(1849434622, c, false)
                if (countSlot === empty) {
                    countSlot = SnapshotIntState(itemCount)
                    c.updateRememberedValue(countSlot)
                }
                val lastItemCount = countSlot as MutableIntState
                c.end(false)
                c.startReplaceGroup(-1224400529)
                // The launcher lambda is rebuilt when itemCount, enabled or listState change, or
                // when the saved state object changes. An enabled change only replaces the
                // remembered lambda.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or c.changed(savedState) or
                    ((dirty and 0x70) == 32)
                var effectSlot = c.rememberedValue()
                if (invalid || effectSlot === empty) {
                    val launcher = AutoScrollLauncher(
                        itemCount,
                        enabled,
                        listState,
                        lastItemCount,
                        scrolling,
                        savedState,
                        isAtEnd,
                        null
                    )
                    c.updateRememberedValue(launcher)
                    effectSlot = launcher
                }
                val effect = effectSlot as Function2<Any?, Any?, Any?>
                c.end(false)
                // The effect is keyed on itemCount and listState only.
                Effects.LaunchedEffect(itemCount, listState, effect, c)
            }
            c.endRestartGroup()?.updateBlock = AutoScrollRestart(itemCount, listState, enabled, changed)
        }

        // Draws a rounded, padded row holding an info icon, a gap and the text in the caption
        // style. Its node is emitted inline instead of through a layout call.
        @JvmStatic
        fun InfoLabel(text: String, modifier: Modifier?, composer: Composer, changed: Int) {
            val c = composer
            c.startRestartGroup(872407554)
            val dirty = (if (changed and 6 == 0) (if (c.changed(text)) 4 else 2) or changed else changed) or 0x30
            val resolvedModifier: Modifier?
            if ((dirty and 0x13) == 18 && c.getSkipping()) {
                c.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val base = ModifierCompanion
                // Padding wraps the background modifier, so the background lies inside the 12 and
                // 8 padding values.
                val rowModifier = Paddings.padding(
                    12,
                    8,
                    Backgrounds.background(base, O1.c0(c).surfaceSecondary, CornerShapes.medium(c))
                )
                val measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, c, 48)
                val keyHash = c.compoundKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(rowModifier, c)
                val factory = ComposeUiNodeSetters.nodeFactory
                // Emits the row node inline. The steps are: start a reusable node, create it on
                // first insertion or reuse it afterwards, set measure policy, composition locals,
                // key hash, init and modifier, then emit the children, and close with end(true).
                // The start and end(true) must stay paired.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                ComposerUtils.setNodeValue(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, c)
                ComposerUtils.setNodeValue(localMap, ComposeUiNodeSetters.setCompositionLocals, c)
                ComposerUtils.setCompositeKeyHash(c, keyHash, ComposeUiNodeSetters.setCompositeKeyHash)
                ComposerUtils.initNode(c, ComposeUiNodeSetters.initNode)
                ComposerUtils.setNodeValue(materialized, ComposeUiNodeSetters.setModifier, c)
                n2_2.S(IconSet.info, null, null, O1.c0(c).iconSecondary, false, c, 48, 20)
                Widgets.IconTextGap(c, 0)
                val style = O1.o0(c).caption
                Texts.Text(
                    text, null, O1.c0(c).textSecondary, null, 0L, null, null, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, style, c, dirty and 0xe, 24960, 110586
                )
                c.end(true)
                resolvedModifier = base
            }
            c.endRestartGroup()?.updateBlock = TextRestart(text, resolvedModifier, changed, 13)
        }

        // Launches LoadMoreLauncher, keyed on state and the constant 6, with onLoadMore wrapped in
        // rememberUpdatedState so a new lambda reaches the launcher through the same State object.
        @JvmStatic
        fun LoadMoreEffect(state: GridState, onLoadMore: () -> Unit, composer: Composer, changed: Int) {
            val c = composer
            c.startRestartGroup(-462933765)
            var dirty = if (changed and 6 == 0) (if (c.changed(state)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changed(6)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changedInstance(onLoadMore)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && c.getSkipping()) {
                c.skipToGroupEnd()
            } else {
                // Passing a new onLoadMore updates the State object's value; the object itself
                // stays the same across recompositions.
                val currentOnLoadMore = ComposerUtils.rememberUpdatedState(onLoadMore, c)
                c.startReplaceGroup(-1746271574)
                // The lambda is rebuilt when state changes, when the constant's slot reports a
                // change, or when currentOnLoadMore changes.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or c.changed(currentOnLoadMore)
                var effectSlot = c.rememberedValue()
                if (invalid || effectSlot === ComposerConstants.EMPTY) {
                    effectSlot = LoadMoreLauncher(state, currentOnLoadMore, null)
                    c.updateRememberedValue(effectSlot)
                }
                val effect = effectSlot as Function2<Any?, Any?, Any?>
                c.end(false)
                // Only state and the constant key the effect.
                Effects.LaunchedEffect(state, 6, effect, c)
            }
            c.endRestartGroup()?.updateBlock = LoadMoreRestart(state, onLoadMore, changed, 0)
        }

        @JvmStatic
        fun withContainer(options: RouteOptions, containerId: ContainerId): RouteOptions {
            return options.copy(placement = ContainerPlacement(containerId))
        }

        // Shows a centred progress indicator only while the message list is empty and delayElapsed
        // is true. LoadingDelayLauncher receives loading, messages and that flag and runs as an
        // effect keyed on loading.
        @JvmStatic
        fun DelayedLoadingIndicator(
            loading: Boolean,
            messages: ImmutableList,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer
            c.startRestartGroup(-1571933420)
            val dirty0 = if (changed and 6 == 0) changed or (if (c.changed(loading)) 4 else 2) else changed
            val dirty = (if (changed and 0x30 == 0) dirty0 or (if (c.changed(messages)) 32 else 16) else dirty0) or 0x180
            val resolvedModifier: Modifier?
            if ((dirty and 0x93) == 146 && c.getSkipping()) {
                c.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val base = ModifierCompanion
                c.startReplaceGroup(1849434622)
                val empty = ComposerConstants.EMPTY
                var delaySlot = c.rememberedValue()
                if (delaySlot === empty) {
                    delaySlot = ComposerUtils.mutableStateOf(false)
                    c.updateRememberedValue(delaySlot)
                }
                val delayElapsed = delaySlot as MutableState<Boolean>
                c.end(false)
                c.startReplaceGroup(-1746271574)
                // The launcher lambda is rebuilt when loading or messages change, though the
                // effect itself is keyed on loading alone.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
                var effectSlot = c.rememberedValue()
                if (invalid || effectSlot === empty) {
                    effectSlot = LoadingDelayLauncher(loading, messages, delayElapsed, null)
                    c.updateRememberedValue(effectSlot)
                }
                val effect = effectSlot as Function2<Any?, Any?, Any?>
                c.end(false)
                Effects.LaunchedEffect(loading, effect, c)
                // A non-empty list hides the indicator even while loading, and an empty list shows
                // nothing until delayElapsed becomes true.
                if (messages.isEmpty() && delayElapsed.value) {
                    val boxModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false)
                    val keyHash = c.compoundKeyHash.hashCode()
                    val localMap = c.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(boxModifier, c)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposerUtils.setNodeValue(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, c)
                    ComposerUtils.setNodeValue(localMap, ComposeUiNodeSetters.setCompositionLocals, c)
                    ComposerUtils.setCompositeKeyHash(c, keyHash, ComposeUiNodeSetters.setCompositeKeyHash)
                    ComposerUtils.initNode(c, ComposeUiNodeSetters.initNode)
                    ComposerUtils.setNodeValue(materialized, ComposeUiNodeSetters.setModifier, c)
                    // With no color scheme provided, one is created from the factory local, using
                    // the explicit theme mode or, when that is null, the system mode.
                    var colors = c.consume(ColorLocals.LocalColorScheme)
                    if (colors == null) {
                        val factoryLocal = c.consume(ColorLocals.LocalColorSchemeFactory)
                        val mode = c.consume(ThemeModeLocals.LocalThemeMode)
                        colors = factoryLocal.create(mode ?: SystemThemes.currentMode(c), c)
                    }
                    ProgressIndicators.CircularProgress(null, colors.accent, 0.0f, 0L, 0, 0.0f, c, 0, 61)
                    c.end(true)
                }
                resolvedModifier = base
            }
            c.endRestartGroup()?.updateBlock = LoadingRestart(loading, messages, resolvedModifier, changed, 12)
        }

        // On API 29 and later it calls straight through. On older versions it attempts the call,
        // and the first NoSuchMethodError clears viewGroupApiAvailable, so every later call there
        // does nothing.
        @JvmStatic
        fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                ViewGroupCompatApi29.suppressLayout(group, suppress)
            } else if (viewGroupApiAvailable) {
                try {
                    ViewGroupCompatApi29.suppressLayout(group, suppress)
                } catch (e: NoSuchMethodError) {
                    viewGroupApiAvailable = false
                }
            }
        }

        // Composes DelayedLoadingIndicator first. With no messages it ends the restart group early
        // and returns without composing the list. Otherwise it builds MessageDisplayOptions from
        // state plus interactive and forwards everything to ChatMessageLazyColumn.
        @JvmStatic
        fun ChatMessages(
            scope: ChatScope,
            state: ChatUiState,
            interactive: Boolean,
            renderer: MessageRenderer,
            sendEvent: (GrokChatComponent.ChatEvent) -> Unit,
            contentPadding: PaddingValues,
            onPillClicked: (Any?, Any?) -> Unit,
            onDecisionClicked: (Any?, Any?) -> Unit,
            onMemoryCardClicked: (Any?) -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer
            c.startRestartGroup(479617217)
            var dirty = if (changed and 6 == 0) (if (c.changed(scope)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changed(state)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changed(interactive)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.changed(renderer)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (c.changedInstance(sendEvent)) 16384 else 8192)
            }
            if (changed and 0x30000 == 0) {
                dirty = dirty or (if (c.changed(contentPadding)) 131072 else 65536)
            }
            if (changed and 0x180000 == 0) {
                dirty = dirty or (if (c.changedInstance(onPillClicked)) 1048576 else 524288)
            }
            if (changed and 0xc00000 == 0) {
                dirty = dirty or (if (c.changedInstance(onDecisionClicked)) 8388608 else 4194304)
            }
            if (changed and 0x6000000 == 0) {
                dirty = dirty or (if (c.changedInstance(onMemoryCardClicked)) 67108864 else 33554432)
            }
            if (changed and 0x30000000 == 0) {
                dirty = dirty or (if (c.changed(modifier)) 536870912 else 268435456)
            }
            if ((dirty and 0x12492493) == 306783378 && c.getSkipping()) {
                c.skipToGroupEnd()
            } else {
                val messages = state.messages
                // The indicator gets a mask of 0, so the composer compares its parameters itself.
                DelayedLoadingIndicator(state.isLoading, messages, null, c, 0)
                // The early return must end the restart group itself, or the group opened at the
                // top would be left open. This path stores a restart block whose last argument is
                // 0; the normal path stores 1.
                if (messages.isEmpty()) {
                    c.endRestartGroup()?.updateBlock = ChatMessagesRestart(
                        scope, state, interactive, renderer, sendEvent, contentPadding,
                        onPillClicked, onDecisionClicked, onMemoryCardClicked, modifier, changed, 0
                    )
                    return
                }
                // Six of the seven display options come from state; only interactive comes from
                // the caller.
                val options = MessageDisplayOptions(
                    state.showCitations,
                    state.isLoading,
                    state.showImages,
                    state.showCards,
                    state.showSources,
                    state.showMemory,
                    interactive
                )
                // Slots are moved to the callee's positions. For example, renderer's bits 0x1c00
                // shifted left by 9 land at 0x380000, the callee's seventh slot, and
                // contentPadding's 0x70000 shifted right by 12 lands at 0x70, its second. The
                // second mask moves onMemoryCardClicked and modifier into the first and third
                // slots of changed1. Values read from state get no slot information.
                val shifted9 = dirty shl 9
                val shifted6 = dirty shl 6
                scope.ChatMessageLazyColumn(
                    contentPadding,
                    state.messages,
                    state.activeResponseId,
                    state.followUpSuggestions,
                    options,
                    renderer,
                    sendEvent,
                    onPillClicked,
                    onDecisionClicked,
                    onMemoryCardClicked,
                    state.showFollowUps,
                    modifier,
                    c,
                    (dirty and 0xe) or ((dirty shr 12) and 0x70) or (0x380000 and shifted9) or
                        (shifted9 and 0x1c00000) or (0xe000000 and shifted6) or (shifted6 and 0x70000000),
                    ((dirty shr 24) and 0xe) or ((dirty shr 21) and 0x380)
                )
            }
            c.endRestartGroup()?.updateBlock = ChatMessagesRestart(
                scope, state, interactive, renderer, sendEvent, contentPadding,
                onPillClicked, onDecisionClicked, onMemoryCardClicked, modifier, changed, 1
            )
        }

        // Turns a list of deferrable surfaces into one future for the list of surfaces. Each
        // surface's future is wrapped with nonCancellationPropagating, the wrapped futures are
        // combined in one ListFuture, and the combined future is passed with 5000L and the
        // scheduler to TimeoutResolver. SurfaceListResolver then completes the result on executor
        // with the original surfaces.
        @JvmStatic
        fun surfaceListWithTimeout(
            surfaces: List<DeferrableSurface>,
            executor: CameraExecutor,
            scheduler: CameraScheduler,
        ): ListenableFuture {
            val futures = ArrayList<Any?>()
            val iterator = surfaces.iterator()
            while (iterator.hasNext()) {
                // Futures are collected in input order, so the combined result lines up index for
                // index with surfaces.
                futures.add(FutureUtils.nonCancellationPropagating(iterator.next().getSurface()))
            }
            val listFuture = ListFuture(ArrayList(futures), false, CompatHelpers.directExecutor())
            val timedFuture = FutureAdapters.getFuture(
                app.surfaces.TimeoutResolver(listFuture, 5000L, scheduler)
            )
            return FutureAdapters.getFuture(SurfaceListResolver(timedFuture, executor, surfaces))
        }

        // Works out the height left for messages, reads the scroll lock, and composes a LazyColumn
        // whose item content, ChatItemsContent, is remembered and rebuilt only when a value it
        // holds changes.
        @JvmStatic
        fun ChatMessageItems(
            listState: LazyListState,
            messages: ImmutableList,
            activeResponseId: ResponseKey?,
            displayOptions: MessageDisplayOptions,
            contentPadding: PaddingValues,
            constraints: BoxWithConstraintsScope,
            scope: ChatScope,
            sendEvent: (GrokChatComponent.ChatEvent) -> Unit,
            onPillClicked: (Any?, Any?) -> Unit,
            onDecisionClicked: (Any?, Any?) -> Unit,
            onMemoryCardClicked: (Any?) -> Unit,
            followUpSuggestions: ImmutableSet,
            showFollowUps: Boolean,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val c = composer
            c.startRestartGroup(1560050629)
            var dirty = if (changed and 6 == 0) (if (c.changed(listState)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changed(messages)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changed(activeResponseId)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.changed(displayOptions)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (c.changed(contentPadding)) 16384 else 8192)
            }
            if (changed and 0x30000 == 0) {
                dirty = dirty or (if (c.changed(constraints)) 131072 else 65536)
            }
            if (changed and 0x180000 == 0) {
                dirty = dirty or (if (c.changed(scope)) 1048576 else 524288)
            }
            if (changed and 0xc00000 == 0) {
                dirty = dirty or (if (c.changedInstance(sendEvent)) 8388608 else 4194304)
            }
            if (changed and 0x6000000 == 0) {
                dirty = dirty or (if (c.changedInstance(onPillClicked)) 67108864 else 33554432)
            }
            if (changed and 0x30000000 == 0) {
                dirty = dirty or (if (c.changedInstance(onDecisionClicked)) 536870912 else 268435456)
            }
            var dirty1 = if (changed1 and 6 == 0) {
                changed1 or (if (c.changedInstance(onMemoryCardClicked)) 4 else 2)
            } else {
                changed1
            }
            if (changed1 and 0x30 == 0) {
                dirty1 = dirty1 or (if (c.changed(followUpSuggestions)) 32 else 16)
            }
            if (changed1 and 0x180 == 0) {
                dirty1 = dirty1 or (if (c.changed(showFollowUps)) 256 else 128)
            }
            if (changed1 and 0xc00 == 0) {
                dirty1 = dirty1 or (if (c.changed(modifier)) 2048 else 1024)
            }
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && c.getSkipping()) {
                c.skipToGroupEnd()
            } else {
                // For example, a maximum height of 800 with 56 top and 80 bottom padding gives a
                // viewportHeight of 664.
                val topPadding = contentPadding.calculateTopPadding()
                val bottomPadding = contentPadding.calculateBottomPadding()
                // Height left for messages once the content padding is removed.
                val viewportHeight = constraints.getMaxHeight() - topPadding - bottomPadding
                // While LocalScrollLock reports locked, userScrollEnabled is false for the list.
                val scrollLocked = c.consume(ScrollLockLocals.LocalScrollLock).locked
                val listModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val listPadding = LazyColumns.plus(contentPadding, Paddings.paddingValues(12, 0.0f, 2), c)
                val userScrollEnabled = !scrollLocked
                c.startReplaceGroup(-1224400529)
                // The invalidation covers exactly what ChatItemsContent holds: messages,
                // displayOptions, activeResponseId, scope, showFollowUps, viewportHeight, the four
                // callbacks and followUpSuggestions. listState, contentPadding and modifier are
                // left out; constraints enter only through viewportHeight.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256) or
                    ((0x380000 and dirty) == 1048576) or ((dirty1 and 0x380) == 256) or c.changed(viewportHeight) or
                    ((0x1c00000 and dirty) == 8388608) or ((0xe000000 and dirty) == 67108864) or
                    ((0x70000000 and dirty) == 536870912) or ((dirty1 and 0xe) == 4) or ((dirty1 and 0x70) == 32)
                var contentSlot = c.rememberedValue()
                if (invalid || contentSlot === ComposerConstants.EMPTY) {
                    val content = ChatItemsContent(
                        messages,
                        displayOptions,
                        activeResponseId,
                        scope,
                        showFollowUps,
                        viewportHeight,
                        sendEvent,
                        onPillClicked,
                        onDecisionClicked,
                        onMemoryCardClicked,
                        followUpSuggestions
                    )
                    c.updateRememberedValue(content)
                    contentSlot = content
                }
                val listContent = contentSlot as (Any?) -> Unit
                c.end(false)
                // Shifting dirty left by 3 moves listState's slot from the first position to the
                // second, which is listState's position in LazyColumn.
                LazyColumns.LazyColumn(
                    listModifier,
                    listState,
                    listPadding,
                    false,
                    null,
                    null,
                    null,
                    userScrollEnabled,
                    null,
                    listContent,
                    c,
                    (dirty shl 3) and 0x70,
                    376
                )
            }
            c.endRestartGroup()?.updateBlock = ChatMessageItemsRestart(
                listState,
                messages,
                activeResponseId,
                displayOptions,
                contentPadding,
                constraints,
                scope,
                sendEvent,
                onPillClicked,
                onDecisionClicked,
                onMemoryCardClicked,
                followUpSuggestions,
                showFollowUps,
                modifier,
                changed,
                changed1
            )
        }

        @JvmStatic
        fun withAnimation(options: RouteOptions, animation: RouteAnimation?): RouteOptions {
            return options.copy(animation = animation)
        }

        // Shows a media icon button whose icon and label follow playing. Its click action is built
        // from playbackController and onToggled.
        @JvmStatic
        fun PlaybackToggleButton(
            playbackController: PlaybackController,
            playing: Boolean,
            modifier: Modifier?,
            onToggled: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val buttonStyle = MediaButtonStyle.OnMediaDarker
            val c = composer
            c.startRestartGroup(133060145)
            var dirty0 = if (changed and 6 == 0) (if (c.changed(1)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty0 = dirty0 or (if (c.changedInstance(playbackController)) 32 else 16)
            }
            var dirty = (if (changed and 0x180 == 0) dirty0 or (if (c.changed(playing)) 256 else 128) else dirty0) or 0xc00
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (c.changedInstance(onToggled)) 16384 else 8192)
            }
            val resolvedModifier: Modifier?
            if ((dirty and 0x2493) == 9362 && c.getSkipping()) {
                c.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val base = ModifierCompanion
                // Pause icon and label while playing, play icon and label otherwise, so the button
                // names the action a tap will take.
                val iconAndLabel = if (playing) {
                    Pair(DesignSystem.pauseIcon, R.string.audio_pause)
                } else {
                    Pair(DesignSystem.playIcon, R.string.audio_play)
                }
                val icon = iconAndLabel.first
                val label = LazyColumns.stringResource(c, iconAndLabel.second)
                c.startReplaceGroup(-1633490746)
                // The click action is rebuilt when onToggled's slot reports changed or when the
                // controller changes by identity.
                val invalid = ((dirty and 0xe000) == 16384) or c.changedInstance(playbackController)
                var actionSlot = c.rememberedValue()
                if (invalid || actionSlot === ComposerConstants.EMPTY) {
                    actionSlot = TogglePlaybackAction(0, playbackController, onToggled)
                    c.updateRememberedValue(actionSlot)
                }
                val onClick = actionSlot as () -> Unit
                c.end(false)
                IconButtons.MediaIconButton(
                    icon,
                    label,
                    onClick,
                    buttonStyle,
                    base,
                    null,
                    false,
                    false,
                    null,
                    c,
                    ((dirty shl 9) and 0x1c00) or ((dirty shl 3) and 0xe000),
                    480
                )
                resolvedModifier = base
            }
            c.endRestartGroup()?.updateBlock = RestartBlock(playbackController, playing, resolvedModifier, onToggled, changed)
        }

        @JvmStatic
        fun newPathMeasure(): AndroidPathMeasure {
            return AndroidPathMeasure(PathMeasure())
        }

        // Shows ScrollButtonContent aligned to the bottom centre of the box, with slide-and-fade
        // enter and exit specs built here and passed along with visible.
        @JvmStatic
        fun ScrollToBottomButton(
            boxScope: BoxWithConstraintsScope,
            listState: LazyListState,
            suppressed: Boolean,
            showButton: Boolean,
            renderer: MessageRenderer,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer
            c.startRestartGroup(-1103905240)
            var dirty = if (changed and 6 == 0) (if (c.changed(boxScope)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.changed(listState)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.changed(suppressed)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.changed(showButton)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (c.changed(renderer)) 16384 else 8192)
            }
            val fullDirty = if (changed and 0x30000 == 0) dirty or (if (c.changed(modifier)) 131072 else 65536) else dirty
            if ((fullDirty and 0x12493) == 74898 && c.getSkipping()) {
                c.skipToGroupEnd()
            } else {
                // One composition-bound coroutine scope is remembered and handed to the button
                // content, so it survives recompositions.
                val empty = ComposerConstants.EMPTY
                var scopeSlot = c.rememberedValue()
                if (scopeSlot === empty) {
                    scopeSlot = Effects.createCompositionCoroutineScope(EmptyCoroutineContext, c)
                    c.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                // The button is visible only when showButton is true and suppressed is false; the
                // content still receives the raw showButton.
                val visible = showButton && !suppressed
                // Both offset lambdas are remembered once, so the transitions receive the same
                // function objects on every recomposition.
                c.startReplaceGroup(1849434622)
                var slideInSlot = c.rememberedValue()
                if (slideInSlot === empty) {
                    slideInSlot = SlideOffsets(1)
                    c.updateRememberedValue(slideInSlot)
                }
                val slideInOffset = slideInSlot as (Int) -> Int
                c.end(false)
                val enter = AnimationSpecFactory.slideInVertically(slideInOffset)
                    .plus(AnimationSpecFactory.fadeIn(null, 0.0f, 3))
                c.startReplaceGroup(1849434622)
                var slideOutSlot = c.rememberedValue()
                if (slideOutSlot === empty) {
                    slideOutSlot = SlideOffsets(2)
                    c.updateRememberedValue(slideOutSlot)
                }
                val slideOutOffset = slideOutSlot as (Int) -> Int
                c.end(false)
                val exit = AnimationSpecFactory.slideOutVertically(slideOutOffset, 1)
                    .plus(AnimationSpecFactory.fadeOut(null, 3))
                val alignment = Alignments.bottomCenter
                O1.d(
                    visible,
                    BoxScopeInstance.INSTANCE.align(modifier, alignment),
                    enter,
                    exit,
                    null,
                    ComposableLambdas.composableLambda(
                        1431718480,
                        ScrollButtonContent(renderer, showButton, listState, coroutineScope),
                        c
                    ),
                    c,
                    200064,
                    16
                )
            }
            c.endRestartGroup()?.updateBlock = ScrollButtonRestart(
                boxScope,
                listState,
                suppressed,
                showButton,
                renderer,
                modifier,
                changed
            )
        }

        @JvmStatic
        fun normalizeUrl(url: String?): String? {
            if (url == null) {
                return null
            }
            var trimmed = url.trim()
            if (trimmed.lowercase().startsWith("http://")) {
                trimmed = "https://" + trimmed.substring(7)
            }
            return trimmed
        }

        // Sets the AE target fps range only when the config specifies one. The log line records
        // the range either way.
        @JvmStatic
        fun applyAeFpsRange(captureConfig: CaptureConfig, builder: CaptureRequest.Builder) {
            val range = captureConfig.getExpectedFrameRateRange()
            if (range != StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED) {
                builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range)
            }
            Logger.d("Camera2CaptureRequestBuilder", "applyAeFpsRange: expectedFrameRateRange = $range")
        }

        // Copies each option into the builder by its key, one at a time. A key the builder rejects
        // with IllegalArgumentException is logged and skipped, so the remaining options still
        // apply.
        @JvmStatic
        fun applyImplementationOptions(builder: CaptureRequest.Builder, config: OptionsBundle) {
            val options = RequestOptionsBuilder.from(config).build()
            for (option in options.listOptions()) {
                val key = option.token
                try {
                    builder.set(key as CaptureRequest.Key<Any?>, options.retrieveOption(option))
                } catch (e: IllegalArgumentException) {
                    Logger.w("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not supported: $key")
                }
            }
        }

        // Only two combinations write anything. Template 3 with overrideRecordTemplate sets
        // CONTROL_CAPTURE_INTENT to 1, and template 4 with overrideVideoSnapshotTemplate sets it
        // to 2. Every other combination writes nothing. The maps are unmodifiable and are only
        // read here.
        @JvmStatic
        fun applyTemplateParamsOverride(builder: CaptureRequest.Builder, templateType: Int, quirk: TemplateParamsQuirk) {
            val params: Map<CaptureRequest.Key<*>, Any> = if (templateType == 3 && quirk.overrideRecordTemplate) {
                val overrides = HashMap<CaptureRequest.Key<*>, Any>()
                overrides[CaptureRequest.CONTROL_CAPTURE_INTENT] = 1
                Collections.unmodifiableMap(overrides)
            } else if (templateType == 4) {
                if (quirk.overrideVideoSnapshotTemplate) {
                    val overrides = HashMap<CaptureRequest.Key<*>, Any>()
                    overrides[CaptureRequest.CONTROL_CAPTURE_INTENT] = 2
                    Collections.unmodifiableMap(overrides)
                } else {
                    Collections.emptyMap()
                }
            } else {
                Collections.emptyMap()
            }
            for ((key, value) in params) {
                builder.set(key as CaptureRequest.Key<Any>, value)
            }
        }

        // IntRange includes both ends, so rangeOf(1, 3) covers 1, 2 and 3; a start greater than
        // end gives an empty range.
        @JvmStatic
        fun rangeOf(start: Int, end: Int): RangeSpec {
            return RangeSpec(IntRange(start, end))
        }

        // Returns null when there is no device or no target surface. Otherwise it picks a
        // reprocess or a normal builder and then applies, in order, template overrides, AE fps
        // range, stabilization, JPEG rotation and quality, and the implementation options, before
        // adding targets and the tag. Implementation options come after the JPEG keys, so one for
        // the same key replaces them.
        @JvmStatic
        @Throws(CameraAccessException::class)
        fun buildCaptureRequest(
            captureConfig: CaptureConfig,
            device: CameraDevice?,
            configuredSurfaceMap: HashMap<DeferrableSurface, Surface>,
            isRepeatingRequest: Boolean,
            quirk: TemplateParamsQuirk,
        ): CaptureRequest? {
            var stabilizationMode: Int? = null
            // No device means no request; the caller receives null, not an exception.
            if (device == null) {
                return null
            }
            val surfaces = Collections.unmodifiableList(captureConfig.surfaces)
            val targets = ArrayList<Surface>()
            for (deferrableSurface in surfaces) {
                // Every surface in the config must have a mapped Surface; a missing one throws
                // instead of being skipped.
                val surface = configuredSurfaceMap[deferrableSurface]
                    ?: throw IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap")
                targets.add(surface)
            }
            if (targets.isEmpty()) {
                return null
            }
            val templateType = captureConfig.templateType
            val captureResult = captureConfig.cameraCaptureResult
            val builder: CaptureRequest.Builder
            // Reprocessing is used only for template 5 when a TotalCaptureResult is available.
            // Template 5 without one falls back to a normal request whose template is 1 for a
            // repeating request and 2 otherwise.
            if (templateType == 5 && captureResult != null && captureResult.getCaptureResult() is TotalCaptureResult) {
                Logger.d("Camera2CaptureRequestBuilder", "createReprocessCaptureRequest")
                builder = device.createReprocessCaptureRequest(captureResult.getCaptureResult() as TotalCaptureResult)
            } else {
                Logger.d("Camera2CaptureRequestBuilder", "createCaptureRequest")
                builder = if (templateType == 5) {
                    device.createCaptureRequest(if (isRepeatingRequest) 1 else 2)
                } else {
                    device.createCaptureRequest(templateType)
                }
            }
            // Template overrides are applied first, so the later steps can write over them.
            applyTemplateParamsOverride(builder, templateType, quirk)
            applyAeFpsRange(captureConfig, builder)
            // If either stabilization mode equals 1, the key is set to 0. Otherwise a preview mode
            // of 2 gives 2, then a video mode of 2 gives 1, and anything else leaves the key
            // unset. For example, preview 0 with video 2 gives 1, while preview 2 with video 1
            // gives 0 because the 1 check comes first.
            if (captureConfig.getPreviewStabilizationMode() != 1 && captureConfig.getVideoStabilizationMode() != 1) {
                if (captureConfig.getPreviewStabilizationMode() == 2) {
                    stabilizationMode = 2
                } else if (captureConfig.getVideoStabilizationMode() == 2) {
                    stabilizationMode = 1
                }
            } else {
                stabilizationMode = 0
            }
            if (stabilizationMode != null) {
                builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, stabilizationMode)
            }
            Logger.d("Camera2CaptureRequestBuilder", "applyVideoStabilization: mode = $stabilizationMode")
            val rotationOption = CaptureConfig.OPTION_ROTATION
            val implementationOptions = captureConfig.implementationOptions
            val options = implementationOptions.options
            if (options.containsKey(rotationOption)) {
                builder.set(CaptureRequest.JPEG_ORIENTATION, implementationOptions.retrieveOption(rotationOption) as Int)
            }
            val qualityOption = CaptureConfig.OPTION_JPEG_QUALITY
            if (options.containsKey(qualityOption)) {
                // toByte keeps only the low 8 bits, so qualities from 0 to 100 pass unchanged
                // while 200 would become -56.
                builder.set(
                    CaptureRequest.JPEG_QUALITY,
                    (implementationOptions.retrieveOption(qualityOption) as Int).toByte()
                )
            }
            // Runs after the explicit JPEG keys, so an implementation option for the same key
            // overwrites them.
            applyImplementationOptions(builder, implementationOptions)
            for (surface in targets) {
                builder.addTarget(surface)
            }
            builder.setTag(captureConfig.tagBundle)
            return builder.build()
        }

        // Builds a notice carrying the error text and a RETRY action aimed at parentResponseId;
        // the title, action label and last argument are fixed.
        @JvmStatic
        fun retryNotice(error: String, parentResponseId: String): NoticeCard {
            return NoticeCard(
                null,
                R.string.retry_notice_title,
                error,
                R.string.retry_notice_action,
                parentResponseId,
                NoticeAction.RETRY,
                2131231175
            )
        }

        // Returns null when FeatureProbe.supported is false, so callers must handle a missing
        // probe.
        @JvmStatic
        fun createFeatureProbe(): FeatureProbe? {
            return if (FeatureProbe.supported) FeatureProbe() else null
        }

        // A reduced form of buildCaptureRequest. It always uses createCaptureRequest with the raw
        // template type, with no reprocess path and no special case for template 5. It applies
        // only template overrides, the fps range and implementation options; it sets no
        // stabilization, JPEG keys, targets or tag.
        @JvmStatic
        @Throws(CameraAccessException::class)
        fun buildWithoutTarget(
            captureConfig: CaptureConfig,
            device: CameraDevice?,
            quirk: TemplateParamsQuirk,
        ): CaptureRequest? {
            if (device == null) {
                return null
            }
            val templateType = captureConfig.templateType
            Logger.d("Camera2CaptureRequestBuilder", "template type = $templateType")
            // The template type is passed unchanged, so a template the device does not accept
            // fails here.
            val builder = device.createCaptureRequest(templateType)
            applyTemplateParamsOverride(builder, templateType, quirk)
            applyAeFpsRange(captureConfig, builder)
            applyImplementationOptions(builder, captureConfig.implementationOptions)
            return builder.build()
        }

        // Multiplies by 9, divides by 5 and adds 32: 100 gives 212, 0 gives 32, and -40 gives -40.
        @JvmStatic
        fun celsiusToFahrenheit(celsius: Double): Double {
            return celsius * 9.0 / 5.0 + 32.0
        }
    }
}
