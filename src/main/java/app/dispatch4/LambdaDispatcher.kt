/*
 * Packs many unrelated one-argument callbacks into one class: the constructor stores a captured
 * object and an integer kind, and each invoke call picks the branch for that kind and applies it
 * to the argument. Branches cover list and pager drag scrolling, semantics and autofill
 * properties, parsing a license-list JSON entry, drawing, feed and media state updates, voice
 * analytics, navigation, and string rendering of collections and type projections. State lives
 * only in the captured object, which most branches read or mutate. Each instance must be built
 * with the kind that matches both the captured object's type and the argument's type.
 */
package app.dispatch4

import android.graphics.drawable.Drawable
import app.about.entity.Developer
import app.about.entity.License
import app.about.entity.ListItem
import app.about.entity.Organization
import app.about.entity.Scm
import app.audio.AudioLevel
import app.autofill.AutofillData
import app.checks.Checks
import app.contextmenu.TextContextMenuDataNode
import app.conversation2.ElevationSpec
import app.conversation2.HandleKind
import app.density.DensityScale
import app.dispatch.DispatchFunction
import app.feed.GrokMediaContainer
import app.feed.GrokVideoPost
import app.feed.LocalLikeState
import app.feedback.AnalyticsEvent
import app.format.Formats
import app.graphics.CanvasAdapter
import app.grok.util.mapJsonArray
import app.input.PointerChange
import app.items.ItemUpdate
import app.jobs.JobHandle
import app.lambdas.IndexedFunction
import app.layout.TraversableNode
import app.lists.ListScrollState
import app.logging.Logger
import app.media.ui.MediaEventReceiver
import app.menu.MenuScope
import app.navigation.BackStackEntry
import app.navigation.KeyedItem
import app.pager.PagerDragHandler
import app.placement.PlacementScopes
import app.scaling.ScaledContent
import app.selection.CursorPositionSource
import app.selection.HandleAnchor
import app.selection.HandleInfo
import app.selection.HandleKeys
import app.selection.HitRegion
import app.semantics.PropertyConfig
import app.semantics.PropertyKeys
import app.shared.SharedHelpers
import app.support.SupportHandler
import app.toggle.ToggleStatus
import app.tracking.FailureTracker
import app.util.Converters
import app.util2.ArcDrawer
import app.video.VideoProgressUpdate
import app.voice2.RoomVoiceController
import image.args.ImageContainer
import image.args.Local
import image.args.PostId
import io.intercom.android.sdk.blocks.messengercard.CardWebView as IntercomCardWebView
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation
import java.io.IOException
import kotlin.collections.AbstractMap
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import org.json.JSONObject

/**
 * Single-argument function whose behaviour is selected by [kind], operating on [captured].
 */
class LambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Secondary constructor takes kind first; the third argument is ignored and nothing else reads
     * it.
     */
    constructor(kind: Int, captured: Any?, unused: Any?) : this(captured, kind)

    /**
     * Every branch casts captured and arg to the types it expects, so a kind paired with the wrong
     * objects fails with ClassCastException at call time, not at construction.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // The Throwable is cast but not used; any completion cause simply cancels the captured
        // job.
        0 -> {
            val it = arg as Throwable
            (captured as JobHandle).cancel(null)
            Unit
        }
        // Drag handler for a scrolling list: the drag value is negated into a scroll delta, and
        // the amount consumed is negated back before it is returned.
        1 -> run {
            var delta = -(arg as Float)
            var consumed = 0.0f
            val node = captured as ListScrollState
            // Scrolling toward negative deltas needs canScrollForward and positive deltas need
            // canScrollBackward; when the needed one is false nothing is consumed and zero is
            // returned.
            if ((!(delta < 0.0f) || node.canScrollForward()) && (!(delta > 0.0f) || node.canScrollBackward())) {
                // A drag must start with at most half a pixel of leftover scroll, since each drag
                // either applies or discards what it accumulates.
                if (!(Math.abs(node.pendingScroll) <= 0.5f)) {
                    Checks.fail("entered drag with non-zero pending scroll")
                }
                node.pendingScroll += delta
                // Sub-half-pixel amounts stay pending and add up across calls until they round to
                // a whole pixel.
                if (Math.abs(node.pendingScroll) > 0.5f) {
                    val scrollBefore = node.pendingScroll
                    val roundedOffset = scrollBefore.roundToInt()
                    val layoutState = node.layoutState
                    // Try to shift the current layout without a full remeasure
                    var upcomingPage = layoutState.value.copyWithScrollDelta(roundedOffset, !node.hasLookahead)
                    if (upcomingPage != null) {
                        val approachPage = node.approachPage
                        // When an approach layout exists, both layouts must accept the same
                        // rounded shift; if the approach copy fails, the fast path is dropped for
                        // both.
                        if (approachPage != null) {
                            val scrolledApproach = approachPage.copyWithScrollDelta(roundedOffset, true)
                            if (scrolledApproach != null) {
                                node.approachPage = scrolledApproach
                            } else {
                                upcomingPage = null
                            }
                        }
                    }
                    if (upcomingPage != null) {
                        node.applyLayout(upcomingPage, node.hasLookahead, true)
                        PlacementScopes.invalidate(node.placementScope)
                        node.notifyScrolled(scrollBefore - node.pendingScroll, upcomingPage)
                    } else {
                        node.remeasurement?.forceRemeasure()
                        node.notifyScrolled(scrollBefore - node.pendingScroll, layoutState.value)
                    }
                }
                // Whatever is still pending is treated as not consumed. For example, a delta of
                // -3.7 with -1.2 left pending gives -2.5 consumed, so 2.5 is returned to the
                // caller.
                if (!(Math.abs(node.pendingScroll) <= 0.5f)) {
                    delta -= node.pendingScroll
                    node.pendingScroll = 0.0f
                }
                consumed = delta
            }
            -consumed
        }
        2 -> run {
            val delta = arg as Float
            val pagerState = (captured as PagerDragHandler).pagerState
            // Converts a pixel drag into whole pages, with zero page size giving zero to avoid
            // dividing by zero; for example 240 over a 100 page size is 2.4, which rounds to 2.
            val pageDelta = (
                if (pagerState.pageSizeWithSpacing() != 0) delta / pagerState.pageSizeWithSpacing() else 0.0f
                ).roundToInt()
            // The target page is clamped by coercePage before it is requested, so large flings
            // cannot overshoot the page range.
            val targetPage = pagerState.coercePage(pagerState.scrollPosition.currentPage.intValue() + pageDelta)
            pagerState.requestedPage.update(targetPage)
            Unit
        }
        3 -> run {
            val value = (arg as AutofillData).value
            var toggle: Boolean? = null
            // Only toggle-type autofill values change the toggle state; the Boolean result reports
            // whether the value was applied.
            if (value.isToggle) {
                toggle = value.toggleValue
            }
            if (toggle != null) {
                (captured as PropertyConfig).set(
                    PropertyKeys.toggleState,
                    if (toggle) ToggleStatus.On else ToggleStatus.Off
                )
                true
            } else {
                false
            }
        }
        // Builds a ListItem from one JSON library entry, with the captured map resolving license
        // ids to License objects.
        4 -> run {
            val json = arg as JSONObject
            val licenseArray = json.optJSONArray("licenses")
            val licenseIds = if (licenseArray == null) {
                emptyList()
            } else {
                val found = ArrayList<License?>()
                for (index in 0 until licenseArray.length()) {
                    // Ids missing from the map yield null and are dropped by filterNotNull below;
                    // the HashSet also collapses repeated licenses.
                    found.add((captured as LinkedHashMap<String, License>)[licenseArray.getString(index)])
                }
                found
            }
            val licenses = licenseIds.filterNotNull().toHashSet()
            val developerArray = json.optJSONArray("developers")
            val developers = if (developerArray != null) {
                val found = ArrayList<Developer>()
                for (index in 0 until developerArray.length()) {
                    val developer = developerArray.getJSONObject(index)
                    // With org.json, optString returns an empty string for a missing key, so
                    // developers without a name or URL still get an entry.
                    found.add(Developer(developer.optString("name"), developer.optString("organisationUrl")))
                }
                found
            } else {
                emptyList()
            }
            val organization = json.optJSONObject("organization")?.let {
                Organization(it.optString("name") ?: "", it.optString("url"))
            }
            val scm = json.optJSONObject("scm")?.let {
                Scm(
                    it.optString("connection"),
                    it.optString("developerConnection"),
                    it.optString("url")
                )
            }
            val funding = json.optJSONArray("funding").mapJsonArray(IndexedFunction(9)).toSet()
            // getString throws a JSONException when uniqueId is absent, so an entry without it is
            // rejected; the name falls back to this id.
            val uniqueId = json.getString("uniqueId")
            ListItem(
                uniqueId,
                json.optString("artifactVersion"),
                json.optString("name", uniqueId),
                json.optString("description"),
                json.optString("website"),
                Converters.toImmutableList(developers),
                organization,
                scm,
                Converters.toImmutableSet(licenses),
                Converters.toImmutableSet(funding),
                json.optString("tag")
            )
        }
        // Marks the semantics node as having a cursor handle at the captured source's current
        // position, anchored in the middle.
        5 -> run {
            (arg as PropertyConfig).set(
                HandleKeys.handleInfo,
                HandleInfo(
                    HandleKind.Cursor,
                    (captured as CursorPositionSource).position(),
                    HandleAnchor.Middle,
                    true
                )
            )
            Unit
        }
        6 -> run {
            val px = arg as Float
            (captured as ElevationSpec).run {
                // Clamp the change so the offset stays within [0, maxOffset]
                val change = offset.floatValue + px
                // Example: offset 10, max 30 and px 25 give change 35, so only 20 is applied and
                // returned, leaving the offset at 30.
                when {
                    change > maxOffset.floatValue -> maxOffset.floatValue - offset.floatValue
                    change < 0.0f -> -offset.floatValue
                    else -> px
                }.let {
                    offset.floatValue = offset.floatValue + it
                    it
                }
            }
        }
        7 -> run {
            // Packs the dp value with the fixed constant and converts it through the captured
            // density.
            val packed = Converters.pack(4294967296L, arg as Float)
            (captured as DensityScale).toPixels(packed)
        }
        8 -> run {
            val d = arg as ArcDrawer
            val canvas = d.drawContext().canvas()
            // Size is packed as two float bit patterns: width in the high half, height in the low half
            val width = Float.fromBits((d.size() shr 32).toInt()).toInt()
            val height = Float.fromBits((d.size() and 4294967295L).toInt()).toInt()
            (captured as Drawable).run {
                // Bounds must be set before draw so the drawable fills the current draw size,
                // truncated to whole pixels.
                setBounds(0, 0, width, height)
                draw(CanvasAdapter.nativeCanvas(canvas))
            }
            Unit
        }
        9 -> run {
            val likeState = arg as LocalLikeState
            (captured as Local).let { media ->
                LocalLikeState.create(
                    likeState.likedMediaContainers.filter { it != media },
                    likeState.unlikedMediaContainers
                )
            }
        }
        10 -> run {
            val it = arg as Boolean
            val roomVoiceController = captured as RoomVoiceController
            roomVoiceController.trackEvent(
                if (it) AnalyticsEvent.VOICE_MODE_CAMERA_AUTHORIZED else AnalyticsEvent.VOICE_MODE_CAMERA_DENIED
            )
            // On camera denial the controller's setMuted is called with false; on authorization
            // only the analytics event is sent.
            if (!it) { roomVoiceController.setMuted(false) }
            Unit
        }
        11 -> run {
            val key = arg as TraversableNode
            // Traversal keys of this kind may only sit on TextContextMenuDataNode, so any other
            // node type is a hard error.
            if (key !is TextContextMenuDataNode) {
                throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
            (captured as LambdaDispatcher).invoke(key.contextMenuData)
            // The node's menu data is handed to another dispatcher, and true is returned after
            // every visited node.
            true
        }
        12 -> run {
            (arg as Function1<MenuScope, Unit>).invoke(captured as MenuScope)
            Unit
        }
        13 -> run {
            // Renders one collection element, writing a placeholder when the element is the
            // collection itself so that toString cannot recurse forever.
            if (arg === captured as AbstractCollection<*>) "(this Collection)" else arg.toString()
        }
        14 -> run {
            val entry = arg as Map.Entry<*, *>
            val map = captured as AbstractMap<*, *>
            val key = entry.key
            val value = entry.value
            // Same self-reference guard for maps, applied separately to key and value, giving
            // "key=value".
            StringBuilder()
                .append(if (key === map) "(this Map)" else key.toString())
                .append('=')
                .append(if (value !== map) value.toString() else "(this Map)")
                .toString()
        }
        15 -> run {
            IntercomCardWebView.a(captured as IntercomCardWebView, arg as IntercomEvent)
        }
        16 -> run {
            IntercomNotificationHandler.b(captured as IntercomPushConversation, arg as IntercomPushConversation)
        }
        17 -> run {
            val it = arg as GrokVideoPost
            it.run {
                // Predicate that is true for the post whose id equals the captured PostId.
                postId == (captured as PostId)
            }
        }
        18 -> run {
            var container = arg as GrokMediaContainer
            val imageId = captured as ImageContainer
            val images = container.images
            // A container with at most one image and no videos is logged and returned unchanged
            // instead of being filtered.
            if (images.size <= 1 && container.videos.isEmpty()) {
                Logger.log("GrokMediaPostUtil", null, null, LogMessageSupplier(imageId, 2))
            } else {
                // Otherwise every image whose postId equals the captured value is removed through
                // a copy.
                container = container.copy(images = images.filter { it.postId != imageId })
            }
            container
        }
        19 -> run {
            (captured as MediaEventReceiver).accept(arg)
            Unit
        }
        20 -> run {
            // The IOException is ignored; any such failure only sets the tracker's failed flag.
            val error = arg as IOException
            (captured as FailureTracker).failed = true
            Unit
        }
        21 -> run {
            val projection = arg as KTypeProjection
            val variance = projection.variance
            // A null variance marks a star projection, which renders as "*"; otherwise the
            // variance keyword prefixes the type, with none for invariant.
            if (variance == null) {
                "*"
            } else {
                val type = projection.type.toString()
                when (variance) {
                    KVariance.INVARIANT -> type
                    KVariance.IN -> "in $type"
                    KVariance.OUT -> "out $type"
                }
            }
        }
        22 -> run {
            val post = arg as GrokVideoPost
            val update = captured as VideoProgressUpdate
            // Returns a copy of the post carrying the captured progress and duration; the argument
            // itself is not changed.
            post.copy(
                progress = update.progress,
                videoDuration = update.duration
            )
        }
        // Maps a back-stack entry through the captured navigator: the result is null when the
        // entry has no destination or navigate returns null.
        23 -> run {
            val entry = arg as BackStackEntry
            val entryRoute = entry.destination
            var result: Any? = null
            if (entryRoute != null) {
                val argumentsHolder = entry.argumentsHolder
                argumentsHolder.arguments()
                val navigator = captured as KeyedItem
                val newEntry = navigator.navigate(entryRoute)
                if (newEntry != null) {
                    // When navigation yields the same route the existing entry is reused;
                    // otherwise a new entry is created with the route's defaults applied to the
                    // old arguments.
                    result = if (newEntry == entryRoute) {
                        entry
                    } else {
                        navigator.state().createEntry(newEntry, newEntry.withDefaults(argumentsHolder.arguments()))
                    }
                }
            }
            result
        }
        24 -> run {
            val update = arg as ItemUpdate
            (captured as SupportHandler).handle(update)
            Unit
        }
        25 -> run {
            val index = arg as Int
            (captured as MatchGroupCollection)[index]
        }
        26 -> run {
            SharedHelpers.drawLayer(arg as ArcDrawer, (captured as ScaledContent).layer)
            Unit
        }
        27 -> run {
            // Forwards the audio level, then always returns 0.0 formatted by the shared decimal
            // format, whatever the level.
            val level = arg as AudioLevel
            (captured as DispatchFunction).invoke(level)
            Formats.decimalFormat.format(0.0)
        }
        28 -> run {
            val change = arg as PointerChange
            val position = change.position
            // Pointer changes whose position falls inside the captured region are consumed; the
            // rest pass through untouched.
            if ((captured as HitRegion).contains(position)) {
                change.consume()
            }
            Unit
        }
        else -> {
            // Fallback for every unlisted kind: tests whether the captured list contains the
            // string.
            val value = arg as String
            (captured as List<*>).contains(value)
        }
    }
}
