/*
 * Routes each call to one of thirty branches chosen by caseId: cases 0 through 28 each have a
 * branch, and every other id, including the 29 set by the first secondary constructor, falls to
 * the else branch. Each branch casts input, primary and secondary to the types it expects, so
 * whoever builds the object must pair the id with matching captured values or invoke throws
 * ClassCastException. The branches place layout children, prepare a render pass, fill lazy lists,
 * rewrite like and feed state, set navigation options, move a lifecycle observer, build a context
 * menu, draw dial, sheet and highlight layers, set semantics, and register accessibility
 * listeners. The object holds only its three final fields, so every effect lands on the captured
 * objects or the input.
 */
package app.conversation2

import accessibility.AccessibilityMonitor
import accessibility.ServicesCompat
import adapters.ListenerAdapters
import android.content.Context
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import animation.AnimatedValue
import animation.DisposeAction
import animation.ZoomState
import app.chat4.ChatEventHandler
import chat.ChatMessage
import chat.ConversationEntry
import chat.MediaPicked
import app.chat4.ResponseKind
import app.chat4.withFinalResponse
import app.chat4.withGeneratedImages
import checks.CheckItem
import checks.CheckListener
import choices.ChoiceClickAction
import components.ClockDial
import components.ClockState
import components.DateRangeModel
import components.DialColors
import components.HighlightNode
import components.ScaleHost
import components.SelectableDays
import components.SheetScaling
import components.SheetState
import components.ViewCallbackBinding
import composition.ComposableLambda
import disposal.DisposeLambda
import drawing.DrawingScope
import feed.FeedOption
import feed.FeedState
import app.feed.LocalLikeState
import feed.VideoItem
import geometry.OffsetMath
import geometry.PackedSize
import graphics.ColorValue
import graphics.GraphicsImage
import graphics.LayerScope
import graphics.Origins
import graphics.ShapePath
import graphics.SolidBrush
import pellevo.Response
import app.math.ValueHolder
import imagegen.ImageRequest
import input.ChoiceTarget
import input.TextFieldModel
import io.intercom.android.sdk.m5.conversation.utils.audio.a_2
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.d_2
import io.intercom.android.sdk.survey.ui.questiontype.choice.f
import io.intercom.android.sdk.ui.component.c_2
import java.util.Locale
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.sequences.p1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import lambdas.ListItemLambda
import layers.LayerSpec
import layout.Placeable
import layout.PlacementScope
import lazy.LazyListScope
import levels.StepOption
import media.MediaItem
import menu.MenuBuilder
import navhost.EmptyDisposeResult
import navhost.EntryHolder
import navigation.Destination
import navigation.DestinationGraph
import navigation.DestinationHierarchy
import navigation.DestinationLambda
import navigation.HostNavigator
import navigation.NavOptionsScope
import navigation.Navigator
import nodes.NodeDrawScope
import posts.LocalPostRef
import posts.PostRef
import posts.RemotePostRef
import posts.VideoPostId
import render.EmptyRender
import render.RenderContext
import render.RenderNode
import render.RenderResult
import renderers.Renderer
import runtime.FloatState
import runtime.ItemsState
import runtime.MutableValue
import runtime.StateScope
import selection.Selectable
import selection.Selection
import selection.SelectionAction
import selection.SelectionManager
import semantics.SemanticsProps
import semantics.SemanticsScope
import sequencing.SequenceUtils
import sizing.SizeMath
import text.StyledText
import toggles.ToggleController
import tokens.DialTokens
import units.LayoutValue
import units.PackedDp

