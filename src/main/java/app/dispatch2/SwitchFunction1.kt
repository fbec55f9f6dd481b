/*
 * Routes many unrelated one-argument callbacks through a single Function1 whose integer kind
 * selects the body to run. Each instance captures one target and one kind at construction, and
 * invoke casts both the captured target and its argument to the types that branch expects.
 * Branches cover several jobs: forwarding events, converting values, looking up choices with a
 * fallback, registering an activity result, building the cached border drawing, consuming scroll
 * and drag deltas, recording snapshot reads, placing measured lines, pruning day-stamped
 * preferences, and creating dispose handles. Branches share no state with each other; all mutable
 * state lives in the target object.
 */
package app.dispatch2

import analytics.RoundRects
import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.callbacks.ResultCallback
import app.chat2.InputController
import app.chat2.InputState
import app.checks.Checks
import app.choice.ChoiceEvent
import app.choice.ChoiceList
import app.collections.ListLookup
import app.compose.lambdas.FilledPathDraw
import app.contracts.ResultContract
import app.controls.ActivityIndicator
import app.controls.Refresher
import app.controls.ToggleView
import app.convert.ConvertedEntry
import app.convert.Converter
import app.convert.Progress
import app.convert.SizeConversions
import app.dispatch3.PositionMapper
import app.dispatch5.BitmapBorderDraw
import app.dispatch5.BorderCache
import app.dispatch5.BorderNode
import app.dispatch5.CornerRadii
import app.dispatch5.RectBorderDraw
import app.dispatch5.RoundRectBorderDraw
import app.dispatch5.ScrollDeltaConsumer
import app.draw.CacheScope
import app.draw.CachedDraw
import app.drawing.DrawDefaults
import app.drawing.DrawStyle
import app.drawing.FillStyle
import app.drawing.LayerDrawScope
import app.drawing.StrokeStyle
import app.events.EventSink
import app.events.Option
import app.flags.FlagPair
import app.flow.Flows
import app.geometry.CornerRect
import app.geometry.PackedOffset
import app.geometry.SizeMath
import app.graphics.BitmapConfig
import app.graphics.BitmapImage
import app.graphics.Bitmaps
import app.graphics.ColorValues
import app.graphics.DrawPath
import app.graphics.PathFactory
import app.graphics.PathOutline
import app.graphics.PlatformPath
import app.graphics.RectOutline
import app.graphics.RoundedOutline
import app.graphics.SolidBrush
import app.graphics.TintFilter
import app.input.events.KeyPress
import app.input.filters.EventFilter
import app.input.filters.FilterNode
import app.input.nodes.KeyHandlerNode
import app.lazylayout.MeasuredLine
import app.media.PlayerHandle
import app.model.ModelItem
import app.nodes.NodeLocals
import app.nodes.TraversableElement
import app.pager.PageController
import app.permissions.PermissionRequester
import app.placement.MeasuredPiece
import app.placement.PlaceScope
import app.prefs.MutablePrefs
import app.prefs.PrefKey
import app.runtime.EffectScope
import app.runtime.IntState
import app.scroll.DragScrollHandler
import app.scroll.LazyItemMeasurer
import app.scroll.ScrollLayoutResult
import app.sensors.SensorHandle
import app.serial.ObjectSerialInfo
import app.serial.descriptors.DescriptorBuilder
import app.state.SnapshotObserver
import app.transform.LayerTransform
import app.ui.dispatch.ReadSet
import app.ui.effects.DisposeAction
import app.ui.screen.EmptyContentDraw
import app.unit.DpValues
import app.unit.IntOffsetMath
import app.views.Invalidations
import app.views.ViewRegistry
import app.views.ViewTracker
import app.wrap.WrappedValue
import crashreporting.settings.DailyUsageTracker
import crashreporting.settings.ValueSets
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil

/**
 * kind picks the branch inside invoke, and target is the receiver that branch casts and works on.
 * Any kind that is not 0 through 28 falls to the last branch, which expects an EffectScope
 * argument and a SensorHandle target.
 */
