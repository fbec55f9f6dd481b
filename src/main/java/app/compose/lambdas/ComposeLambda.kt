/*
 * Implements many small one-argument callbacks in one class, where the constructor's kind picks
 * which branch runs, target holds the captured object and the invoke argument is the per-call
 * input. The branches cover map camera moves, customization preset updates, serial descriptor
 * building, pointer and scroll handling, drawing overlays and state saving. Most branches cast
 * target and the argument to the types they expect, so a mismatched pair throws
 * ClassCastException. State-reducing branches return a new copied state, while the others return
 * Unit or a computed value.
 */
package app.compose.lambdas

import app.animation.AnimationFrame
import app.animation.AnimationSpecs
import app.cache.FileCache
import app.checks.Checks
import app.collections.IterableUtils
import app.compose.blocks.ComposableBlock
import app.compose.scope.ContentScope
import app.customize.GrokCustomizationPreset
import app.customize.GrokCustomizationPresetId
import app.customize.GrokCustomizationState
import app.customize.GrokFeatureComponent
import app.customize.GrokFeatureSelection
import app.customize.GrokFeatureState
import app.customize.callbacks.FeatureCallback
import app.data.result.ResultSerializer
import app.events.ListenerRegistry
import app.feed.ImagineState
import app.feed.LocalPhoto
import app.feed.PhotoPickerState
import app.feed.PromptText
import app.feed.prompts.PromptCollection
import app.files.ContentFiles
import app.flow.FlowUtils
import app.grok.router.ActionHolder
import app.grok.router.ChatViewModel
import app.grok.router.DefaultBackAnimation
import app.grok.router.SettingsActionRef
import app.maps.MapCameraState
import app.maps.MapElementApplier
import app.maps.MarkerElement
import app.maps.model.MapMarker
import app.grok.router.PredictiveBackAnimatableRef
import app.pager.DragState
import app.pager.ElementHolder
import app.pager.ScrollPosition
import app.permissions.PermissionRequest
import app.permissions.model.PermissionKind
import app.player.PlayerCallback
import app.render.ActionHit
import app.render.RenderOffer
import app.render.RenderState
import app.serialization.PolymorphicOwner
import app.serialization.builtins.textSerializer
import app.serialization.descriptors.ReferenceKind
import app.serialization.descriptors.SerialDescriptorBuilder
import app.serialization.descriptors.ValueKind
import app.serialization.factory.buildDescriptor
import app.serialization.factory.primitiveDescriptor
import app.serialization.internal.TextSerializer
import app.serialization.internal.TripleSerializers
import app.state.MutableValueState
import app.state.MutationPolicy
import app.state.SavedValueState
import app.state.ValueState
import app.state.saveable.StateSaver
import app.state.snapshot.SnapshotValueState
import app.ui.brush.Gradients
import app.ui.collection.ItemNode
import app.ui.draw.ArcDrawer
import app.ui.draw.ContentDrawer
import app.ui.graphics.BorderHelper
import app.ui.graphics.PaintBrush
import app.ui.input.PointerChange
import app.ui.input.PointerMath
import app.ui.invalidation.NodeInvalidator
import app.ui.layout.ObserverEntry
import app.ui.modifier.NodeElement
import app.ui.node.DrawContentNode
import app.ui.unit.PackedLong
import app.userprofile.LoadingStateFlag
import app.userprofile.UserProfileComponent
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Each kind reads target as a different type, so a given kind must always be built with a target
 * of the matching type.
 */
class ComposeLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val t0 = target as LoadingState
                // width in the high 32 bits, height in the low 32 bits
                return PackedLong((t0.width.toLong() shl 32) or (t0.height.toLong() and 0xFFFFFFFFL))
            }
            1 -> {
                (target as FileCache).writeFailed = true
                return Unit
            }
            2 -> {
                val t5 = target as ActionHolder
                // Builds the predictive back animation from the component's back handler, a
                // reference to the view model's onBack method and the default back animation.
                return PredictiveBackAnimatableRef(
                    t5.componentContext.backHandler(),
                    SettingsActionRef(0, t5, ChatViewModel::class.java, "onBack", "onBack()V", 0, 9),
                    DefaultBackAnimation
                )
            }
            3 -> {
                val coords = target as LatLng?
                val cameraState = p0 as MapCameraState
                // A null coordinate leaves the camera as it is.
                if (coords != null) {
                    // Zoom 12 with tilt and bearing of 0.
                    val camera = CameraPosition(coords, 12.0f, 0.0f, 0.0f)
                    // Holding the lock keeps the attached-map check and the update together, so a
                    // map attaching in between cannot miss the position.
                    synchronized(cameraState.lock) {
                        val map = cameraState.attachedMap()
                        // Without an attached map the position is only stored in the state, for
                        // the map to use later; with one, the camera moves at once.
                        if (map == null) {
                            cameraState.positionState.value = camera
                        } else {
                            map.moveCamera(D1_2.O(camera))
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val state = p0 as GrokCustomizationState
                val preset = target as GrokCustomizationPreset
                // entries with the same id or an unset id are replaced by the given preset
                val newPresets = state.presets.map { orig ->
                    if (orig.id != preset.id && orig.id != GrokCustomizationPresetId.UNSET) orig else preset
                }
                // Keeps an existing selection and selects the given preset only when nothing was
                // selected before.
                val newSelected = if (state.selectedPresetId == GrokCustomizationPresetId.UNSET) preset.id else state.selectedPresetId
                return GrokCustomizationState(newSelected, newPresets)
            }
            5 -> {
                val state = p0 as GrokCustomizationState
                val id = target as GrokCustomizationPresetId
                // Only the selection changes; the preset list is shared with the old state.
                return state.copy(selectedPresetId = id)
            }
            6 -> {
                val state = p0 as GrokCustomizationState
                // Only the preset whose id equals selectedPresetId goes through the callback, and
                // the others are kept as they are; if no id matches, the list comes back
                // unchanged.
                val updatedPresets = state.presets.map { candidate ->
                    val selected = if (candidate.id == state.selectedPresetId) candidate else null
                    var toUpdate = candidate
                    if (selected != null) {
                        val transform = target as FeatureCallback
                        toUpdate = transform.invoke(selected) as GrokCustomizationPreset
                    }
                    toUpdate
                }
                return state.copy(presets = updatedPresets)
            }
            7 -> {
                val event = p0 as GrokFeatureSelection
                val component = target as GrokFeatureComponent
                // Reads the current state and writes a copy that has only the selection replaced,
                // so the other fields survive the update.
                val currentState = component.stateHolder.state.value as GrokFeatureState
                component.store.update(currentState.copy(selection = event))
                return Unit
            }
            8 -> {
                val file = p0 as File
                val preview = target as PermissionRequest
                val context = preview.context
                PermissionKind.values()
                // Turns the file into a content reference through the provider's authority, in the
                // request's context.
                return ContentFiles.resolve(context, preview.provider.authority(), file)
            }
            9 -> {
                val marker = p0 as MapMarker
                // Linear search that returns the first marker element whose marker equals the
                // argument, or null when none matches.
                for (item in (target as MapElementApplier).nodes) {
                    if (item is MarkerElement && item.marker == marker) {
                        return item
                    }
                }
                return null
            }
            10 -> {
                val animationState = p0 as AnimationFrame
                val previous = animationState.valueState.value
                // The observer gets the value from before this frame and the value converted from
                // the frame's velocity vector, in that order.
                val current = AnimationSpecs.floatConverter.fromVector(animationState.velocityVector)
                val observer = target as (Any?, Any?) -> Any?
                observer.invoke(previous, current)
                return Unit
            }
            11 -> {
                val state = p0 as MutableValueState<*>
                // Throws IllegalArgumentException for any other state type.
                require(state is SnapshotValueState<*>)
                var candidate: Any? = null
                // A null value is saved as null without calling the saver; a non-null value goes
                // through the saver, and the state's mutation policy is carried over.
                if (state.value != null) {
                    val v = state.value
                    candidate = (target as StateSaver<Any?, Any?>).save(v!!)
                }
                return SavedValueState(candidate, state.policy() as MutationPolicy<Any?>)
            }
            12 -> {
                // Notifies every entry in registry order, each with the same argument and that
                // entry's own key.
                for (item in (target as ListenerRegistry).entries) {
                    item.listener.notify(p0, item.key)
                }
                return Unit
            }
            13 -> {
                val contentDraw = p0 as ContentDrawer
                val node = contentDraw as DrawContentNode
                // Content is drawn first so the gradient lands on top of it.
                node.drawContent()
                // The fade is drawn only while the boolean state is true.
                if ((target as ValueState<*>).value as Boolean) {
                    // For a width of 400 px and a fadeWidth of 48 px, the gradient runs from x =
                    // 352 to x = 400, going from the base color through 40% alpha at 70% of the
                    // span to the faded color.
                    val fadeWidth = node.toPx(48)
                    val gradientStops = arrayOf(
                        0.0f to BorderHelper(BorderHelper.base),
                        0.7f to BorderHelper(BorderHelper.withAlpha(BorderHelper.base, 0.4f)),
                        1.0f to BorderHelper(BorderHelper.faded)
                    )
                    val canvasScope = node.canvasScope
                    // horizontal fade over the last 48 units of the width
                    ArcDrawer.fill(
                        contentDraw,
                        Gradients.horizontal(
                            gradientStops,
                            Float.fromBits((canvasScope.size() shr 32).toInt()) - fadeWidth,
                            Float.fromBits((canvasScope.size() shr 32).toInt()),
                            8
                        ),
                        0L, 0L, 0.0f, null, null, 6, 62
                    )
                }
                return Unit
            }
            14 -> {
                val profileState = p0 as LoadingStateFlag?
                val incomingState = profileState ?: LoadingStateFlag((target as UserProfileComponent).initialProfile, false, false)
                return FlowUtils.mutableFlowOf(incomingState)
            }
            15 -> {
                val change = p0 as PointerChange
                // Passes the float stored in the high 32 bits of the packed position change, then
                // consumes the change so other handlers skip it.
                val densityFloat = Float.fromBits((PointerMath.positionChange(change, false) shr 32).toInt())
                (target as PlayerCallback).invoke(change, densityFloat)
                change.consume()
                return Unit
            }
            16 -> {
                val change = p0 as PointerChange
                // Same as the branch before, but uses the float in the low 32 bits.
                val densityFloat = Float.fromBits((PointerMath.positionChange(change, false) and 0xFFFFFFFFL).toInt())
                (target as PlayerCallback).invoke(change, densityFloat)
                change.consume()
                return Unit
            }
            17 -> {
                (target as NodeElement).delegate!!
                return true
            }
            18 -> {
                val infoList = p0 as SerialDescriptorBuilder
                String.textSerializer()
                // The "type" element holds text, and "value" gets a dynamic polymorphic descriptor
                // named after the base class, so the concrete type is worked out when the value is
                // encoded or decoded.
                infoList.element("type", TextSerializer.descriptor)
                val predicate = target as PolymorphicOwner
                infoList.element(
                    "value",
                    buildDescriptor("kotlinx.serialization.Polymorphic<" + predicate.baseClass.displayName() + ">", ReferenceKind.DYNAMIC, arrayOf<SerialDescriptor>())
                )
                // Copies the owner's annotations onto the descriptor being built.
                infoList.annotations = predicate.annotations
                return Unit
            }
            19 -> {
                val state = p0 as ImagineState
                // Takes at most the first three prompts, so two prompts give two texts and an
                // empty collection gives an empty list.
                val resultList = (IterableUtils.firstN(target as PromptCollection, 3) as Iterable<*>).map { element ->
                    (element as PromptText).text()
                }
                return state.copy(texts = resultList)
            }
            20 -> {
                val state = p0 as ImagineState
                // Rebuilds every photo as a LocalPhoto with the same id, path, selection flag and
                // thumbnail, then wraps the list in a new picker state.
                val resultList = (target as PhotoPickerState).photos.map { element ->
                    LocalPhoto(element.id, element.path, element.isSelected, element.thumbnail)
                }
                val photoState = PhotoPickerState(resultList)
                return state.copy(photoLibraryState = photoState)
            }
            21 -> {
                val items = target as ItemNode
                val array = items.content
                val count = items.size
                // Only the first size slots are disposed, since the content array can be longer
                // than the count of live entries.
                for (index in 0 until count) {
                    val holder = array[index] as ObserverEntry
                    holder.dispose()
                }
                return Unit
            }
            22 -> {
                val item = p0 as ContentScope
                val callback = target as ComposableBlock
                // Wraps the scope and block in a callback of kind 5 and returns it as a new
                // composable block.
                val fn = PlayerCallback(5, item, callback)
                return ComposableBlock(-982932461, fn, true)
            }
            23 -> {
                val key = p0 as Int
                val descriptor = target as SerialDescriptor
                // Builds "x: y", where x is descriptor.f(key) and y is a() called on
                // descriptor.i(key).
                return descriptor.f(key) + ": " + descriptor.i(key).a()
            }
            24 -> {
                val infoList = p0 as SerialDescriptorBuilder
                val serializers = target as TripleSerializers
                // Element order first, second, third sets the element indices 0, 1, 2 used when
                // encoding and decoding.
                infoList.element("first", serializers.first.descriptor)
                infoList.element("second", serializers.second.descriptor)
                infoList.element("third", serializers.third.descriptor)
                return Unit
            }
            25 -> {
                val midRender = p0 as RenderOffer
                val renderCallback = target as ActionHit
                val selection = midRender.details
                // The chosen prompt's id is also recorded as the one being consumed.
                val nextPromptId = selection.id
                // retries until the state flow accepts the update
                while (true) {
                    val theFlow = renderCallback.uiState
                    val currentState = theFlow.value
                    val renderState = currentState as RenderState
                    val promptState = renderState.updatedMid
                    // Marks each entry as selected only when its id matches the chosen one, so
                    // choosing one entry clears the other; a null entry stays null.
                    val updatedInput = promptState?.copy(isSelected = promptState.details.id == selection.id)
                    val promptStateFinal = renderState.updatedInput
                    val newState = renderState.copy(
                        updatedMid = updatedInput,
                        updatedInput = promptStateFinal?.copy(isSelected = promptStateFinal.details.id == selection.id),
                        promptIdBeingConsumed = nextPromptId
                    )
                    // On a failed compare the loop rereads the newest state and rebuilds the copy,
                    // so a concurrent update is never overwritten.
                    if (theFlow.compareAndSet(currentState, newState)) {
                        return Unit
                    }
                }
            }
            26 -> {
                val index = p0 as Int
                // Returns the element at the given index as the holder provides it.
                return (target as ElementHolder).valueAt(index)
            }
            27 -> {
                // The incoming delta is negated here and the consumed amount is negated again on
                // return, so the caller gets it back in its own sign.
                var cameraZoom = -(p0 as Float)
                val ref = target as DragState
                var consumed = 0.0f
                // Scrolling against a boundary the list cannot pass consumes nothing and returns
                // -0.0.
                if ((!(cameraZoom < 0.0f) || ref.canScrollForward()) && (!(cameraZoom > 0.0f) || ref.canScrollBackward())) {
                    // Sub-pixel remainders must stay within ±0.5 between calls.
                    if (!(abs(ref.pendingScroll) <= 0.5f)) {
                        Checks.fail("entered drag with non-zero pending scroll")
                    }
                    ref.pendingScroll += cameraZoom
                    if (abs(ref.pendingScroll) > 0.5f) {
                        val remainingOffset = ref.pendingScroll
                        // A delta of -3.0 with no pending scroll gives 3.0 pending, which rounds
                        // to a 3 px move.
                        val rounded = remainingOffset.roundToInt()
                        val moved = (ref.positionState.value as ScrollPosition).moved(rounded, !ref.reversed)
                        var stateHandle: ScrollPosition? = null
                        // With a pending position, the move is used only when that position can
                        // move by the same amount too, and the pending position is updated to
                        // match.
                        if (moved != null) {
                            val extra = ref.pendingPosition
                            if (extra != null) {
                                val delta = extra.moved(rounded, true)
                                if (delta != null) {
                                    ref.pendingPosition = delta
                                    stateHandle = moved
                                }
                            } else {
                                stateHandle = moved
                            }
                        }
                        if (stateHandle != null) {
                            ref.applyPosition(stateHandle, ref.reversed, true)
                            NodeInvalidator.invalidate(ref.remeasureTarget)
                            // Passes how much of the pending amount the position change used up.
                            ref.dispatchScroll(remainingOffset - ref.pendingScroll, stateHandle)
                        } else {
                            // When no position could be moved, forces a remeasure and passes the
                            // current position instead.
                            ref.attachedNode?.remeasure()
                            ref.dispatchScroll(remainingOffset - ref.pendingScroll, ref.currentPosition())
                        }
                    }
                    // Any pending amount still above 0.5 px was not used, so it is taken off the
                    // consumed delta and cleared; in the 3 px example, if all 3.0 stays pending,
                    // the call consumes 0.
                    if (!(abs(ref.pendingScroll) <= 0.5f)) {
                        cameraZoom -= ref.pendingScroll
                        ref.pendingScroll = 0.0f
                    }
                    consumed = cameraZoom
                }
                return -consumed
            }
            28 -> {
                val ctx = p0 as SerialDescriptorBuilder
                val stringKind = ValueKind.STRING
                // "type" is the only required element, while data, errorMessage and progress may
                // be missing.
                ctx.element("type", primitiveDescriptor("type", stringKind))
                ctx.element("data", (target as ResultSerializer).dataSerializer.descriptor, isOptional = true)
                ctx.element("errorMessage", primitiveDescriptor("errorMessage", stringKind), isOptional = true)
                ctx.element("progress", primitiveDescriptor("progress", ValueKind.NUMBER), isOptional = true)
                return Unit
            }
            else -> {
                val contentDraw = p0 as ContentDrawer
                // The brush fill is drawn first, so the content is painted over it as a
                // background.
                ArcDrawer.fill(contentDraw, target as PaintBrush, 0L, 0L, 0.0f, null, null, 0, 126)
                val nodeHandle = contentDraw as DrawContentNode
                nodeHandle.drawContent()
                return Unit
            }
        }
    }
}
