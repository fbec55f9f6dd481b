/*
 * A single class plays many unrelated roles: telemetry logging, an action-mode wrapper, HTTP
 * response converters, a paused-precomposition handle, emoji span collection, trigger-URI
 * registration callbacks, camera stream-spec calculation, event and state flows, a thread-bound
 * value and a toString helper. Each constructor picks a role by setting kind and filling the two
 * untyped slots first and second with that role's collaborators. Every method casts those slots to
 * the types its role expects, so a method called on an instance built for another role fails with
 * a ClassCastException or a null error. Methods that serve several roles, such as convert,
 * onSuccess, onFailure and toString, branch on kind. The logging role keeps its shared n1_2 value
 * in first and can replace it between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.billing.events

import actionmode.ActionMode
import actionmode.ActionModeCallback

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Range
import android.view.MenuItem

import androidx.lifecycle.P
import androidx.work.impl.WorkDatabase_Impl

import appcompat.AnimationListener
import appcompat.AppCompatCallback
import appcompat.AppCompatDelegateImpl

import async.FutureCallback
import async.QueuedRunnable

import camera.CameraState
import camera.PreviewUseCase
import camera.UseCase

import camera2.Camera2CameraImpl
import camera2.Camera2UseCaseConfigFactory
import camera2.CameraStates
import camera2.CaptureSession
import camera2.SupportedSurfaceCombination

import camerainternal.AttachedSurfaceInfo
import camerainternal.CameraConfig
import camerainternal.CameraConfigOptions
import camerainternal.CameraInfoInternal
import camerainternal.CameraStateRegistry
import camerainternal.ConfigSource
import camerainternal.StreamSpec
import camerainternal.UseCaseConfig
import camerainternal.UseCaseConfigFactory

import checks.Preconditions

import com.google.android.gms.internal.play_billing.d1_2
import com.google.android.gms.internal.play_billing.e1_2
import com.google.android.gms.internal.play_billing.g1_2
import com.google.android.gms.internal.play_billing.j1_2
import com.google.android.gms.internal.play_billing.l
import com.google.android.gms.internal.play_billing.m1_2
import com.google.android.gms.internal.play_billing.n1_2
import com.google.android.gms.internal.play_billing.r1_2
import com.google.android.gms.internal.play_billing.t1_2
import com.google.android.gms.internal.play_billing.v1_2
import com.google.android.gms.internal.play_billing.v_2
import com.google.android.gms.internal.play_billing.y1_2
import com.google.android.gms.internal.play_billing.z1_2
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken

import config.DisplayConfig

import converter.ResponseConverter

import destinations.Destinations

import emoji.EmojiProcessCallback
import emoji.EmojiRasterizer
import emoji.EmojiSpan
import emoji.EmojiSpannable

import encoding.Encoding

import executors.HandlerExecutor

import experiments.ExperimentIds

import flowutil.StateFlowView

import fonts.CallbackRunnable
import fonts.FontRequestCallback
import fonts.FontResult

import geometry.Rects

import http.BomAwareReader
import http.ResponseBody

import input.InputEvent

import jsonformat.StringFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

import layout.NodeState
import layout.PausedPrecomposition
import layout.PrecomposedSlotHandle
import layout.SubcompositionsState

import listeners.SuccessListener

import logging.BillingTransport

import mapping.ItemMapper

import maplisteners.MapListener

import maps.MapView

import measurement.DelayedTask
import measurement.MeasurementFlags
import measurement.MeasurementLog
import app.analytics.api.MeasurementService
import measurement.TriggerRegistrar
import measurement.TriggerUri

import menu.MenuBuilder

import model.Item

import node.LayoutNode

import pausing.ShouldPauseCallback

import results.ResultCallback

import runtime.TransportRuntime

import serialization.FormatHolder

import snapshotutil.Snapshots

import streamsharing.SharedUseCase

import streamspec.ConfigPair
import streamspec.StreamSpecQueryResult
import streamspec.UseCaseConfigs

import surface.SurfaceConfigFactory

import tables.InvalidationCallback

import tasks.OnCompleteListener
import tasks.Task

import transport.ProtoTransformer
import transport.TransportListener

import deflate.UiState
import deflate.UiStates

import viewcompat.ViewCompat
import viewcompat.ViewCompatInsets

import viewmodel.ItemViewModel

/**
 * Implements many callback interfaces at once, and each instance answers only the ones its
 * constructor's kind prepared it for.
 */