// Function object whose behaviour is picked by caseId; primary and secondary are the captured values.
class ActionDispatcher(
    val caseId: Int,
    val primary: Any?,
    val secondary: Any?,
) : Function1<Any?, Any?> {

    /**
     * Binds the else branch, keeping zoom as primary and size as secondary; the host argument is
     * not stored.
     */
    constructor(host: ScaleHost?, zoom: ZoomState?, size: MutableValue?) : this(29, zoom, size)

    /**
     * Binds case 26, with the image list as primary and the request as secondary.
     */
    constructor(request: ImageRequest?, images: ArrayList<*>?) : this(26, images, request)

    /**
     * Binds case 20; only option and target are kept, and the semantics click action later uses
     * them.
     */
    constructor(
        checked: Boolean,
        label: String?,
        description: String?,
        tag: String?,
        option: d_2?,
        target: ChoiceTarget?,
    ) : this(20, option, target)

    /**
     * Side-effect branches return Unit, and the others return a newly built value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                // Places two optional lists of placeable pairs; a null list is skipped.
                val scope = input as PlacementScope
                val list = primary as ArrayList<*>?
                if (list != null) {
                    // The first list carries fixed offsets read from each LayoutValue.
                    for (i in 0 until list.size) {
                        val pair = list[i] as Pair<*, *>
                        PlacementScope.place(scope, pair.first as Placeable, (pair.second as LayoutValue).packedOffset)
                    }
                }
                val list2 = secondary as ArrayList<*>?
                if (list2 != null) {
                    // The second list carries offset providers that are invoked at placement time,
                    // so each offset reflects the state at that moment.
                    for (i in 0 until list2.size) {
                        val pair = list2[i] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val target = pair.second as Function0<*>?
                        PlacementScope.place(
                            scope,
                            placeable,
                            if (target != null) (target.invoke() as LayoutValue).packedOffset else 0L,
                        )
                    }
                }
                return Unit
            }
            1 -> {
                // Resets the shared context before every call so the current, previous, cache and
                // scale values from an earlier node cannot leak into this pass.
                val node = input as RenderNode?
                val context = primary as RenderContext
                context.current = null
                context.previous = null
                context.cache = LinkedHashMap()
                context.scale = 1.0
                val result: Any
                // A null node returns EmptyRender and never touches the renderer; the scale then
                // stays at its 1.0 default.
                if (node != null) {
                    val renderer = (secondary as ValueHolder).held as Renderer
                    context.scale = (renderer.scaleOf.invoke(node) as Number).toDouble()
                    val visitor = renderer.visitor
                    // The visitor has to hold the context before render runs, because render
                    // writes its output through that context.
                    visitor.context = context
                    renderer.render(node, visitor)
                    result = RenderResult(context)
                } else {
                    result = EmptyRender
                }
                return result
            }
            2 -> {
                // Registers one lazy item per list element; each item's content comes from a
                // ListItemLambda that captures the list and the items state.
                val scope = input as LazyListScope
                val items = primary as List<*>
                val size = items.size
                val itemsState = secondary as ItemsState
                val content = ListItemLambda(4, items, itemsState)
                LazyListScope.items(scope, size, ComposableLambda(236747101, content, true))
                return Unit
            }
            3 -> {
                // Swaps one local post reference for its remote replacement in both the liked and
                // unliked collections. The liked list keeps its order, while unliked becomes a
                // set, so duplicates collapse. For example, liked [L1, R2] with target L1 becomes
                // [R, R2], where R is the replacement.
                val state = input as LocalLikeState
                val target = primary as LocalPostRef
                val replacement = secondary as RemotePostRef
                val liked = (state.liked as Iterable<PostRef>).map { if (it == target) replacement else it }
                val unliked = (state.unliked as Iterable<PostRef>).map { if (it == target) replacement else it }
                return LocalLikeState.create(liked, unliked.toSet())
            }
            4 -> {
                val text = input as String
                return f(primary as Answer, secondary as Function1<Answer, Unit>, text)
            }
            5 -> {
                // Applies the transform only to videos whose post id matches and keeps every other
                // video unchanged, then builds a copy of the state around the new list.
                val state = input as FeedState
                val postId = primary as VideoPostId
                val transform = secondary as Function1<VideoItem, VideoItem>
                val videos = (state.videos as Iterable<VideoItem>).map {
                    if (it.videoPostId == postId) transform.invoke(it) else it
                }
                return FeedState.copy(state, false, null, videos, null, 23)
            }
            6 -> {
                // Turns off the enter and exit animations by setting both to 0.
                val scope = input as NavOptionsScope
                val config = scope.config
                config.enterAnim = 0
                config.exitAnim = 0
                val destination = primary as Destination
                // Pops up to the graph's start destination unless the current destination's parent is in the hierarchy.
                if (destination is DestinationGraph) {
                    val iterator = DestinationHierarchy.of(destination).iterator()
                    // Walks the destination hierarchy and stops as soon as an entry equals the
                    // parent of the current destination; in that case no pop-up target is set.
                    do {
                        val hasNext = iterator.hasNext()
                        val navigator = secondary as Navigator
                        if (!hasNext) {
                            // Sets the pop-up target only once the hierarchy is exhausted. The
                            // target stays on the stack because inclusive is false, and the popped
                            // entries' state is saved so it can be restored.
                            val graph = navigator.core.graph()
                            scope.popUpToId =
                                (SequenceUtils.generate(DestinationLambda(3), graph).p1() as Destination).info.id
                            scope.popUpToInclusive = false
                            scope.popUpToInclusive = false
                            scope.popUpToSaveState = true
                            break
                        }
                        val next = iterator.next() as Destination
                        val current = navigator.core.currentDestination()
                    } while (next != current?.parent)
                }
                return Unit
            }
            7 -> {
                // Only builds the dispose action bound to the scope and entry; nothing runs until
                // the caller uses it.
                return DisposeAction(4, primary as StateScope, secondary as EntryHolder)
            }
            8 -> {
                // Moves the navigator's single lifecycle observer from the old owner to the new
                // one. Passing the same owner again does nothing, so the observer is never
                // registered twice.
                val navigator: Navigator = primary as HostNavigator
                val owner = secondary as LifecycleOwner
                val core = navigator.core
                if (owner != core.lifecycleOwner) {
                    val previous = core.lifecycleOwner
                    val observer = core.lifecycleObserver
                    if (previous != null) {
                        previous.lifecycle?.removeObserver(observer)
                    }
                    core.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                // The returned dispose result has no work of its own; the observer stays attached
                // to the latest owner.
                return EmptyDisposeResult()
            }
            9 -> {
                // A false input passes null to the callback, and a true input passes the feed
                // state's current post.
                val post = if (input as Boolean) (secondary as FeedState).post else null
                (primary as Function1<PostRef?, Unit>).invoke(post)
                return Unit
            }
            10 -> {
                // Delivers the option to the first callback before the second callback runs.
                val option = input as FeedOption
                (primary as Function1<FeedOption, Unit>).invoke(option)
                (secondary as Function0<Unit>).invoke()
                return Unit
            }
            11 -> {
                // Draws the layer's bitmap with the layer's own blend mode, then draws the
                // secondary image over it with a fixed blend mode.
                val scope = input as DrawingScope
                val layer = primary as LayerSpec
                DrawingScope.drawImage(scope, layer.bitmap, 0L, 0L, 0.0f, null, null, layer.blendMode, 62)
                DrawingScope.drawImage(scope, secondary as GraphicsImage, 0L, 0L, 0.0f, null, null, 6, 62)
                return Unit
            }
            12 -> {
                // Rounds the slider value to the nearest step index and clamps it into the entries
                // range. For example, 2.6 gives 3, and -1.2 rounds to -1 and clamps to 0.
                val position = (input as Float).roundToInt()
                val options = StepOption.entries
                val option = options[position.coerceIn(0, options.lastIndex)]
                // The callback fires only when the chosen step differs from the current one, so
                // dragging within the same step causes no updates.
                if (option != primary as StepOption?) {
                    (secondary as Function1<StepOption, Unit>).invoke(option)
                }
                return Unit
            }
            13 -> {
                val text = input as StyledText
                val field = secondary as TextFieldModel
                (primary as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    field.insert(text)
                }
                return Unit
            }
            14 -> {
                // The manager receives the selection before the callback, so the callback sees the
                // manager already updated.
                val selection = input as Selection
                (primary as SelectionManager).setSelection(selection)
                (secondary as Function1<Selection, Unit>).invoke(selection)
                return Unit
            }
            15 -> {
                // Builds a Copy item and a Select All item between two separators; Copy is enabled
                // only while the manager reports a selection.
                val menu = input as MenuBuilder
                menu.addSeparator()
                val copyItem = ContextMenuItem.Copy
                val manager = primary as SelectionManager
                val hasSelection = manager.hasSelection()
                val copyAction = SelectionAction(manager, 5)
                val context = secondary as Context
                ContextMenus.addItem(menu, context.resources, copyItem, hasSelection, a_2(copyAction, null, 1))
                val selectAllItem = ContextMenuItem.SelectAll
                val coordinates = manager.containerCoordinates()
                val registry = manager.registry
                val selectables = registry.sortedSelectables(coordinates)
                // Select All stays enabled while some non-empty text is not fully selected.
                var allSelected = true
                // Empty texts are skipped. A text counts as fully selected when the absolute
                // distance between start and end equals its length, so a reversed selection from 5
                // to 0 on a five-character text counts as full. With no selectables, allSelected
                // stays true and Select All is disabled.
                if (!selectables.isEmpty()) {
                    for (i in 0 until selectables.size) {
                        val selectable = selectables[i] as Selectable
                        val text = selectable.currentText()
                        if (text.text.length != 0) {
                            val selection = registry.subselections().lookup(selectable.selectableId) as Selection?
                            if (selection == null ||
                                abs(selection.start.offset - selection.end.offset) != text.text.length
                            ) {
                                allSelected = false
                                break
                            }
                        }
                    }
                }
                val canSelectAll = !allSelected
                // Both manager actions are passed to the Select All item.
                val selectAllAction = SelectionAction(manager, 6)
                val afterSelectAll = SelectionAction(manager, 7)
                ContextMenus.addItem(
                    menu,
                    context.resources,
                    selectAllItem,
                    canSelectAll,
                    a_2(afterSelectAll, selectAllAction, 1),
                )
                menu.addSeparator()
                return Unit
            }
            16 -> {
                // The controller is updated before the callback is told the new value.
                val enabled = input as Boolean
                (primary as ToggleController).setEnabled(enabled)
                (secondary as Function1<Boolean, Unit>).invoke(enabled)
                return Unit
            }
            17 -> {
                val checked = input as Boolean
                // A null listener means the change is dropped.
                val listener = primary as CheckListener?
                if (listener != null) {
                    listener.onCheckedChange(secondary as CheckItem, checked)
                }
                return Unit
            }
            18 -> {
                // Clears the secondary value before the MediaPicked event reaches the handler.
                val media = input as MediaItem
                (secondary as MutableValue).value = null
                val event = MediaPicked(media)
                (primary as ChatEventHandler).handle(event)
                return Unit
            }
            19 -> {
                // Reads a positional list of start, end, first year, last year and mode. Start and
                // end may be null, and the two years form an inclusive range.
                val values = input as List<*>
                val start = values[0] as Long?
                val end = values[1] as Long?
                val firstYear = values[2] as Int
                val lastYear = values[3] as Int
                val range = IntRange(firstYear, lastYear)
                val mode = values[4] as Int
                val selectableDays = primary as SelectableDays
                val locale = secondary as Locale
                return DateRangeModel(start, end, range, mode, selectableDays, locale)
            }
            20 -> {
                // Sets the node's role and a click action built from the captured option and
                // target.
                val scope = input as SemanticsScope
                SemanticsProps.setRole(scope, 6)
                val option = primary as d_2
                val target = secondary as ChoiceTarget
                SemanticsProps.setOnClick(scope, ChoiceClickAction(option, target))
                return Unit
            }
            21 -> {
                // Binds the callback to the view and returns a dispose handle for that binding.
                val binding = ViewCallbackBinding(primary as View, secondary as Function0<Unit>)
                return DisposeLambda(binding, 10)
            }
            22 -> {
                // Draws the content first so the highlight path paints on top of it. The colour is
                // read from the animation on every draw, and the !! throws if the node has no
                // animation.
                val scope = input as NodeDrawScope
                scope.drawContent()
                val animation = (secondary as HighlightNode).colorAnimation!!
                val color = (animation.current() as ColorValue).packedColor
                val brush = SolidBrush(color)
                DrawingScope.drawPath(scope, primary as ShapePath, brush, 0.0f, null, 60)
                return Unit
            }
            23 -> {
                val layer = input as LayerScope
                val offset = ((primary as SheetState).dragState.offsetState as FloatState).floatValue()
                // Takes the layer height from the low 32 bits of the packed size.
                val height = Float.fromBits((layer.size and 0xffffffffL).toInt())
                // Skips the scaling when the offset or height is NaN or the height is zero, which
                // keeps the division below defined.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = ((secondary as AnimatedValue).current() as Number).toFloat()
                    layer.setScaleX(SheetScaling.scaleX(layer, fraction))
                    layer.setScaleY(SheetScaling.scaleY(layer, fraction))
                    // The pivot sits at the horizontal centre, and its vertical position is the
                    // drag offset measured from the top, as a fraction of the height. For example,
                    // offset 100 and height 400 give 1.25, which is below the layer's bottom edge.
                    layer.setTransformOrigin(Origins.pack(0.5f, (offset + height) / height))
                }
                return Unit
            }
            24 -> {
                val scope = input as SemanticsScope
                SemanticsProps.setOrder(scope, 1.0f)
                SemanticsProps.setDescription(primary as String, scope)
                SemanticsProps.setOnClick(scope, c_2(9, secondary as Function0<Unit>))
                return Unit
            }
            25 -> {
                // Draws the clock dial selector and the line from the dial's centre to it.
                val state = primary as ClockState
                val selectorX = PackedDp.x(ClockDial.selectorOffset(state))
                val node = input as NodeDrawScope
                val xPx = node.toPx(selectorX)
                val yPx = node.toPx(PackedDp.y(ClockDial.selectorOffset(state)))
                val xBits = xPx.toRawBits().toLong()
                // x in the high 32 bits, y in the low 32 bits
                val selectorCenter = (yPx.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                val halfSelector = node.toPx(DialTokens.selectorSize) / 2.0f
                val radius = state.radius()
                val canvas = node.canvas
                // Scales half the selector size by the ratio of the current radius to the outer
                // radius. For example, a half-size of 24 px with a radius at 80 percent of the
                // outer radius gives 19.2 px.
                val selectorRadius =
                    halfSelector * canvas.dpToPixels(radius) / canvas.dpToPixels(DialTokens.outerRadius)
                val colors = secondary as DialColors
                val selectorColor = colors.selectorColor
                // A circle in the base colour is drawn before the content, and selector-coloured
                // circles are drawn after it, each with its own blend mode.
                DrawingScope.drawCircle(node, ColorValue.BASE, selectorRadius, selectorCenter, 0.0f, 0, 56)
                node.drawContent()
                DrawingScope.drawCircle(node, selectorColor, selectorRadius, selectorCenter, 0.0f, 11, 56)
                val trackWidth = node.toPx(DialTokens.trackWidth)
                // The polar offset of the selector radius comes from the animated angle; its
                // cosine gives x and its sine gives y.
                val dx = cos((state.angleAnimation.animatedValue() as Number).toFloat()) * selectorRadius
                val dy = sin((state.angleAnimation.animatedValue() as Number).toFloat()) * selectorRadius
                // The line runs from the canvas centre to the selector centre shifted back toward
                // the centre by the polar offset.
                val lineEnd = OffsetMath.plus(
                    selectorCenter,
                    ((-dx).toRawBits().toLong() shl 32) or (0xffffffffL and (-dy).toRawBits().toLong()),
                )
                DrawingScope.drawLine(
                    node,
                    selectorColor,
                    SizeMath.center(canvas.size()),
                    lineEnd,
                    trackWidth,
                    0,
                    3,
                    240,
                )
                // Marks the dial's centre with a dot half the centre-dot size in radius.
                DrawingScope.drawCircle(
                    node,
                    selectorColor,
                    node.toPx(DialTokens.centerDotSize) / 2,
                    SizeMath.center(canvas.size()),
                    0.0f,
                    0,
                    120,
                )
                // Finishes with a circle in the content colour at the selector position.
                DrawingScope.drawCircle(node, colors.contentColor, selectorRadius, selectorCenter, 0.0f, 4, 56)
                return Unit
            }
            26 -> {
                // Moved to app.chat4.withGeneratedImages.
                return (input as ConversationEntry).withGeneratedImages(primary as ArrayList<*>, secondary as chat.ImageMessageUpdater)
            }
            27 -> {
                // Moved to app.chat4.withFinalResponse.
                return (input as ConversationEntry).withFinalResponse(primary as Response, secondary as ChatMessage)
            }
            28 -> {
                // Acts only on ON_RESUME. Each flag is set from the manager's current state before
                // its listener is added, so the values are fresh even if no change event arrives
                // later.
                if (input as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    val monitor = primary as AccessibilityMonitor
                    val manager = secondary as AccessibilityManager
                    monitor.accessibilityEnabled.value = manager.isEnabled
                    manager.addAccessibilityStateChangeListener(monitor)
                    val touchListener = monitor.touchListener
                    if (touchListener != null) {
                        touchListener.touchExplorationEnabled.value = manager.isTouchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener, covering spoken feedback and switch access, is used
                    // only on API level 33 and above.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = monitor.servicesListener
                        if (servicesListener != null) {
                            servicesListener.spokenFeedback.value = AccessibilityMonitor.hasSpokenFeedback(manager)
                            servicesListener.switchAccess.value = AccessibilityMonitor.hasSwitchAccess(manager)
                            ServicesCompat.addListener(manager, ListenerAdapters.wrap(servicesListener))
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Scales the packed input size by the zoom factor; for example, 100×50 at scale 2
                // gives 200×100.
                val size = input as PackedSize
                val scale = ((primary as ZoomState).scale.value as Number).toFloat()
                val width = Float.fromBits((size.packedSize shr 32).toInt()) * scale
                val height = Float.fromBits((size.packedSize and 0xffffffffL).toInt()) * scale
                val state = secondary as MutableValue
                // Writes the state only when the width or height actually differs, which avoids
                // redundant state writes and the recompositions they would trigger.
                if (Float.fromBits(((state.value as PackedSize).packedSize shr 32).toInt()) != width ||
                    Float.fromBits(((state.value as PackedSize).packedSize and 0xffffffffL).toInt()) != height
                ) {
                    // width in the high 32 bits, height in the low 32 bits
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    state.value = PackedSize(packed)
                }
                return Unit
            }
        }
    }
}
