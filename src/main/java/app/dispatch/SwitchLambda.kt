/*
 * Bundles many small callbacks into one Function0 class: each instance holds a branch number plus
 * an untyped receiver and argument, and invoke casts both to the types that branch expects before
 * running it. Most branches hand a value to a callback, post work or launch a coroutine job, and
 * then return Unit. Others compute and return a result, such as an error message, a saver, a
 * serial descriptor, a decoded drawable, a slot path, an item provider, a support flag or a size.
 * The instance holds only its three read-only fields, so it can be invoked more than once, but
 * each receiver and argument must match the casts of its branch or invoke throws
 * ClassCastException.
 */
package app.dispatch

import android.app.Activity
import android.graphics.ImageDecoder
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.F_2
import app.anim.AnimatedDecodeTask
import app.anim.FIRST_SIGNATURE
import app.anim.SECOND_SIGNATURE
import app.camera.CameraDeviceInfo
import app.cameraconfig.OutputConfig
import app.content.ContentAction
import app.contentui.EntryEvent
import app.coroutines.TaskScope
import app.coroutines.launchJob
import app.derived.DerivedValue
import app.editing.CommitTextCommand
import app.editing.TextChange
import app.editing.TextCommand
import app.events.PendingEvent
import app.factories.createImageInput
import app.factories.createSaver
import app.fields.FieldUpdate
import app.framedelay.FrameDelayFixingSource
import app.grids.GridItemProvider
import app.grids.GridLayout
import app.grids.GridState
import app.image.HeaderListener
import app.imagesource.toDecoderSource
import app.inspect.CompositionInspector
import app.inspect.InspectionResult
import app.inspect.SlotLocation
import app.inspect.buildGroupPath
import app.io.buffered
import app.layout.RangeLayoutKey
import app.links.UriOpener
import app.links.UrlLink
import app.listutil.concat
import app.lists.ListItemProvider
import app.lists.ListLayout
import app.lists.ListState
import app.ui.topbar.MenuEntry
import app.models.ContentItem
import app.modes.DisplayMode
import app.nav.NavigateBack
import app.observers.LifecycleObserverRegistry
import app.parsing.DigitsParser
import app.permissions.PermissionRequest
import app.permissions.PermissionRequester
import app.playback.PlaybackItem
import app.playback.PlaybackJob
import app.position.PositionController
import app.webview.DispatchRunnable
import app.runtime.FloatState
import app.runtime.ValueState
import app.runtime.WrappedObserver
import app.runtime.slotAnchor
import app.screen.ScreenController
import app.screen.ScreenEvent
import app.screen.ScreenUpdate
import app.serialization.EnumValuesDescriptor
import app.serialization.EnumValuesSerializer
import app.session.ActivityJob
import app.session.ModeChangeJob
import app.session.SessionViewModel
import app.sheets.SheetController
import app.state.SaverHolder
import app.text.PlainText
import app.textinput.TextValue
import app.theme.MINIMUM_SIZE
import app.units.DpValue
import app.units.ScreenDensity
import app.video.VideoUpscaleRequest
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Runs one of several small callbacks, selected by [branch], on [receiver] and [argument]. */
class SwitchLambda(val branch: Int, val receiver: Any?, val argument: Any?) : Function0<Any?> {
    /**
     * The when expression is the result, so Unit-returning branches and value-returning branches
     * share the Any? return type.
     */
    override fun invoke(): Any? =
            when (branch) {
                0 -> {
                    // Forwards only the item's id, not the item itself, to the receiver callback.
                    val id = (argument as ContentItem).id
                    (receiver as (Any?) -> Unit)(id)
                    Unit
                }
                // Resets the position to 0 before running the follow-up action, so the action sees
                // the reset position.
                1 -> {
                    (receiver as PositionController).moveTo(0)
                    (argument as () -> Unit)()
                    Unit
                }
                2 -> {
                    // Wraps the raw text of the input value in PlainText before passing it to the
                    // callback.
                    val text = (argument as TextValue).text
                    (receiver as (Any?) -> Unit)(PlainText(text))
                    Unit
                }
                3 -> {
                    val view: View = receiver as WebView
                    val action = argument as () -> Unit
                    // View.post queues the runnable on the view's message queue, so invoke returns
                    // before the action runs.
                    view.post(DispatchRunnable(0, view, action))
                    Unit
                }
                4 -> {
                    (receiver as (Any?) -> Unit)(argument as PendingEvent)
                    Unit
                }
                // Decodes an animated image and returns the drawable that
                // ImageDecoder.decodeDrawable produces; the shared BooleanRef is handed to the
                // header listener.
                5 -> {
                    val decodedFlag = argument as Ref.BooleanRef
                    val task = receiver as AnimatedDecodeTask
                    var imageInput = task.imageInput
                    // The frame-delay wrapper is applied only when the task asks for it and the
                    // stream matches one of the two signatures at offset 0; any other input is
                    // decoded unchanged.
                    if (task.enforceMinimumFrameDelay) {
                        val source = imageInput.source()
                        if (source.matchesAt(0L, SECOND_SIGNATURE) || source.matchesAt(0L, FIRST_SIGNATURE)) {
                            imageInput = createImageInput(
                                    buffered(FrameDelayFixingSource(imageInput.source())),
                                    imageInput.fileSystem()
                            )
                        }
                    }
                    // use closes the image input after decoding, including when decoding throws.
                    imageInput.use { input ->
                        // Without a direct decoder source, the whole stream is copied into a direct buffer.
                        val decoderSource = toDecoderSource(input, task.options, true)
                                ?: ImageDecoder.createSource(
                                        input.source().use { source ->
                                            source.request(Long.MAX_VALUE)
                                            // request(Long.MAX_VALUE) has pulled the whole stream
                                            // into the source buffer, so its size is the number of
                                            // bytes the direct buffer must hold.
                                            val buffer = ByteBuffer.allocateDirect(source.buffer().size.toInt())
                                            // Each read moves bytes from the source buffer into
                                            // the direct buffer until nothing is left.
                                            while (!source.buffer().exhausted()) {
                                                source.buffer().read(buffer)
                                            }
                                            // flip sets the limit to the bytes written and the
                                            // position to 0, so the decoder reads the image from
                                            // its start.
                                            buffer.flip()
                                            buffer
                                        }
                                )
                        // The result of decodeDrawable becomes the value returned by this branch.
                        ImageDecoder.decodeDrawable(decoderSource, HeaderListener(task, decodedFlag, 1))
                    }
                }
                6 -> {
                    // Only the value carried by the update reaches the callback.
                    val value = (argument as FieldUpdate).value
                    (receiver as (Any?) -> Unit)(value)
                    Unit
                }
                7 -> {
                    // Returns a message listing the current requests and the permissions of the
                    // new request; nothing is thrown here.
                    val permissions = (argument as PermissionRequest).permissions
                    "Concurrent permission requests detected: " + (receiver as List<*>) + ", " + permissions
                }
                8 -> {
                    val list = receiver as List<*>
                    // pendingRequest may be null, in which case the message reads "null" for its
                    // permissions.
                    val pending = (argument as PermissionRequester).pendingRequest
                    "Concurrent permission requests detected: " + list + ", " + pending?.permissions
                }
                9 -> {
                    val viewModel = receiver as SessionViewModel
                    val mode = argument as DisplayMode
                    // The job is launched on the view model's own scope, so invoke returns without
                    // waiting for the mode change.
                    viewModel.scope.launchJob(block = ModeChangeJob(viewModel, mode, null))
                    Unit
                }
                10 -> {
                    val viewModel = receiver as SessionViewModel
                    val activity = argument as Activity
                    // Same pattern as the mode change, but the job receives the activity.
                    viewModel.scope.launchJob(block = ActivityJob(viewModel, activity, null))
                    Unit
                }
                11 -> {
                    (receiver as LifecycleObserverRegistry).register(argument as F_2)
                    Unit
                }
                // Returns the saver built from the holder and serializer.
                12 -> createSaver(receiver as SaverHolder, argument as KSerializer<*>)
                13 -> {
                    // The argument must be a CommitTextCommand specifically; any other TextCommand
                    // fails the second cast.
                    val text = ((argument as TextCommand) as CommitTextCommand).text
                    (receiver as (Any?) -> Unit)(TextChange(text))
                    Unit
                }
                14 -> {
                    // Returns an InspectionResult whose path locates the argument among the slot
                    // groups, or an empty path if nothing holds it.
                    val composition = (receiver as CompositionInspector).composition
                    val slotStore = composition.slotStore
                    val reader = slotStore.openReader()
                    var location: SlotLocation? = null
                    // Finds the first group whose node, or one of whose slots, holds the target.
                    try {
                        // Groups are visited in index order and the node is checked before the
                        // slots, so the first match by group wins.
                        var group = 0
                        search@ while (group < slotStore.groupsSize) {
                            if (reader.hasNode(group)) {
                                val node = reader.node(group)
                                // Matches by identity, either the object itself or the object
                                // wrapped inside a WrappedObserver.
                                if (node === argument || (node as? WrappedObserver)?.wrapped === argument) {
                                    location = SlotLocation(group, null)
                                    break@search
                                }
                            }
                            val groups = reader.groups
                            val start = slotAnchor(group, groups)
                            val next = group + 1
                            // A group's slots end where the next group's slots start, read from
                            // the groups array at next * 5 + 4; the last group ends at slotsSize.
                            // For example, a start of 10 and a next entry of 13 give 3 slots,
                            // indices 0 to 2.
                            val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - start
                            for (index in 0 until slotCount) {
                                val slot = reader.slot(group, index)
                                if (slot === argument || (slot as? WrappedObserver)?.wrapped === argument) {
                                    location = SlotLocation(group, index)
                                    break@search
                                }
                            }
                            group = next
                        }
                    } finally {
                        // The search reader is closed in finally, so it is released even if a
                        // lookup throws.
                        reader.close()
                    }
                    val path = if (location != null) {
                        // A second reader is opened for building the path because the first one is
                        // already closed.
                        val pathReader = slotStore.openReader()
                        val groupPath = try {
                            buildGroupPath(pathReader, location.group, location.slotIndex)
                        } finally {
                            pathReader.close()
                        }
                        // The group path is appended after the composition's root path.
                        concat(composition.rootPath(), groupPath)
                    } else {
                        // With no match the result still holds a path, just an empty one.
                        emptyList<Any?>()
                    }
                    InspectionResult(path)
                }
                // Builds the message for too few consecutive digits, using the count held in the
                // shared IntRef.
                15 -> "Only found " + (receiver as Ref.IntRef).element + " digits in a row, but need to parse " +
                        (argument as DigitsParser).fieldDescription()
                16 -> {
                    // Opens the link's URL through the receiver.
                    val url = (argument as UrlLink).url
                    (receiver as UriOpener).open(url)
                    Unit
                }
                17 -> {
                    (receiver as (Any?) -> Unit)(NavigateBack)
                    // The back navigation callback runs before the sheet controller is reset.
                    SheetController.reset(argument as SheetController)
                    Unit
                }
                18 -> {
                    val serializer = receiver as EnumValuesSerializer
                    // An overridden descriptor is returned as it is; one is built only when none
                    // is set.
                    var descriptor: PluginGeneratedSerialDescriptor? = serializer.overriddenDescriptor
                    if (descriptor == null) {
                        val values = serializer.values
                        // The argument string names the descriptor, which is sized for one element
                        // per enum value.
                        descriptor = EnumValuesDescriptor(argument as String, values.size)
                        for (value in values) {
                            // Each value is added under its name and marked not optional; the
                            // built descriptor is returned but not stored back on the serializer.
                            descriptor.addElement(value.name, false)
                        }
                    }
                    descriptor
                }
                19 -> {
                    // Passes on the entry carried by the event.
                    val entry = (argument as EntryEvent).entry
                    (receiver as (Any?) -> Unit)(entry)
                    Unit
                }
                20 -> {
                    (receiver as (Any?) -> Unit)(argument as ContentAction)
                    Unit
                }
                21 -> {
                    // Applies the update through the controller's static helper.
                    ScreenController.applyUpdate(receiver as ScreenController, argument as ScreenUpdate)
                    Unit
                }
                22 -> {
                    (receiver as (Any?) -> Unit)(argument as ScreenEvent)
                    Unit
                }
                // Returns true only when every requested output's stream use case is among those
                // the camera reports.
                23 -> {
                    val characteristics = (receiver as CameraDeviceInfo).characteristics
                    val outputs = argument as List<*>
                    var supported = false
                    // Below SDK 33 the check is skipped and the result stays false.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val useCases = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                        if (useCases != null && useCases.size != 0) {
                            val available = HashSet<Long>()
                            for (useCase in useCases) {
                                available.add(useCase)
                            }
                            // Supported only if every output's stream use case is available.
                            supported = outputs.all { available.contains((it as OutputConfig).streamUseCase.value) }
                        }
                    }
                    supported
                }
                24 -> {
                    // Builds a list item provider from the current layout and the visible index
                    // range.
                    val layout = (receiver as ValueState<*>).value as ListLayout
                    val listState = argument as ListState
                    // The visible range is read through DerivedValue here, unlike the grid branch,
                    // which reads value directly.
                    val range = (listState.scroll.visibleRange as DerivedValue<*>).value as IntRange
                    // The key pairs the visible range with the layout that produced it.
                    ListItemProvider(listState, layout, RangeLayoutKey(range, layout))
                }
                // The receiver callback runs first, then the menu entry's own click action.
                25 -> {
                    (receiver as () -> Unit)()
                    (argument as MenuEntry).onClick()
                    Unit
                }
                26 -> {
                    val item = argument as PlaybackItem
                    (receiver as TaskScope).launchJob(block = PlaybackJob(item, null))
                    Unit
                }
                27 -> {
                    val layout = (receiver as ValueState<*>).value as GridLayout
                    val gridState = argument as GridState
                    // Same construction as the list branch, for grids.
                    val range = gridState.scroll.visibleRange.value as IntRange
                    GridItemProvider(gridState, layout, RangeLayoutKey(range, layout))
                }
                28 -> {
                    // The size is 40 percent of the float state, still in pixels; for example, a
                    // state of 100 gives 40 px before conversion to dp.
                    val sizePx = (argument as FloatState).floatValue() * 0.4f
                    val size = DpValue((receiver as ScreenDensity).toDp(sizePx))
                    val minimum = DpValue(MINIMUM_SIZE)
                    // Clamps the converted size so it is never below MINIMUM_SIZE.
                    DpValue((if (size < minimum) minimum else size).value)
                }
                else -> {
                    // Every branch number outside 0 to 28 lands here and treats the argument as a
                    // Throwable; a null message appears as "null" in the returned text.
                    val message = (argument as Throwable).message
                    "Failed to upscale video " + (receiver as VideoUpscaleRequest) + ": " + message
                }
            }
}
