/*
 * Routes one single-argument function object through a kind code fixed at construction, so each
 * kind reuses the same class with one captured value. invoke casts the captured value and, where
 * used, the input to the types that kind expects, and a wrong type throws ClassCastException. The
 * kinds cover string conversion that handles self-reference, state comparisons, and graphics layer
 * setup from zoom transforms. They also cover launching size and offset update coroutines on
 * nodes, drag-end traversal, region decoder creation from assets, files, resources and streams,
 * track request building, and cancelling or closing pending work. The only state is the two
 * constructor values.
 */
package app.ui.dispatch

import android.content.Context
import android.content.res.AssetManager
import android.graphics.BitmapRegionDecoder
import android.graphics.ColorFilter
import android.os.ParcelFileDescriptor
import android.view.View
import R4.r_2
import app.animation.ContentRenderer
import app.collections.CollectionOps
import app.concurrent.PendingResult
import app.coroutines.CoroutineLauncher
import app.coroutines.DeferredJob
import app.dragdrop.DragDropEvent
import app.dragdrop.DragTargetNode
import app.http.Response2
import app.image.AssetRegionSource
import app.image.FileRegionSource
import app.image.RegionSourceState
import app.image.ResourceRegionSource
import app.image.StreamRegionSource
import app.image.TransformProvider
import app.net.PendingCall
import app.publish.AudioPublishSettings
import app.transition.ParticipantEntry
import app.transition.ParticipantRegistry
import app.transition.RenderState
import app.ui.ViewDisposer
import app.ui.geometry.SizeValue
import app.ui.graphics.LayerScope
import app.ui.graphics.LayerTransforms
import app.ui.layout.SizeObserverNode
import app.ui.layout.SizeUpdateTask
import app.ui.node.DensityTarget
import app.ui.node.DrawContentNode
import app.ui.node.TraversalAction
import app.ui.unit.DensityInfo
import app.ui.unit.PackedOffset
import app.ui.unit.PackedSize
import app.view.ViewLookup
import app.zoom.OffsetUpdateTask
import app.zoom.TransformMath
import app.zoom.ZoomGestureNode
import app.zoom.ZoomTransform
import app.zoomable.ZoomSizeTask
import app.zoomable.ZoomableNode
import app.zoomable.ZoomableState
import java.util.concurrent.CancellationException
import livekit.LivekitModels.AudioTrackFeature
import livekit.LivekitModels.TrackSource
import livekit.LivekitRtc

/**
 * kind selects the branch in invoke; any value outside 0 to 28 falls to the final branch, which
 * treats captured as a Response2.
 */