class SwitchFunction1(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Each branch returns its own result: Unit for side-effect branches, null for the preference
     * branch, a Boolean for the filter and traversal branches, a Float for the delta branches, and
     * a draw result, state or handle elsewhere. If an argument or target does not match the cast
     * of the chosen branch, invoke throws ClassCastException before any work is done.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Wraps the raw argument in a ValueEvent and hands it to the EventSink target.
                val event = ValueEvent(p)
                (target as EventSink).send(event)
                return Unit
            }
            1 -> {
                // Kinds 1, 3 and 6 follow one pattern: they unwrap the value field of the
                // argument, run it through the Converter and cast the result to ModelItem. A
                // converter result of any other type throws at that cast.
                val it = p as ConvertedEntry
                val converter = target as Converter
                return converter.invoke(it.value) as ModelItem
            }
            2 -> {
                val it = p as RequestKey
                // Copies source, width, height and extra into a new key whose first field is null.
                // The cache is then queried with this copy rather than with the incoming key, and
                // the value of the entry it finds is returned.
                val it1 = RequestKey(
                    null,
                    it.source,
                    it.width,
                    it.height,
                    it.extra
                )
                val cache = target as RequestCache
                return cache.lookup(it1).value
            }
            3 -> {
                val it = p as WrappedValue
                val converter = target as Converter
                return converter.invoke(it.value) as ModelItem
            }
            // Runs the opposite way to kind 3: a ModelItem goes into the converter and the result
            // is wrapped in a WrappedValue.
            4 -> {
                val it = p as ModelItem
                val converter = target as Converter
                val invoke = converter.invoke(it)
                return WrappedValue(invoke)
            }
            5 -> {
                val it = p as Int
                val receiver = target as ChoiceList

                // An index outside the options list, for example 3 when there are three options or
                // any negative index, makes getOrNull return null. A null element does the same.
                // In both cases the ChoiceList fallback is returned instead.
                val result = ListLookup.getOrNull(it, receiver.options) as Option? ?: run {
                    receiver.fallback
                }

                return result
            }
            6 -> {
                val it = p as ChoiceEvent
                val converter = target as Converter
                return converter.invoke(it.value) as ModelItem
            }
            7 -> {
                // Refresh runs whether the Boolean is true or false, though the cast still rejects
                // a non-Boolean argument.
                val it = p as Boolean
                (target as Refresher).refresh()
                return Unit
            }
            8 -> {
                // Passes the received flag straight to setEnabled, so true enables the view and
                // false disables it.
                val it = p as Boolean
                (target as ToggleView).setEnabled(it)
                return Unit
            }
            9 -> {
                val it = p as ComponentActivity
                val thiz = target as PermissionRequester
                // Registers a result contract on the activity with a callback bound to the
                // requester, then stores the launcher on the requester so it can launch the
                // request later. ComponentActivity only accepts registration before it reaches
                // STARTED, so this branch has to run early in the activity's lifecycle.
                val launcher = it.registerForActivityResult(
                    ResultContract(2),
                    ResultCallback(thiz, 5)
                )
                thiz.launcher = launcher
                return Unit
            }
            10 -> {
                val it = p as CacheScope
                // Builds the cached drawing for a BorderNode. It turns the node width into a
                // stroke in pixels using the scope density, then chooses a strategy from the
                // shape's outline type: a generic path, a rounded rect or a plain rect.
                val this_ = target as BorderNode
                val shape: CachedDraw
                // Drawing needs a non-negative stroke in pixels and a cache size whose smaller
                // side is above zero. If either fails, the empty draw at the end of this branch is
                // returned.
                if (this_.width * it.getDensity() >= 0f && SizeMath.minDimension(it.cacheParams.getSize()) > 0f) {
                    // A width equal to zero dp is drawn as a 1 px hairline. Any other width is
                    // rounded up to whole pixels, so 1.5 dp at density 2 gives 3 px.
                    val minTailRadius = if (DpValues.areEqual(this_.width, 0f)) {
                        1f
                    } else {
                        ceil(this_.width * it.getDensity())
                    }
                    // Caps the stroke at half the smaller side, rounded up. For a 10x4 size with a
                    // 3 px stroke, ceil(4 / 2) = 2, so the stroke becomes 2 px.
                    val excessRadius = minOf(
                        minTailRadius,
                        ceil(SizeMath.minDimension(it.cacheParams.getSize()) / 2f)
                    )
                    // Half the stroke is packed as an offset with equal x and y, using the raw
                    // float bits: x sits in the high 32 bits and y in the low 32 bits.
                    val bubbleSize = excessRadius / 2f
                    val bubbleOffset = (bubbleSize.toRawBits().toLong() shl 32) or
                            (bubbleSize.toRawBits().toLong() and 0xffffffffL)
                    // The size minus one full stroke on each axis is packed the same way. For
                    // 100x50 with a 4 px stroke, the offset is (2,2) and the size is 96x46, so a
                    // centred stroke of width 4 stays inside 0..100 and 0..50.
                    val shiftBubbleSize = Float.fromBits((it.cacheParams.getSize() shr 32).toInt()) - excessRadius
                    val shiftBubbleSizeYAxis = Float.fromBits((it.cacheParams.getSize() and 0xffffffffL).toInt()) - excessRadius
                    val shiftBubbleOffset = (shiftBubbleSize.toRawBits().toLong() shl 32) or
                            (shiftBubbleSizeYAxis.toRawBits().toLong() and 0xffffffffL)
                    // Fill mode is used when twice the stroke is larger than the smaller side.
                    // Because the stroke is already capped, this happens only after ceil rounds up
                    // on an odd side: a side of 5 with a 4 px stroke is capped to ceil(2.5) = 3,
                    // and 6 > 5, so the shape is filled instead.
                    val shadeStartingPoint = excessRadius * 2
                    val includeTailContent = shadeStartingPoint > SizeMath.minDimension(it.cacheParams.getSize())
                    // The outline is created at the cache size and layout direction, with the
                    // cache scope passed as the density source.
                    val chatShape = this_.shape.createOutline_Pq9zytI(
                        it.cacheParams.getSize(),
                        it.cacheParams.getLayoutDirection(),
                        it
                    )
                    // The result depends on the outline subtype, and an outline that is none of
                    // the three handled types throws NoWhenBranchMatchedException.
                    shape = if (chatShape is PathOutline) {
                        val brush = this_.brush
                        if (includeTailContent) {
                            // In fill mode the path outline is simply drawn filled with the node
                            // brush, and no bitmap is involved.
                            it.buildDrawResult(FilledPathDraw(10, chatShape, brush))
                        } else {
                            val tailColorFilter: TintFilter?
                            val bitmapConfig: Int
                            // For a solid brush, the color is taken at full alpha and turned into
                            // a TintFilter applied when the bitmap is drawn, and bitmap config
                            // value 1 is chosen. Any other brush gets no filter and config value
                            // 0.
                            if (brush is SolidBrush) {
                                val alphaMultColor = ColorValues.withAlpha(brush.color, 1f)
                                tailColorFilter = TintFilter(alphaMultColor, 5)
                                bitmapConfig = 1
                            } else {
                                tailColorFilter = null
                                bitmapConfig = 0
                            }

                            // The bounds of the outline path decide the size of the bitmap and the
                            // translation used to draw the path into it.
                            val graphicsLayer = chatShape.path.getBounds()
                            // The cache is created lazily on the node and kept there, so its path,
                            // bitmap, canvas and draw scope are reused across rebuilds.
                            if (this_.cache == null) {
                                this_.cache = BorderCache()
                            }

                            val bitmapLayer = this_.cache!!
                            // The path is borrowed from the cache and reset, then filled with the
                            // bounds rectangle and combined with the outline path using operation
                            // 0. The result is drawn later, in the scaled step.
                            val chatBubbleOutlineCanvas = bitmapLayer.obtainPath()
                            val chatOutlineCanvas = chatBubbleOutlineCanvas as PlatformPath
                            chatOutlineCanvas.reset()
                            DrawPath.addRect(chatBubbleOutlineCanvas, graphicsLayer)
                            chatOutlineCanvas.combine(
                                chatOutlineCanvas,
                                chatShape.path,
                                0
                            )

                            val bitmapRef = Ref.ObjectRef<BitmapImage>()
                            val left = graphicsLayer.left
                            val top = graphicsLayer.top
                            // Packs the bounds size rounded up to whole pixels, with width in the
                            // high 32 bits and height in the low. Bounds from 0.5 to 10.2 give a
                            // width of ceil(9.7) = 10.
                            val outlineSize = (ceil(graphicsLayer.right - left).toInt().toLong() shl 32) or
                                    (ceil(graphicsLayer.bottom - top).toInt().toLong() and 0xffffffffL)

                            val cacheRef = this_.cache!!
                            // Both the bitmap and the canvas are null on the first build and are
                            // filled in below.
                            var graphicsImageBitmap = BorderCache.getBitmap(cacheRef)
                            var imageCanvas = BorderCache.getCanvas(cacheRef)

                            val currentConfig = if (graphicsImageBitmap != null) {
                                BitmapConfig(graphicsImageBitmap.getConfig())
                            } else {
                                null
                            }
                            // When the existing bitmap's config matches value 0, the config counts
                            // as matching. Otherwise it matches only if the existing config equals
                            // the config wanted for this brush. For example, existing 1 with
                            // wanted 1 matches, while existing 1 with wanted 0 does not.
                            val configMatches = if (currentConfig == null || !BitmapConfig.sameAs(currentConfig.value, 0)) {
                                val recheckedConfig = if (graphicsImageBitmap != null) {
                                    BitmapConfig(graphicsImageBitmap.getConfig())
                                } else {
                                    null
                                }
                                recheckedConfig != null && bitmapConfig == recheckedConfig.value
                            } else {
                                true
                            }

                            // The cached bitmap is reused only while it still covers the drawing area in the right config.
                            val canReuseBitmap = graphicsImageBitmap != null && imageCanvas != null &&
                                    !(Float.fromBits((it.cacheParams.getSize() shr 32).toInt()) > graphicsImageBitmap.bitmap.width) &&
                                    !(Float.fromBits((it.cacheParams.getSize() and 0xffffffffL).toInt()) > graphicsImageBitmap.bitmap.height) &&
                                    configMatches

                            // A new bitmap is sized to the rounded outline bounds, and it and its
                            // canvas are written back to the cache. Note that the reuse test above
                            // compares the cache size, not the outline bounds, against the bitmap.
                            if (!canReuseBitmap) {
                                val newBitmap = Bitmaps.create(
                                    (outlineSize shr 32).toInt(),
                                    (outlineSize and 0xffffffffL).toInt(),
                                    bitmapConfig
                                )
                                graphicsImageBitmap = newBitmap
                                BorderCache.setBitmap(cacheRef, newBitmap)
                                val newCanvas = Bitmaps.canvasFor(newBitmap)
                                imageCanvas = newCanvas
                                BorderCache.setCanvas(cacheRef, newCanvas)
                            }
                            val graphicsImage = graphicsImageBitmap!!
                            val graphicsCanvas = imageCanvas!!

                            // Like the cache itself, the draw scope is created once and then
                            // stored for reuse.
                            var drawContext = BorderCache.getDrawScope(cacheRef)
                            if (drawContext == null) {
                                drawContext = LayerDrawScope()
                                BorderCache.setDrawScope(cacheRef, drawContext)
                            }

                            val graphicsDrawParamsSize = SizeConversions.toSize(outlineSize)
                            val layoutDirection = it.cacheParams.getLayoutDirection()

                            // The shared scope's density, direction, canvas and size are saved
                            // here and put back after drawing. Without restoring them, the scope
                            // would keep pointing at this bitmap's canvas.
                            val newDrawParams = drawContext.params
                            val previousDensity = newDrawParams.density
                            val previousLayoutDirection = newDrawParams.layoutDirection
                            val previousCanvas = newDrawParams.canvas
                            val previousSize = newDrawParams.size

                            newDrawParams.density = it
                            newDrawParams.layoutDirection = layoutDirection
                            newDrawParams.canvas = graphicsCanvas
                            newDrawParams.size = graphicsDrawParamsSize

                            // The canvas state is saved and then restored once the outline has
                            // been rendered into the bitmap.
                            graphicsCanvas.save()

                            // Paints the whole bitmap area with DEFAULT_COLOR before the outline
                            // is drawn.
                            DrawDefaults.drawRect(drawContext, ColorValues.DEFAULT_COLOR, 0L, graphicsDrawParamsSize, 0f, null, 0, 58)

                            // Translates by minus the bounds origin so that path coordinates land
                            // inside the bitmap. With left 3 and top 5, the point (3,5) maps to
                            // (0,0). The finally block reverses the translation.
                            val drawingBoundsOffsets = -left
                            val drawingBoundsOffsetsYAxis = -top
                            val canvasContext = drawContext.context
                            (canvasContext.transform as LayerTransform).translate(
                                drawingBoundsOffsets,
                                drawingBoundsOffsetsYAxis
                            )

                            try {
                                // Strokes the outline at twice the stroke width. A stroke is
                                // centred on its path, so the half lying inside the shape has the
                                // requested width.
                                DrawDefaults.drawPath(
                                    drawContext,
                                    chatShape.path,
                                    brush,
                                    0.0f,
                                    StrokeStyle(0, 0, shadeStartingPoint, 0f, 30),
                                    52
                                )

                                // The scale factors grow each axis by one pixel. A 100 px wide
                                // bitmap gets 101 / 100 = 1.01, pivoting on the scope centre.
                                val canvasAspectRatio = (Float.fromBits((drawContext.getSize() shr 32).toInt()) + 1f) /
                                        Float.fromBits((drawContext.getSize() shr 32).toInt())
                                val canvasAspectRatioYAxis = (Float.fromBits((drawContext.getSize() and 0xffffffffL).toInt()) + 1f) /
                                        Float.fromBits((drawContext.getSize() and 0xffffffffL).toInt())

                                val drawingUnderlayDepth = drawContext.getCenter()
                                // The canvas and size are saved before scaling, and the finally
                                // block restores them even if drawing throws.
                                val resetOffsets = canvasContext.getSize()
                                canvasContext.getCanvas().save()
                                try {
                                    (canvasContext.transform as LayerTransform).scale(
                                        canvasAspectRatio,
                                        canvasAspectRatioYAxis,
                                        drawingUnderlayDepth
                                    )
                                    // Draws the combined bounds-and-outline path at that slightly
                                    // enlarged scale.
                                    DrawDefaults.drawPath(drawContext, chatBubbleOutlineCanvas, brush, 0f, null, 28)
                                }

                                finally {
                                    canvasContext.getCanvas().restore()
                                    canvasContext.setSize(resetOffsets)
                                }
                            } finally {
                                (canvasContext.transform as LayerTransform).translate(
                                    -drawingBoundsOffsets,
                                    -drawingBoundsOffsetsYAxis
                                )
                            }
                            // Restores the canvas and then the four saved draw parameters, in the
                            // reverse order of the setup.
                            graphicsCanvas.restore()
                            newDrawParams.density = previousDensity
                            newDrawParams.layoutDirection = previousLayoutDirection
                            newDrawParams.canvas = previousCanvas
                            newDrawParams.size = previousSize
                            // Bitmap.prepareToDraw signals that the bitmap is about to be drawn;
                            // the ref then hands it to the draw result.
                            graphicsImage.bitmap.prepareToDraw()
                            bitmapRef.element = graphicsImage
                            // The draw result combines the bitmap with its bounds, its packed size
                            // and the optional tint.
                            it.buildDrawResult(BitmapBorderDraw(graphicsLayer, bitmapRef, outlineSize, tailColorFilter, 0))
                        }
                    } else if (chatShape is RoundedOutline) {
                        val brush = this_.brush
                        val main = chatShape.roundRect
                        // When all corners share one radius, the top-left radius and the
                        // precomputed offsets are enough for RoundRectBorderDraw. Otherwise the
                        // border is built as a path.
                        if (RoundRects.hasUniformCorners(main)) {
                            it.buildDrawResult(
                                RoundRectBorderDraw(
                                    includeTailContent,
                                    brush,
                                    main.topLeftRadius,
                                    bubbleSize,
                                    excessRadius,
                                    bubbleOffset,
                                    shiftBubbleOffset,
                                    StrokeStyle(0, 0, excessRadius, 0f, 30)
                                )
                            )
                        } else {
                            // This path route reuses the same lazily created node cache as the
                            // path outline route.
                            if (this_.cache == null) {
                                this_.cache = BorderCache()
                            }
                            val dropShadowCanvasLayer = this_.cache!!
                            val chatOutlineCanvasSnapshotBitmap = dropShadowCanvasLayer.obtainPath() as PlatformPath
                            chatOutlineCanvasSnapshotBitmap.reset()
                            // Starts from the outer rounded rect. In fill mode it is drawn as it
                            // is.
                            DrawPath.addRoundRect(chatOutlineCanvasSnapshotBitmap, main)

                            if (!includeTailContent) {
                                val intersectedCornerRadius = PathFactory.create()

                                // Inner outline, inset by the stroke width, that is cut out of the outer one.
                                val clippedTailShape = CornerRect(
                                    excessRadius,
                                    excessRadius,
                                    main.getWidth() - excessRadius,
                                    main.getHeight() - excessRadius,
                                    CornerRadii.shrink(main.topLeftRadius, excessRadius),
                                    CornerRadii.shrink(main.topRightRadius, excessRadius),
                                    CornerRadii.shrink(main.bottomRightRadius, excessRadius),
                                    CornerRadii.shrink(main.bottomLeftRadius, excessRadius)
                                )

                                // For a 100x40 rect with a 4 px stroke, the inner rect runs from
                                // (4,4) to (96,36), and each corner radius is reduced through
                                // CornerRadii.shrink by 4.
                                DrawPath.addRoundRect(intersectedCornerRadius, clippedTailShape)

                                // Combines the outer path with the inner one using operation 0,
                                // and the combined path is what gets drawn.
                                chatOutlineCanvasSnapshotBitmap.combine(
                                    chatOutlineCanvasSnapshotBitmap,
                                    intersectedCornerRadius,
                                    0
                                )
                            }

                            // Draws either the combined path or, in fill mode, the full rounded
                            // rect, using the node brush.
                            it.buildDrawResult(OutlinePathDraw(10, chatOutlineCanvasSnapshotBitmap, brush))
                        }
                    } else if (chatShape is RectOutline) {
                        val brush = this_.brush
                        // In fill mode the whole size is filled from offset 0. Otherwise a stroke
                        // of the capped width is drawn at the half-stroke offset with the reduced
                        // size; 100x50 with a 4 px stroke gives origin (2,2) and size 96x46.
                        val rectStyle: DrawStyle = if (includeTailContent) FillStyle else StrokeStyle(0, 0, excessRadius, 0f, 30)
                        it.buildDrawResult(
                            RectBorderDraw(
                                brush,
                                if (includeTailContent) 0L else bubbleOffset,
                                if (includeTailContent) it.cacheParams.getSize() else shiftBubbleOffset,
                                rectStyle
                            )
                        )
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    // Reached when the stroke in pixels is negative or the smaller side is not
                    // above zero.
                    shape = it.buildDrawResult(EmptyContentDraw(22))
                }
                 return shape

            }
            11 -> {
                // Works as a sticky OR over traversed nodes: once the flag is true it stays true,
                // and until then it takes P0 from each node cast to ScrollableContainerNode. The
                // branch returns false from the moment the flag is set.
                var it = p as TraversableElement
                val this_ = target as Ref.BooleanRef
                this_.element = if (this_.element) {
                    true
                } else {
                    val thiz = it as ScrollableContainerNode
                    thiz.P0
                }
                return !this_.element
            }
            12 -> {
                val it = p as Float
                val this_ = target as ScrollDeltaConsumer
                // Adds the delta and the carried fractional remainder to the integer position,
                // then clamps the total to the range 0 to max.
                val lastPosition = this_.position.getIntValue() + it + this_.remainder
                val newTarget = lastPosition.coerceIn(0.0f, this_.maxValue.getFloatValue())
                // The flag is true only when no clamping happened, and in that case the full
                // incoming delta is reported back.
                val consumedInt = if (lastPosition == newTarget) {
                    true
                } else {
                    false
                }
                val oldValue: IntState = this_.position
                // Only the rounded part of the movement goes into the integer state, and the
                // fraction is kept for the next call. With position 10, remainder 0.3 and delta
                // 2.4, the total is 12.7, the position becomes 13, the remainder becomes -0.3, and
                // 2.4 is returned. If max were 12, the result would be position 12, remainder 0,
                // and 2.0 returned.
                val consumed = newTarget - oldValue.getIntValue()
                val consumedRounded = Math.round(consumed)
                oldValue.setIntValue(oldValue.getIntValue() + consumedRounded)
                this_.remainder = consumed - consumedRounded
                if (!consumedInt) {
                    return consumed
                }
                return it
            }
            13 -> {
                // A node without a filter accepts every argument.
                val or = (target as FilterNode).filter
                val or1 = or?.accept(p)
                    ?: true

                val notContainsBit = or1

                return notContainsBit
            }
            14 -> {
                // Records p as a read of the current observation scope while holding the observer
                // lock. currentMap and currentScope must be set, which means an observation is in
                // progress; otherwise the !! casts throw.
                val this_ = target as SnapshotObserver
                val internallyConsumedActionState = this_.lock
                synchronized(internallyConsumedActionState) {
                    val actionState = this_.currentMap!!
                    val calculateSnapshotStateValue = actionState.currentScope!!
                    val canPop = actionState.currentToken
                    var calculateScopedValue = actionState.currentReads
                    // The read set for the scope is created on the first read and stored both as
                    // the current set and under the scope in scopeReads.
                    if (calculateScopedValue == null) {
                        calculateScopedValue = ReadSet()
                        actionState.currentReads = calculateScopedValue
                        actionState.scopeReads.set(calculateSnapshotStateValue, calculateScopedValue)
                    }
                    actionState.recordRead(p, canPop, calculateSnapshotStateValue, calculateScopedValue)
                }
                return Unit
            }
            15 -> {
                val it = p as PackedOffset
                val this_ = target as PositionMapper
                // Converts a packed offset from the source layout's coordinates to the target
                // layout's and wraps the packed result again.
                val result: Long = this_.mapOffset(this_.sourceLayout, it.packed, this_.targetLayout)
                return PackedOffset(result)
            }
            16 -> {
                val it = p as Progress
                val this_ = target as ActivityIndicator
                // The indicator is active only while the count is positive; zero or a negative
                // count turns it off.
                this_.setActive(it.count > 0)
                return Unit
            }
            17 -> {
                val it = p as DescriptorBuilder
                val this_ = target as ObjectSerialInfo
                val annotations = this_.annotations
                // Copies the annotations of the serial info onto the descriptor being built.
                it.annotations = annotations
                return Unit
            }
            18 -> {
                val it = p as Int
                val this_ = target as LazyItemMeasurer
                // Measures the item at the given index using the constraints stored on the
                // measurer.
                return this_.measure(it, this_.childConstraints)
            }
            19 -> {
                val it = p as Float
                val this_ = target as DragScrollHandler
                // The delta is negated on entry and the remainder is negated again on return, so
                // the caller's sign convention is the opposite of the handler's.
                val value = -it
                var remainder = value
                // Returns the part of the delta that was not consumed by the drag.
                if (value < 0f && !this_.canScrollForward() || value > 0f && !this_.canScrollBackward()) {
                    // When the handler cannot scroll in the delta's direction, nothing is reported
                    // and the branch returns 0.
                    remainder = 0.0f
                }
                else {
                    // Precondition: before a new delta is added, the pending delta must already be
                    // within half a pixel of zero; otherwise checkFailed is called.
                    if (!(abs(this_.pendingDelta) <= 0.5f)) {
                        Checks.checkFailed("entered drag with non-zero pending scroll")
                    }
                    this_.dragging = true
                    // Deltas accumulate until they exceed half a pixel. The rounded amount is then
                    // applied by shifting the existing layout result instead of measuring again.
                    this_.pendingDelta += value
                    if (abs(this_.pendingDelta) > 0.5f) {
                        val oldPendingScrollDelta = this_.pendingDelta

                        val scrollAmount = Math.round(oldPendingScrollDelta)
                        val invertWouldOverscroll = !this_.reverse
                        // The shifted primary result counts only if a secondary result, when one
                        // exists, can also be shifted. If either copy comes back null, the branch
                        // falls back to forcing a remeasure.
                        val newLayoutResult = (this_.resultState.value as ScrollLayoutResult).copyWithScroll(scrollAmount, invertWouldOverscroll)
                        var layoutResult: ScrollLayoutResult? = null
                        if (newLayoutResult != null) {
                            val alternateLayoutResult = this_.secondaryResult
                            if (alternateLayoutResult != null) {
                                val shiftedAlternate = alternateLayoutResult.copyWithScroll(scrollAmount, true)
                                if (shiftedAlternate != null) {
                                    this_.secondaryResult = shiftedAlternate
                                    layoutResult = newLayoutResult
                                }
                            } else {
                                layoutResult = newLayoutResult
                            }
                        }
                        if (layoutResult != null) {
                            // Applies the shifted result, invalidates the target and reports how
                            // much of the pending delta was consumed.
                            this_.applyLayoutResult(layoutResult, this_.reverse, true)
                            Invalidations.invalidate(this_.invalidationTarget)
                            this_.notifyScrolled(oldPendingScrollDelta - this_.pendingDelta, layoutResult)
                        } else {
                            // Without a usable shifted result, the branch requests a remeasure and
                            // reports against the current result.
                            this_.remeasurement?.forceRemeasure()
                            this_.notifyScrolled(oldPendingScrollDelta - this_.pendingDelta, this_.currentResult())
                        }
                    }
                    // If more than half a pixel is still pending afterwards, it is subtracted from
                    // the delta and then cleared, so the next call meets the precondition. A delta
                    // of -20 with -5 left pending gives a remainder of -15, and 15 is returned.
                    if (!(abs(this_.pendingDelta) <= 0.5f)) {
                        remainder = value - this_.pendingDelta
                        this_.pendingDelta = 0.0f
                    }
                }
                return -remainder
            }
            20 -> {
                val it = p as MutablePrefs
                val this_ = target as DailyUsageTracker
                // Only values stored as sets are examined. A set that holds the current day key is
                // replaced with a set of just that key and counted; any other set entry is
                // removed.
                var total = 0L
                for (entry in it.asMap()) {
                    val value = entry.value
                    if (value !is Set<*>) {
                        continue
                    }
                    val key = entry.key as PrefKey
                    val now = System.currentTimeMillis()
                    val tomorrowEpoch = this_.dayKey(now)
                    if (value.contains(tomorrowEpoch)) {
                        val stamp = ValueSets.of(tomorrowEpoch)
                        it.set(key, stamp)
                        total++
                    } else {
                        it.remove(key)
                    }
                }
                // COUNT_KEY stores the number of kept entries, or is removed when none were kept.
                // For example, three set entries of which two contain the day key leave two
                // singleton sets and a count of 2.
                val dailyReminderPreferenceKey = DailyUsageTracker.COUNT_KEY
                if (total == 0L) {
                    it.remove(dailyReminderPreferenceKey)
                } else {
                    it.set(dailyReminderPreferenceKey, total)
                }
                return null
            }
            21 -> {
                // A null state is replaced with a default whose two enabled-related fields copy
                // settings.enabled. The state, given or built, is then passed to Flows.of.
                var it = p as InputState?
                if(it == null) {
                    val this_ = target as InputController
                    val enabled = this_.settings.enabled
                    it = InputState(
                        "",
                        true,
                        true,
                        emptySet(),
                        enabled,
                        enabled,
                        null,
                        false,
                        FlagPair(
                            false,
                            false
                        ),
                        false,
                        false,
                        true,
                        false,
                        null,
                        null,
                        false
                    )
                }
                return Flows.of(it)
            }
            22 -> {
                // The effect scope is only checked by its cast. The handle returned binds the
                // target with tag 1, and kinds 23, 26 and the last branch do the same with their
                // own tags.
                p as EffectScope
                val this_ = target as ViewTracker
                return DisposeAction(this_, 1)
            }
            23 -> {
                p as EffectScope
                val this_ = target as ViewRegistry
                return DisposeAction(this_, 3)
            }
            24 -> {
                // Here the target itself is the filter, and a null target accepts everything.
                val or = target as EventFilter?
                val or1 = or?.accept(p)
                    ?: true
                return or1
            }
            25 -> {
                // Places every piece of every measured line in list order and returns Unit once
                // all lines are done.
                val it = p as PlaceScope
                val this_ = target as ArrayList<*>
                var i = 0
                val size = this_.size
                while (true) {
                    if (i >= size) {
                        return Unit
                    }
                    val node = this_[i] as MeasuredLine
                    // Int.MIN_VALUE marks a line whose position() has not run yet, and placing
                    // such a line fails the requirement.
                    if (node.mainAxisSize == Int.MIN_VALUE) {
                        Checks.requireFailed("position() should be called first")
                    }
                    var k = 0
                    val pieces = node.pieces
                    val size2 = pieces.size
                    while (k < size2) {
                        val span = pieces[k] as MeasuredPiece
                        // The offsets array holds two ints per piece, x then y, which are packed
                        // into a Long with x in the high bits.
                        val offset = k * 2
                        val startLeft = node.offsets[offset]
                        val startRight = node.offsets[offset + 1]
                        var start = ((startLeft.toLong() shl 32) or (startRight.toLong() and 0xFFFFFFFFL))
                        // A reversed line mirrors only its main-axis coordinate within
                        // mainAxisSize. For a horizontal line of size 300, a piece at x 20 with
                        // width 50 moves to 300 - 20 - 50 = 230. A vertical line mirrors y in the
                        // same way using the piece height.
                        if (node.reversed) {
                            val offsetLeft: Int
                            val offsetRight: Int
                            offsetLeft = if(node.vertical) {
                                (start shr 32).toInt()
                            } else {
                                node.mainAxisSize - (start shr 32).toInt() - if (node.vertical) span.height else span.width
                            }
                            offsetRight = if (node.vertical) {
                                node.mainAxisSize - (start and 0xFFFFFFFFL).toInt() - if (node.vertical) span.height else span.width
                            } else {
                                (start and 0xFFFFFFFFL).toInt()
                            }
                            start = ((offsetLeft.toLong() shl 32) or (offsetRight.toLong() and 0xFFFFFFFFL))
                        }
                        // The line's visual offset is added to the computed position. Vertical
                        // lines place their pieces with a layer, while horizontal lines use a
                        // plain place.
                        val topLeft = IntOffsetMath.add(start, node.visualOffset)
                        if(node.vertical) {
                            PlaceScope.placeWithLayer(it, span, topLeft, null, 6)
                        } else {
                            PlaceScope.place(it, span, topLeft)
                        }
                        k++
                    }
                    i++
                }
            }
            26 -> {
                p as EffectScope
                val this_ = target as PlayerHandle
                return DisposeAction(this_, 4)
            }
            27 -> {
                val it = p as Int
                (target as PageController).selectPage(it, true)
                return Unit
            }
            28 -> {
                val it = p as KeyPress
                val thiz = target as KeyHandlerNode

                // Calls the node's key callback with the key press and the current value of
                // composition local b read through the node.
                thiz.onKey.invoke(it, NodeLocals.currentValueOf(thiz, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            else -> {
                // The fallback for every other kind returns a dispose handle for the sensor with
                // tag 6.
                p as EffectScope
                val handle = target as SensorHandle

                return DisposeAction(handle, 6)
            }
        }

    }
}