class BillingEventLogger : EmojiProcessCallback<Any?>, ActionModeCallback, ResponseConverter<Any?, Any?>,
    FutureCallback<Any?>, SuccessListener, ResultCallback, TransportListener, PausedPrecomposition,
    OnCompleteListener<Any?> {

    /** Selects which role this instance plays. */
    @JvmField
    var kind: Int = 0

    /**
     * Primary collaborator slot. Its type depends on the role, for example an n1_2, a
     * SubcompositionsState, a TriggerUri, a wrapped ActionModeCallback or a lazily created
     * EmojiSpannable.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary collaborator slot. Its type also depends on the role, for example a
     * BillingTransport, a slot id, a TriggerRegistrar, an AppCompatDelegateImpl or the thread that
     * owns the value.
     */
    @JvmField
    var second: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kind 10 leaves both slots null, kind 20 builds a versioned state flow, and every other
        // kind builds an input-event shared flow.
        when (kind) {
            10 -> {}
            20 -> {
                // The version starts at Int.MIN_VALUE, so the first publish produces version
                // Int.MIN_VALUE + 1.
                val state = MutableStateFlow(Pair<Int, Any?>(Int.MIN_VALUE, null))
                first = state
                second = StateFlowView(state, 9)
            }
            else -> {
                // With an extra buffer of Int.MAX_VALUE, emit effectively never has to suspend
                // waiting for slow collectors.
                val events = MutableSharedFlow<InputEvent>(extraBufferCapacity = Int.MAX_VALUE)
                first = events
                // second exposes the same flow as read-only, while first keeps the mutable handle
                // that emit writes to.
                second = events.asSharedFlow()
            }
        }
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The Boolean only selects this overload and is never read. The slots are assigned exactly as
     * passed.
     */
    constructor(kind: Int, second: Any?, first: Any?, reversed: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(mapView: MapView, listener: MapListener) {
        kind = 2
        first = mapView
        second = listener
    }

    constructor(configFactory: Camera2UseCaseConfigFactory) {
        kind = 19
        first = configFactory
        second = null
    }

    constructor(registrar: TriggerRegistrar, uri: TriggerUri) {
        kind = 11
        first = uri
        second = registrar
    }

    /**
     * Builds the logging role: first holds the n1_2 that every log call attaches, and second holds
     * the transport the events are sent through.
     */
    constructor(context: Context, extension: n1_2) {
        kind = 17
        val transport = BillingTransport()
        try {
            // If runtime setup or transport creation throws, the logger is still built, and the
            // transport is marked disabled instead of the error being propagated.
            TransportRuntime.initialize(context)
            transport.transport = TransportRuntime.getInstance().newFactory(Destinations.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", Encoding("proto"), ProtoTransformer(1))
        } catch (e: Throwable) {
            transport.disabled = true
        }
        second = transport
        first = extension
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        // The database is kept in first and is also wrapped, with argument 3, in the adapter
        // stored in second.
        second = WorkDatabaseAdapter(database, 3)
    }

    constructor(registry: CameraStateRegistry) {
        kind = 9
        first = registry
        val liveData = P(0)
        second = liveData
        liveData.k(CameraState(5, null))
    }

    /**
     * Kind 22 makes a toString helper (second is the described object, first collects "name=value"
     * entries). Any other kind binds value to the thread that runs this constructor.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        when (kind) {
            22 -> {
                second = value
                first = ArrayList<String>()
            }
            else -> {
                first = value
                // Records the constructing thread, so hasValue is true only on that thread.
                second = Thread.currentThread()
            }
        }
    }

    constructor(tables: Array<String>, callback: InvalidationCallback) {
        kind = 23
        second = callback
        first = tables
    }

    private fun ignoreError(e: Throwable) {}

    /**
     * Stores the trigger URI's timestamp under its source in the map that prefs.getUriTimestamps
     * returns, then writes the whole map into the trigger URI bundle as two parallel arrays.
     */
    fun saveTriggerUriTimestamp() {
        val service = (second as TriggerRegistrar).service as MeasurementService
        val prefs = service.prefs
        MeasurementService.checkPrefs(prefs)
        val timestamps = prefs.getUriTimestamps()
        val uri = first as TriggerUri
        // Putting a source that is already present overwrites its timestamp, so the map keeps one
        // entry per source.
        timestamps.put(uri.source, uri.timestamp)
        val prefs1 = service.prefs
        MeasurementService.checkPrefs(prefs1)
        // Index i of sources and index i of times form one pair. For example, entries {2 -> 500, 7
        // -> 900} become sources [2, 7] and times [500, 900].
        val sources = IntArray(timestamps.size())
        val times = LongArray(timestamps.size())
        for (i in 0 until timestamps.size()) {
            sources[i] = timestamps.keyAt(i)
            times[i] = timestamps.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", times)
        prefs1.triggerUriBundle.set(bundle)
    }

    /**
     * Logs the event with the n1_2 currently held in first. Any failure, including a wrong slot
     * type, is caught and reported under the BillingLogger tag instead of being thrown.
     */
    fun logEvent(event: e1_2) {
        try {
            logEventInternal(event, first as n1_2)
        } catch (t: Throwable) {
            v_2.i("BillingLogger", "Unable to log.", t)
        }
    }

    fun logEventWithCount(event: e1_2, count: Int, value: Long) {
        try {
            // The n1_2 rebuilt with count is written back to first, so every later log call from
            // this instance carries it.
            val builder = (first as n1_2).g() as m1_2
            builder.d()
            n1_2.p(builder.Y as n1_2, count)
            var extension = builder.b() as n1_2
            first = extension
            // A nonzero value is applied to a further copy that is used only for this event and is
            // not stored. Zero skips that step.
            if (value != 0L) {
                val builder1 = extension.g() as m1_2
                builder1.d()
                n1_2.r(builder1.Y as n1_2, value)
                extension = builder1.b() as n1_2
            }
            logEventInternal(event, extension)
        } catch (t: Throwable) {
            v_2.i("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Rebuilds the event so that flag is applied through t1_2.n to the part obtained from
     * event.o(), then logs the rebuilt event.
     */
    fun logEventWithFlag(event: e1_2, value: Long, flag: Boolean) {
        try {
            val eventBuilder = event.g() as d1_2
            val detailsBuilder = event.o().g() as r1_2
            detailsBuilder.d()
            t1_2.n(detailsBuilder.Y as t1_2, flag)
            eventBuilder.d()
            e1_2.r(eventBuilder.Y as e1_2, detailsBuilder.b() as t1_2)
            val flaggedEvent = eventBuilder.b() as e1_2
            val extension: n1_2
            // When value is 0, the stored n1_2 is used unchanged. Otherwise a copy carrying value
            // is used for this event only.
            if (value == 0L) {
                extension = first as n1_2
            } else {
                val builder = (first as n1_2).g() as m1_2
                builder.d()
                n1_2.r(builder.Y as n1_2, value)
                extension = builder.b() as n1_2
            }
            logEventInternal(flaggedEvent, extension)
        } catch (t: Throwable) {
            v_2.i("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Combines the two steps above: count is stored permanently in first, while flag and any
     * nonzero value apply only to this event.
     */
    fun logEventWithCountAndFlag(event: e1_2, count: Int, value: Long, flag: Boolean) {
        try {
            val builder = (first as n1_2).g() as m1_2
            builder.d()
            n1_2.p(builder.Y as n1_2, count)
            first = builder.b() as n1_2
            val eventBuilder = event.g() as d1_2
            val detailsBuilder = event.o().g() as r1_2
            detailsBuilder.d()
            t1_2.n(detailsBuilder.Y as t1_2, flag)
            eventBuilder.d()
            e1_2.r(eventBuilder.Y as e1_2, detailsBuilder.b() as t1_2)
            val flaggedEvent = eventBuilder.b() as e1_2
            val extension: n1_2
            if (value == 0L) {
                // Reads first after it was reassigned above, so the count just set is included in
                // this event.
                extension = first as n1_2
            } else {
                val builder1 = (first as n1_2).g() as m1_2
                builder1.d()
                n1_2.r(builder1.Y as n1_2, value)
                extension = builder1.b() as n1_2
            }
            logEventInternal(flaggedEvent, extension)
        } catch (t: Throwable) {
            v_2.i("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Each sender builds a fresh v1_2 from v1_2.t(), attaches the n1_2 from first through e, sets
     * the event with the setter that matches its type (p here), and sends it through the transport
     * in second.
     */
    fun logPurchaseEvent(event: j1_2) {
        try {
            val builder = v1_2.t()
            builder.e(first as n1_2)
            builder.d()
            v1_2.p(builder.Y as v1_2, event)
            val logEvent = builder.b() as v1_2
            (second as BillingTransport).send(logEvent)
        } catch (t: Throwable) {
            v_2.i("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Same as the other senders, except that the y1_2 event is set through v1_2.r.
     */
    fun logInternalEvent(event: y1_2) {
        try {
            val transport = second as BillingTransport
            val builder = v1_2.t()
            builder.e(first as n1_2)
            builder.d()
            v1_2.r(builder.Y as v1_2, event)
            transport.send(builder.b() as v1_2)
        } catch (t: Throwable) {
            v_2.i("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * A null event is ignored silently, so nothing is built or sent.
     */
    fun logOptionalEvent(event: z1_2?) {
        if (event == null) {
            return
        }
        try {
            val builder = v1_2.t()
            builder.e(first as n1_2)
            builder.d()
            v1_2.s(builder.Y as v1_2, event)
            (second as BillingTransport).send(builder.b() as v1_2)
        } catch (t: Throwable) {
            v_2.i("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Shared sender for e1_2 events. It takes the n1_2 as a parameter, so callers can pass a
     * per-event copy instead of the stored one.
     */
    fun logEventInternal(event: e1_2?, extension: n1_2) {
        if (event == null) {
            return
        }
        try {
            val builder = v1_2.t()
            builder.e(extension)
            builder.d()
            v1_2.n(builder.Y as v1_2, event)
            val logEvent = builder.b() as v1_2
            (second as BillingTransport).send(logEvent)
        } catch (t: Throwable) {
            v_2.i("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Same as logEventInternal, but for g1_2 events set through v1_2.o. Unlike that method, it
     * does not check for null.
     */
    fun logEventWithOutcome(event: g1_2, extension: n1_2) {
        try {
            val builder = v1_2.t()
            builder.e(extension)
            builder.d()
            v1_2.o(builder.Y as v1_2, event)
            (second as BillingTransport).send(builder.b() as v1_2)
        } catch (t: Throwable) {
            v_2.i("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Writes a copy of the view model's current UiState whose display item is the mapped item, or
     * null when item is null, mapped with the settings from the DisplayConfig in second.
     */
    override fun onResult(item: Item?) {
        val viewModel = first as ItemViewModel
        val state = UiStates.copy(
            viewModel.uiState.value as UiState,
            null,
            0L,
            if (item != null) ItemMapper.toDisplay(item, (second as DisplayConfig).settings, 1) else null,
            3
        )
        viewModel.uiState.value = state
    }

    /**
     * Requests insets on the delegate's subDecor before delegating preparation to the wrapped
     * callback in first.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: MenuBuilder): Boolean {
        val subDecor = (second as AppCompatDelegateImpl).subDecor
        ViewCompatInsets.requestApplyInsets(subDecor)
        return (first as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    /**
     * Kind 7 decodes the whole body text with the format held by the FormatHolder in second, using
     * the serializer in first. Every other kind streams the body through Gson.
     */
    override fun convert(value: Any?): Any? {
        when (kind) {
            7 -> {
                val body = value as ResponseBody
                val holder = second as FormatHolder
                val serializer = first as KSerializer<*>
                val text = body.string()
                return (holder.format as StringFormat).decodeFromString(text, serializer)
            }
            else -> {
                val body = value as ResponseBody
                var reader = body.reader
                // The reader is created once and cached on the body, so later reads of the same
                // body reuse it.
                if (reader == null) {
                    val source = body.source()
                    val contentType = body.contentType()
                    // Uses the content type's charset when present, with Charsets.b as the default
                    // when the type or its charset is missing.
                    val charset = contentType?.charset(Charsets.b) ?: Charsets.b
                    reader = BomAwareReader(source, charset)
                    body.reader = reader
                }
                val jsonReader = (first as Gson).newJsonReader(reader)
                try {
                    val result = (second as TypeAdapter<*>).read(jsonReader)
                    // Trailing content after the first JSON value makes the conversion fail. For
                    // example, a body like {"a":1} {"b":2} throws after the first object is read.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                    return result
                } finally {
                    // The body is closed whether reading succeeds or throws.
                    body.close()
                }
            }
        }
    }

    /**
     * Disposes the slot only when its node still has a paused composition. Otherwise cancel does
     * nothing.
     */
    override fun cancel() {
        val nodeState = nodeState()
        if (nodeState?.pausedComposition != null) {
            SubcompositionsState.disposeSlot(first as SubcompositionsState, second)
        }
    }

    /**
     * Null until handleEmoji adds at least one span.
     */
    override fun getResult(): Any? {
        return first as EmojiSpannable?
    }

    /**
     * Finishes any paused precomposition for this slot and then always returns a handle for the
     * slot id in second, even when no node exists.
     */
    override fun apply(): PrecomposedSlotHandle {
        val nodeState = nodeState()
        val state = first as SubcompositionsState
        if (nodeState != null) {
            state.applyPausedPrecomposition(nodeState, false)
        }
        return state.createSlotHandle(second)
    }

    /** Appends a "name=value" entry to the description built by [toString]. */
    fun add(value: Any?, name: String) {
        (first as ArrayList<String>).add("$name=$value")
    }

    /**
     * Teardown order matters: the wrapped callback runs first, the delegate's popup and fade state
     * are cleared next, and the app callback is told that the mode finished before actionMode is
     * set to null.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        (first as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = second as AppCompatDelegateImpl
        // Removes the delegate's pending showActionModePopup callback so that it cannot show the
        // popup after the mode has ended.
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // An already running fade is cancelled before the new fade-out replaces it in
            // fadeAnim.
            val running = delegate.fadeAnim
            if (running != null) {
                running.cancel()
            }
            val fadeOut = ViewCompat.animate(delegate.actionModeView)
            fadeOut.alpha(0.0f)
            delegate.fadeAnim = fadeOut
            fadeOut.setListener(AnimationListener(this, 2))
        }
        (delegate.appCompatCallback as AppCompatCallback).onSupportActionModeFinished(delegate.actionMode)
        delegate.actionMode = null
        ViewCompatInsets.requestApplyInsets(delegate.subDecor)
        delegate.updateBackCallbackState()
    }

    override fun onCreateActionMode(mode: ActionMode, menu: MenuBuilder): Boolean {
        return (first as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    /**
     * Every call returns true. Calls whose rasterizer flags include bit 4 add no span.
     */
    override fun handleEmoji(text: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean {
        if ((rasterizer.flags and 4) > 0) {
            return true
        }
        // Created lazily on the first span. Spannable input is wrapped directly, and any other
        // text is copied into a SpannableString.
        if (first == null) {
            first = EmojiSpannable(if (text is Spannable) text else SpannableString(text))
        }
        val span = EmojiSpan(rasterizer)
        (first as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return (first as ActionModeCallback).onActionItemClicked(mode, item)
    }

    /**
     * Resumes the paused composition only when it exists and is not complete. Otherwise it reports
     * done as true.
     */
    override fun resume(shouldPause: ShouldPauseCallback): Boolean {
        val nodeState = nodeState()
        var readObserver: Function1<Any, Unit>? = null
        val composition = nodeState?.pausedComposition
        var done = true
        if (composition != null && !composition.isComplete()) {
            val state = first as SubcompositionsState
            // Saves the current snapshot's read observer and makes the snapshot non-observable
            // while the composition resumes. The finally block restores both, even if resume
            // throws.
            val snapshot = Snapshots.currentThreadSnapshot()
            if (snapshot != null) {
                readObserver = snapshot.readObserver()
            }
            val previous = Snapshots.makeCurrentNonObservable(snapshot)
            try {
                val root = state.root
                // Remeasure requests from the root are ignored while the composition resumes and
                // are accepted again afterwards.
                root.ignoreRemeasureRequests = true
                done = composition.resume(shouldPause)
                root.ignoreRemeasureRequests = false
            } finally {
                Snapshots.restoreNonObservable(snapshot, previous, readObserver)
            }
        }
        return done
    }

    /**
     * Either array is null if its setter was never called and the slot was not filled by a
     * constructor.
     */
    fun build(): ExperimentIds {
        return ExperimentIds(first as ByteArray?, second as ByteArray?)
    }

    /**
     * Returns a spec for every attached use case plus suggestions for the new ones, together with
     * the maximum frame rate. second must hold the SurfaceCombinations and first the
     * Camera2UseCaseConfigFactory.
     */
    fun calculateSuggestedStreamSpecs(
        cameraMode: Int,
        cameraInfoInternal: CameraInfoInternal,
        newUseCases: ArrayList<UseCase>,
        attachedUseCases: ArrayList<UseCase>,
        cameraConfig: CameraConfig,
        targetFrameRate: Range<Int>,
        flag: Boolean
    ): StreamSpecQueryResult {
        val surfaceInfos = ArrayList<AttachedSurfaceInfo>()
        val cameraId = cameraInfoInternal.getCameraId()
        val attachedStreamSpecs = LinkedHashMap<Any?, Any?>()
        val surfaceToUseCase = LinkedHashMap<Any?, Any?>()
        // Each attached use case must already have a stream spec with a resolution, and its camera
        // id must exist in the combination table. Otherwise requireNotNull or checkArgument
        // throws.
        for (useCase in attachedUseCases) {
            val streamSpec = requireNotNull(useCase.attachedStreamSpec) {
                "Attached stream spec cannot be null for already attached use cases."
            }
            val combinations = checkNotNull(second as SurfaceCombinations?)
            val inputFormat = useCase.currentConfig.getInputFormat()
            val resolution = requireNotNull(useCase.attachedStreamSpec?.resolution) {
                "Attached surface resolution cannot be null for already attached use cases."
            }
            val streamUseCase = useCase.currentConfig.getStreamUseCase()
            val combination =
                (combinations.combinationsByCameraId as HashMap<Any?, Any?>)[cameraId] as SupportedSurfaceCombination?
            Preconditions.checkArgument(
                "No such camera id in supported combination list: " + cameraId,
                combination != null
            )
            val sizeDefinition = combination!!.getSurfaceSizeDefinition(inputFormat)
            val surfaceConfig = SurfaceConfigFactory.transformSurfaceConfig(
                inputFormat,
                resolution,
                sizeDefinition,
                cameraMode,
                ConfigSource.CAPTURE_SESSION_TABLES,
                streamUseCase
            )
            val imageFormat = useCase.currentConfig.getInputFormat()
            val size = useCase.attachedStreamSpec?.resolution!!
            val captureTypes = SharedUseCase.getCaptureTypes(useCase)
            val sessionType = useCase.currentConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_TYPE, 0) as Int
            val frameRange = requireNotNull(
                useCase.currentConfig.retrieveOption(
                    UseCaseConfig.OPTION_TARGET_FRAME_RATE,
                    StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED
                ) as Range<*>?
            )
            val strictFrameRate = (useCase.currentConfig.retrieveOption(
                UseCaseConfig.OPTION_IS_STRICT_FRAME_RATE_REQUIRED,
                false
            ) as Boolean?)!!
            val surfaceInfo = AttachedSurfaceInfo(
                surfaceConfig,
                imageFormat,
                size,
                streamSpec.dynamicRange,
                captureTypes,
                streamSpec.implementationOptions,
                sessionType,
                frameRange,
                strictFrameRate
            )
            surfaceInfos.add(surfaceInfo)
            // surfaceToUseCase later maps the spec suggested for an attached surface back to its
            // use case.
            surfaceToUseCase[surfaceInfo] = useCase
            attachedStreamSpecs[useCase] = streamSpec
        }
        val pair = android.util.Pair(attachedStreamSpecs, surfaceToUseCase)
        val surfaceMap = pair.second as Map<Any?, Any?>
        val configs = UseCaseConfigs.getConfigs(
            newUseCases,
            cameraConfig.retrieveOption(
                CameraConfigOptions.OPTION_USE_CASE_CONFIG_FACTORY,
                UseCaseConfigFactory.EMPTY
            ) as UseCaseConfigFactory,
            first as Camera2UseCaseConfigFactory,
            targetFrameRate
        )
        val cameraId2 = cameraInfoInternal.getCameraId()
        val suggestedSpecs = LinkedHashMap<Any?, Any?>()
        val frameRate: Int
        // With no new use cases, nothing is computed, and the frame rate reported is
        // Int.MAX_VALUE.
        if (!newUseCases.isEmpty()) {
            val configToUseCase = LinkedHashMap<UseCaseConfig, Any?>()
            val configToSurface = LinkedHashMap<Any?, Any?>()
            var sensorRect: Rect? = null
            try {
                // A NullPointerException from reading the sensor rectangle is ignored, and
                // sensorSize stays null.
                sensorRect = cameraInfoInternal.getSensorRect()
            } catch (e: NullPointerException) {
            }
            val sensorSize = if (sensorRect != null) Rects.toSize(sensorRect) else null
            val resolver = l(cameraInfoInternal, sensorSize)
            var stabilized = false
            for (useCase in newUseCases) {
                val configPair = requireNotNull(configs[useCase]) as ConfigPair
                val mergedConfig = useCase.mergeConfigs(
                    cameraInfoInternal,
                    configPair.extendedConfig,
                    configPair.cameraDefaultConfig
                )
                configToUseCase[mergedConfig] = useCase
                configToSurface[mergedConfig] = resolver.v(mergedConfig)
                if (useCase is PreviewUseCase || useCase is SharedUseCase) {
                    // Each preview or shared use case overwrites stabilized, so only the last such
                    // use case in iteration order decides the value.
                    stabilized = mergedConfig.getStabilizationMode() == 2
                }
            }
            val combinations = checkNotNull(second as SurfaceCombinations?)
            val attachedSurfaces = ArrayList(surfaceMap.keys)
            val special = newUseCases.any { UseCaseConfigs.isSpecialUseCase(it) }
            Preconditions.checkArgument("No new use cases to be bound.", !configToSurface.isEmpty())
            val combination =
                (combinations.combinationsByCameraId as HashMap<Any?, Any?>)[cameraId2] as SupportedSurfaceCombination?
            Preconditions.checkArgument(
                "No such camera id in supported combination list: " + cameraId2,
                combination != null
            )
            val specs = combination!!.getSuggestedStreamSpecifications(
                cameraMode,
                attachedSurfaces,
                configToSurface,
                stabilized,
                special,
                flag
            )
            for ((config, useCase) in configToUseCase) {
                val spec = requireNotNull(specs.useCaseConfigStreamSpecs[config])
                suggestedSpecs[useCase] = spec
            }
            for ((surface, spec) in specs.attachedSurfaceStreamSpecs) {
                // Only surfaces that belong to attached use cases are mapped back. Other surfaces
                // in the result are ignored.
                if (surfaceMap.containsKey(surface)) {
                    val useCase = requireNotNull(surfaceMap[surface])
                    suggestedSpecs[useCase] = spec
                }
            }
            frameRate = specs.maxFrameRate
        } else {
            frameRate = Int.MAX_VALUE
        }
        // Suggested specs override attached ones for the same use case. For example, if attached
        // use case A had spec S1 and the suggestions give it S2, the result maps A to S2.
        val merged = pair.first + suggestedSpecs
        return StreamSpecQueryResult(frameRate, merged)
    }

    /**
     * Reports true when the slot has no node, or its node has no paused composition.
     */
    override fun isComplete(): Boolean {
        val nodeState = nodeState()
        if (nodeState != null) {
            val composition = nodeState.pausedComposition
            if (composition != null) {
                return composition.isComplete()
            }
        }
        return true
    }

    /**
     * Looks up the layout node for the slot id in second, then that node's NodeState. Returns null
     * when either lookup misses.
     */
    fun nodeState(): NodeState? {
        val state = first as SubcompositionsState
        val node = state.precomposeMap.get(second) as LayoutNode?
        return if (node != null) state.nodeToNodeState.get(node) as NodeState? else null
    }

    /**
     * Removes the key held in first from the pending sources map once its task completes.
     */
    override fun onComplete(task: Task<Any?>) {
        ((second as PendingTasks).sources as MutableMap<Any?, Any?>).remove(first)
    }

    /**
     * Kind 8 ignores failures. For other kinds, the error is classified into one of three
     * outcomes: retry later without rescheduling, retry with exponential backoff, or drop the URI.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            8 -> {}
            else -> {
                val registrar = second as TriggerRegistrar
                registrar.checkOnWorkerThread()
                registrar.registrationInProgress = false
                val service = registrar.service as MeasurementService
                val classifyErrors = service.config.isEnabled(null, MeasurementFlags.retryClassificationFlag)
                // Outcome 2 is the default, used when classification is disabled or the message is
                // null, and leads to backoff.
                var outcome = 2
                if (classifyErrors) {
                    val message = t.message
                    registrar.backgroundRestricted = false
                    if (message != null) {
                        // IllegalStateException, "garbage collected" messages and
                        // ServiceUnavailableException give outcome 1. A SecurityException whose
                        // message does not end with READ_DEVICE_CONFIG gives 3. Anything else
                        // keeps 2.
                        if (t !is IllegalStateException && !message.contains("garbage collected")
                            && t.javaClass.simpleName != "ServiceUnavailableException"
                        ) {
                            if (t is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                outcome = 3
                            }
                        } else {
                            if (message.contains("Background")) {
                                registrar.backgroundRestricted = true
                            }
                            outcome = 1
                        }
                    }
                }
                // After the decrement, 0 means retry later, 1 means backoff and 2 means drop. For
                // example, a SecurityException reaches the drop branch with value 2.
                outcome--
                val uri = first as TriggerUri
                val log = service.log
                if (outcome != 0) {
                    if (outcome != 1) {
                        MeasurementService.checkLog(log)
                        val appId = MeasurementLog.safeArg(service.identity().appId())
                        log.error.logTwoArgs(appId, "registerTriggerAsync failed. Dropping URI. App ID, Throwable", t)
                        // Dropping still records the URI's timestamp, resets the delay and moves
                        // on to the next trigger.
                        saveTriggerUriTimestamp()
                        registrar.retryDelaySeconds = 1
                        registrar.processNextTrigger()
                        return
                    }
                    // The URI is queued again before the delay check, so it stays pending even
                    // when no retry is scheduled.
                    registrar.pendingTriggerUris().add(uri)
                    // Once the delay exceeds the flag's maximum, the delay resets to 1 and no
                    // retry is scheduled.
                    if (registrar.retryDelaySeconds > (MeasurementFlags.maxTriggerRetryDelay.get(null) as Int)) {
                        registrar.retryDelaySeconds = 1
                        MeasurementService.checkLog(log)
                        val appId = MeasurementLog.safeArg(service.identity().appId())
                        val error = MeasurementLog.safeArg(t.toString())
                        log.warning.logTwoArgs(
                            appId,
                            "registerTriggerAsync failed. May try later. App ID, throwable",
                            error
                        )
                        return
                    }
                    MeasurementService.checkLog(log)
                    val appId = MeasurementLog.safeArg(service.identity().appId())
                    val delay = MeasurementLog.safeArg(registrar.retryDelaySeconds.toString())
                    val error = MeasurementLog.safeArg(t.toString())
                    log.warning.logThreeArgs(
                        "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                        appId,
                        delay,
                        error
                    )
                    val delaySeconds = registrar.retryDelaySeconds
                    if (registrar.retryTask == null) {
                        registrar.retryTask = DelayedTask(registrar, service, 1)
                    }
                    // The delay doubles after each scheduling, for example 1 s, then 2 s, then 4
                    // s, until it passes the maximum.
                    registrar.retryTask.schedule(delaySeconds * 1000L)
                    val current = registrar.retryDelaySeconds
                    registrar.retryDelaySeconds = current + current
                    return
                }
                MeasurementService.checkLog(log)
                val appId = MeasurementLog.safeArg(service.identity().appId())
                val error = MeasurementLog.safeArg(t.toString())
                log.warning.logTwoArgs(
                    appId,
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                    error
                )
                // The retriable path resets the delay and queues the URI again without scheduling
                // a task.
                registrar.retryDelaySeconds = 1
                registrar.pendingTriggerUris().add(uri)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Removes the released session. The device is closed only in camera state 1 or 5, or
            // in state 6, or in state 7 with a nonzero device error, and only when no released
            // sessions remain.
            8 -> {
                val camera = second as Camera2CameraImpl
                camera.releasedCaptureSessions.remove(first as CaptureSession)
                val state = CameraStates.indexOf(camera.state)
                if (state != 1 && state != 5) {
                    if (state != 6 && (state != 7 || camera.cameraDeviceError == 0)) {
                        return
                    }
                    camera.debugLog("Camera reopen required. Checking if the current camera can be closed safely.", null)
                }
                if (camera.releasedCaptureSessions.isEmpty()) {
                    if (camera.cameraDevice != null) {
                        camera.debugLog("closing camera", null)
                        camera.cameraDevice.close()
                        camera.cameraDevice = null
                    }
                }
            }
            else -> {
                val registrar = second as TriggerRegistrar
                registrar.checkOnWorkerThread()
                // On success, the timestamp is saved and the retry delay reset before the next
                // trigger is processed.
                saveTriggerUriTimestamp()
                registrar.registrationInProgress = false
                registrar.retryDelaySeconds = 1
                val log = (registrar.service as MeasurementService).log
                MeasurementService.checkLog(log)
                val uri = (first as TriggerUri).uri
                log.verbose.logArg(uri, "Successfully registered trigger URI")
                registrar.processNextTrigger()
            }
        }
    }

    fun getItems(): List<*> {
        return first as ArrayList<*>
    }

    fun getTargetClass(): Class<*> {
        return second as Class<*>
    }

    /**
     * Throws unless it is called on the thread that constructed this instance.
     */
    fun getValue(): Any? {
        if (!hasValue()) {
            throw IllegalStateException("No value in this thread (hasValue should be checked before)")
        }
        return first
    }

    fun hasValue(): Boolean {
        return second === Thread.currentThread()
    }

    /**
     * Kind 22 formats the value as SimpleName{a=1, b=2} from the entries collected by add, with no
     * separator after the last entry.
     */
    override fun toString(): String {
        when (kind) {
            22 -> {
                val builder = StringBuilder(100)
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val list = first as ArrayList<*>
                val size = list.size
                for (i in 0 until size) {
                    builder.append(list[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Status 0 passes the result value through a QueuedRunnable. Any other status passes the
     * status code through a CallbackRunnable. In both cases the runnable is run by the
     * HandlerExecutor in second.
     */
    fun deliver(result: FontResult) {
        val status = result.status
        val executor = second as HandlerExecutor
        val callback = first as FontRequestCallback
        if (status == 0) {
            executor.execute(QueuedRunnable(15, callback, result.value))
        } else {
            executor.execute(CallbackRunnable(callback, status, 0))
        }
    }

    suspend fun emit(event: InputEvent) {
        (first as MutableSharedFlow<InputEvent>).emit(event)
    }

    /**
     * Emits from a new coroutine in scope and returns its Job, so the caller does not suspend.
     */
    fun emitIn(event: InputEvent, scope: CoroutineScope): Job {
        return scope.launch { emit(event) }
    }

    /** Replaces the state with [data], bumping the version counter. */
    fun publish(data: Any) {
        // Bumping the version makes every publish a distinct value, so the state flow emits again
        // even when data equals the previous data.
        val state = first as MutableStateFlow<Pair<Int, Any?>>
        val pair = Pair<Int, Any?>(state.value.first + 1, data)
        state.value = pair
    }

    /**
     * Sets the array that build passes as the first ExperimentIds argument.
     */
    fun setPrimaryBytes(bytes: ByteArray) {
        first = bytes
    }

    /**
     * Sets the array that build passes as the second ExperimentIds argument.
     */
    fun setSecondaryBytes(bytes: ByteArray) {
        second = bytes
    }
}