class DispatchLambda(
    val captured: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Building from an array alone always takes kind 13, the byte lookup by index.
     */
    constructor(values: Array<Any?>) : this(values, 13)

    override fun invoke(input: Any?): Any? = when (kind) {
        // Returning a marker when the input is the captured object itself keeps a container that
        // holds itself from recursing forever while being printed.
        0 -> if (input !== captured) input.toString() else "(this)"
        1 -> if (input !== captured) input.toString() else "(this)"
        2 -> if (input !== captured) input.toString() else "(this)"
        3 -> (captured as RenderState).state
        // True when the input differs from the renderer's current state value, false when they are
        // equal.
        4 -> input != (captured as ContentRenderer).currentState.getValue()
        5 -> {
            (captured as DrawContentNode).invalidate()
            Unit
        }
        // True unless the entry is both in the registry and active, so a missing entry and an
        // inactive one both give true.
        6 -> (input as ParticipantEntry).let { entry ->
            !((captured as ParticipantRegistry).entries.contains(entry) && entry.isActive())
        }
        7 -> {
            (input as LayerScope).setClip((captured as Function0<Boolean>).invoke())
            Unit
        }
        8 -> (input as DensityInfo).let { densityInfo ->
            (captured as DensityTarget).applyDensity(densityInfo)
            Unit
        }
        9 -> {
            val sizeValue = input as SizeValue
            val component = captured as SizeObserverNode
            // A detached node gets no coroutine, so size changes seen while detached are dropped
            // rather than queued.
            if (component.isAttached) {
                CoroutineLauncher.launch(component.coroutineScope(), null, null, SizeUpdateTask(component, sizeValue, null), 3)
            }
            Unit
        }
        10 -> {
            val throwable = input as Throwable?
            if (throwable is CancellationException) (captured as DeferredJob).cancel(throwable)
            Unit
        }
        11 -> {
            val node = input as DragTargetNode
            // Detached nodes skip their whole subtree; attached ones end the drag on their current
            // target and then clear both target references, so a later drag starts with no target.
            if (!node.node.isAttached) TraversalAction.SkipSubtreeAndContinueTraversal else {
                node.currentTarget?.dispatchDragEnded(captured as DragDropEvent)
                node.currentTarget = null
                node.childTarget = null
                TraversalAction.ContinueTraversal
            }
        }
        12 -> {
            (captured as PendingResult).cancel(false)
            Unit
        }
        // The element must be a boxed Byte or the cast throws; for example, input 3 returns the
        // fourth array element.
        13 -> (captured as Array<*>)[((input as Number).toInt())] as Byte
        14 -> (input as LayerScope).let { graphicsLayerScope ->
            val shadowGraphicsLayerElement = captured as r_2
            // The captured elevation is multiplied by the layer's density before being set; for
            // example, 4 at density 2.5 gives 10.
            graphicsLayerScope.setShadowElevation(graphicsLayerScope.getDensity() * shadowGraphicsLayerElement.x)
            graphicsLayerScope.setShape(shadowGraphicsLayerElement.Y)
            graphicsLayerScope.setClip(shadowGraphicsLayerElement.Z)
            graphicsLayerScope.setAmbientShadowColor(shadowGraphicsLayerElement.E0)
            graphicsLayerScope.setSpotShadowColor(shadowGraphicsLayerElement.F0)
            Unit
        }
        // The element is read only by indexing, so an out-of-range index throws; otherwise the
        // result is always null.
        15 -> (captured as List<*>).let { list ->
            list.get(((input as Number).toInt()))
            null
        }
        16 -> (input as LivekitRtc.AddTrackRequest.Builder).let { builder ->
            val options = captured as AudioPublishSettings
            // Each setting is inverted because the request carries disable flags; for example, dtx
            // true gives disableDtx false.
            val disableDtx = !options.dtx
            builder.e()
            (builder.Y as LivekitRtc.AddTrackRequest).setDisableDtx(disableDtx)
            val disableRed = !options.red
            builder.e()
            (builder.Y as LivekitRtc.AddTrackRequest).setDisableRed(disableRed)
            // TF_NO_DTX is added only when dtx is off, and TF_PRECONNECT_BUFFER only when
            // preconnect is on; with dtx on and preconnect off the set stays empty.
            val set = mutableSetOf<AudioTrackFeature>()
            if (!options.dtx) {
                set.add(AudioTrackFeature.TF_NO_DTX)
            }
            if (options.preconnect) {
                set.add(AudioTrackFeature.TF_PRECONNECT_BUFFER)
            }
            builder.e()
            (builder.Y as LivekitRtc.AddTrackRequest).addAllAudioFeatures(set)
            // A missing source defaults to the microphone.
            val source = options.source?.toProto() ?: TrackSource.MICROPHONE
            builder.e()
            (builder.Y as LivekitRtc.AddTrackRequest).setSource(source)
            Unit
        }
        17 -> (input as Context).let { context ->
            val assetSource = captured as AssetRegionSource
            context.assets.open(assetSource.assetName, 1).use { stream ->
                if (stream !is AssetManager.AssetInputStream) {
                    throw IllegalStateException("BitmapRegionDecoder won't be able to optimize reading of this asset")
                }
                // use closes the asset stream once the decoder is built, and a null decoder
                // becomes a NullPointerException.
                BitmapRegionDecoder.newInstance(stream, false)!!
            }
        }
        18 -> {
            val bitmapSource = captured as FileRegionSource
            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
            ParcelFileDescriptor.open(bitmapSource.path.toFile(), 268435456).use { descriptor ->
                BitmapRegionDecoder.newInstance(descriptor.fileDescriptor, false)
            }
        }
        19 -> (input as Context).let { context ->
            val bitmapSource = captured as ResourceRegionSource
            context.resources.openRawResource(bitmapSource.resourceId).use { stream ->
                BitmapRegionDecoder.newInstance(stream, false)!!
            }
        }
        20 -> ViewDisposer(captured as RegionSourceState, 5)
        21 -> (input as Context).let { context ->
            (captured as StreamRegionSource).openStream(context).use { stream ->
                BitmapRegionDecoder.newInstance(stream, false)!!
            }
        }
        22 -> captured as ColorFilter
        23 -> (input as LayerScope).let { graphicsLayerScope ->
            val transformProvider = captured as TransformProvider
            val transform = transformProvider.invoke() as ZoomTransform
            // The high 32 bits hold the x scale's float bits and the low 32 bits the y scale's;
            // for example, packed 0x3F80000040000000 gives scaleX 1.0 and scaleY 2.0.
            graphicsLayerScope.setScaleX(Float.fromBits(((transform.packedScale shr 32)).toInt()))
            graphicsLayerScope.setScaleY(Float.fromBits(((transform.packedScale and 4294967295L)).toInt()))
            graphicsLayerScope.setRotationZ(transform.rotation)
            val offset = transform.packedOffset
            graphicsLayerScope.setTranslationX(Float.fromBits(((offset shr 32)).toInt()))
            graphicsLayerScope.setTranslationY(Float.fromBits((offset and 4294967295L).toInt()))
            // Origin (0, 0) makes scale and rotation pivot on the top-left corner, which matches a
            // translation measured from that corner.
            graphicsLayerScope.setTransformOrigin(LayerTransforms.transformOrigin(0.0f, 0.0f))
            Unit
        }
        24 -> (input as PackedSize).let { size ->
            val requestedSize = size.packedValue
            val component = captured as ZoomableNode
            // The size task is launched only once the state has a layout; sizes reported before
            // that are dropped.
            if (component.state.currentLayout() != null) {
                CoroutineLauncher.launch(component.coroutineScope(), null, null, ZoomSizeTask(component, requestedSize, null), 3)
            }
            Unit
        }
        25 -> (input as Map.Entry<*, *>).let { entry ->
            val iterable = captured as Collection<*>
            // Returns a new collection of the captured items followed by the lookup entries for
            // the map entry's View value; a value that is not a View throws.
            CollectionOps.plus(iterable, ViewLookup.entriesOf(entry.value as View))
        }
        26 -> (input as LayerScope).let { graphicsLayerScope ->
            val p = captured as ZoomableState
            val transform = p.transform() as ZoomTransform
            graphicsLayerScope.setScaleX(Float.fromBits(((transform.contentScale.packedValue shr 32)).toInt()))
            // size holds the packed content scale, not a layout size, and is passed to scaleOffset
            // as the scale factor.
            val size = transform.contentScale.packedValue
            graphicsLayerScope.setScaleY(Float.fromBits(((size and 4294967295L)).toInt()))
            graphicsLayerScope.setTransformOrigin(LayerTransforms.transformOrigin(0.0f, 0.0f))
            val layout = p.contentLayout()
            // Without a content layout the translation keeps whatever value the layer already had.
            if (layout != null) {
                // flipping both packed sign bits negates the two floats
                val value = (-9223372034707292160L xor (TransformMath.scaleOffset(layout.offset, size)))
                graphicsLayerScope.setTranslationX(Float.fromBits(((value shr 32)).toInt()))
                graphicsLayerScope.setTranslationY(Float.fromBits((value and 4294967295L).toInt()))
            }
            Unit
        }
        27 -> (input as PackedOffset).packedValue.let { offset ->
            val component = captured as ZoomGestureNode
            // Each offset change launches its own update task on the node's coroutine scope.
            CoroutineLauncher.launch(component.coroutineScope(), null, null, OffsetUpdateTask(component, offset, null), 3)
            Unit
        }
        28 -> {
            (captured as PendingCall).cancel()
            Unit
        }
        else -> {
            val response = captured as Response2
            // Unchecked failures from close reach the caller.
            try {
                response.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // other close failures are ignored
            }
            Unit
        }
    }
}
