/*
 * Wraps one delegate object whose role is picked by an integer kind, and implements many unrelated
 * interfaces by casting that delegate to whatever type each method needs. Constructors set kind
 * and delegate together: the kind-only constructor builds a default state or options object, while
 * the others store the object they are given. Instance methods read only the delegate, and
 * toString also reads the kind. A caller must therefore call only the methods that match the
 * object it wrapped, because any other call fails at the cast. Chart axis label placement, key
 * shortcut mapping and a one-way binder call carry most of the logic.
 */
package app.wrap

import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.ResultReceiver
import android.util.Size
import android.view.ContentInfo
import android.view.KeyEvent
import android.view.Surface
import android.view.ViewStructure
import android.view.accessibility.AccessibilityNodeInfo
import axis.AxisPosition
import binder.BaseBinderProxy
import cache.CacheEditor
import callbacks.CallbackAdapter
import camera.FrameReader
import capture.CaptureResultInfo
import channels.EventChannel
import chart.ChartContext
import chart.ChartDrawingContext
import codec.ParcelCodec
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.measurement.N1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.play_billing.s_2
import com.google.android.gms.internal.play_billing.v_2
import config.ContentPayload
import config.ItemWrapper
import config.SuggestionService
import config.TagSet
import flows.HintStream
import futures.FutureListener
import hints.HintFlow
import hints.LoadKind
import hooks.HookEvent
import hooks.HookRequest
import http.CallCompletion
import http.HttpCall
import http.QueuedCall
import http.ResponseAdapter
import image.CaptureTarget
import image.CloseableFrame
import image.ImageFrame
import image.SizedImageFrame
import imaging.FrameInfo
import imaging.TargetOptions
import input.KeyCodes
import keyboard.Keys
import keys.DefaultKeyMapper
import keys.KeyCommand
import keys.KeyCommandMapper
import layout.MeasurePolicyNode
import measure.LayoutScope
import measure.MeasurableItem
import measure.MeasureOutcome
import measure.NodeScope
import node.CompanionPreset
import org.json.JSONException
import org.json.JSONObject
import remote.RemoteInvocation
import requests.ParcelableRequest
import requests.ServiceClient
import results.ActivityOutcome
import results.ResultCallback
import service.BoundServiceClient
import service.ServiceProxy
import state.HintHandlerState
import store.CacheKey
import store.CacheSnapshot
import store.DiskStore
import tasks.PendingTask
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import tasks.TaskResultSource
import tracking.EventTracker
import views.ViewHost
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

/**
 * Multi-purpose wrapper: [kind] selects which role the wrapped [delegate] plays.
 */
class DelegatingWrapper : ResponseAdapter, KeyCommandMapper, TaskCompleteListener, FrameReader, ContentPayload,
    ResultCallback, FutureListener, TaskContinuation, RemoteInvocation {
    /**
     * Role selector fixed at construction; constructors here use 22 for hint state, 19 for a view
     * host, 12 for a callback target, 16 for ContentInfo, 4 for a list and 17 for a collection
     * item, and the kind-only constructor accepts any other value.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped on purpose: each method casts it to the type its role needs, so it may stay null
     * (bare constructor) until a caller assigns it.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Kind 22 gets fresh hint state; every other kind gets an options object whose target class
     * and name are filled in when absent.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            22 -> {
                // Both flows and the lock are set here because hintsFor casts them without null
                // checks.
                val state = HintHandlerState(0)
                state.prependHints = HintFlow()
                state.appendHints = HintFlow()
                state.lock = ReentrantLock()
                this.delegate = state
            }
            else -> {
                val options = SuggestionService.create()
                this.delegate = options
                var configured: Any? = null
                try {
                    // A missing option may surface as IllegalArgumentException; it is caught and
                    // treated the same as an unset option.
                    configured = options.retrieveOption(TargetOptions.TARGET_CLASS)
                } catch (e: IllegalArgumentException) {
                }
                // A preset target class is allowed only if it is already CaptureTarget; anything
                // else is rejected before the option is overwritten.
                val targetClass = configured as Class<*>?
                if (targetClass != null && targetClass != CaptureTarget::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
                }
                val adapter = this.delegate as SuggestionService
                adapter.insertOption(TargetOptions.TARGET_CLASS, CaptureTarget::class.java)
                var existingName: Any? = null
                try {
                    existingName = adapter.retrieveOption(TargetOptions.TARGET_NAME)
                } catch (e: IllegalArgumentException) {
                }
                // A name the caller already set is kept; otherwise a unique one is made, e.g. the
                // canonical class name, a dash, then a random UUID.
                if (existingName == null) {
                    val defaultName = "${CaptureTarget::class.java.canonicalName}-${UUID.randomUUID()}"
                    adapter.insertOption(TargetOptions.TARGET_NAME, defaultName)
                }
            }
        }
    }

    /**
     * Leaves delegate null; the caller must assign it before any method that casts it.
     */
    constructor(kind: Int, bare: Boolean) {
        this.kind = kind
    }

    constructor(host: ViewHost) {
        this.kind = 19
        // Held weakly, so this wrapper alone does not keep the host from being collected.
        this.delegate = WeakReference(host)
    }

    constructor(callback: CallbackAdapter) {
        this.kind = 12
        this.delegate = callback.target as s_2
    }

    constructor(contentInfo: ContentInfo) {
        this.kind = 16
        this.delegate = contentInfo
    }

    constructor(`object`: Any?, kind: Int) {
        this.kind = kind
        this.delegate = `object`
    }

    constructor(items: List<*>) {
        this.kind = 4
        this.delegate = items
    }

    /**
     * Scroll offsets are passed as 0, so only position and size reach the structure.
     */
    fun setDimensions(left: Int, top: Int, width: Int, height: Int) {
        (this.delegate as ViewStructure).setDimens(left, top, 0, 0, width, height)
    }

    /**
     * Package and type names are passed as null; only the numeric id and entry name are recorded.
     */
    fun setViewId(id: Int, entryName: String?) {
        (this.delegate as ViewStructure).setId(id, null, null, entryName)
    }

    fun setText(text: CharSequence?) {
        (this.delegate as ViewStructure).setText(text)
    }

    /**
     * Text colors and style are passed as 0; only the size is set.
     */
    fun setTextSize(sizeInPixels: Float) {
        (this.delegate as ViewStructure).setTextStyle(sizeInPixels, 0, 0, 0)
    }

    fun structure(): ViewStructure {
        return (this.delegate as ViewStructure)
    }

    /**
     * Completes the wrapped editor and reads its entry back; returns null when the store has
     * nothing under the key.
     */
    fun commitAndGet(): CacheSnapshot? {
        val editor = this.delegate as CacheEditor
        val store = editor.store as DiskStore
        // Completion and the read share the store lock, so no other holder of that lock can change
        // the entry between them.
        val entry = synchronized(store) {
            editor.complete(true)
            store.read((editor.entry as CacheKey).key)
        }
        return if (entry != null) CacheSnapshot(entry) else null
    }

    /**
     * Sends the wrapped request over binder as a one-way call and then completes the task with
     * null.
     */
    override fun accept(client: Any?, completion: Any?) {
        val serviceClient: ServiceClient = client as BoundServiceClient
        val resultSource = completion as TaskResultSource
        val proxy: BaseBinderProxy = serviceClient.service() as ServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        ParcelCodec.flag
        // A null request is encoded as a 0 marker with no body; otherwise a 1 marker precedes the
        // request's own parcel data.
        val request = this.delegate as ParcelableRequest?
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed and the call returns
            // without waiting.
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws; in that case setResult below is
            // skipped and the exception propagates.
            parcel.recycle()
        }
        resultSource.setResult(null)
    }

    /**
     * Returns the completion right away; it is filled in later by the callback the queued call
     * receives.
     */
    override fun adapt(call: HttpCall): Any {
        val queued = call as QueuedCall
        val completion = CallCompletion(queued)
        queued.enqueue(CallbackAdapter(completion, 3))
        return completion
    }

    override fun clip(): ClipData {
        return (this.delegate as ContentInfo).clip
    }

    /**
     * acquireLatest and acquireNext differ only in which delegate call they use; both pass the
     * result through wrapFrame, so a null frame stays null.
     */
    override fun acquireLatest(): ImageFrame? {
        return wrapFrame((this.delegate as N1_2).c())
    }

    override fun close() {
        (this.delegate as N1_2).close()
    }

    override fun frameFormat(): Int {
        return (this.delegate as N1_2).d()
    }

    override fun clearListener() {
        (this.delegate as N1_2).e()
    }

    /**
     * Modifier checks run in a fixed order: Ctrl+Shift first, then Ctrl, then Shift, then Alt. A
     * Ctrl+Shift key with no match here does not fall back to the Ctrl-only table; it goes
     * straight to the default mapper. Shift+Alt is handled only by the Shift table.
     */
    override fun commandFor(keyEvent: KeyEvent): KeyCommand? {
        return (if (keyEvent.isShiftPressed && keyEvent.isCtrlPressed) {
            val code = KeyCodes.keyOf(keyEvent.keyCode)
            when {
                Keys.matches(code, Keys.ARROW_LEFT) -> KeyCommand.SELECT_LEFT_WORD
                Keys.matches(code, Keys.ARROW_RIGHT) -> KeyCommand.SELECT_RIGHT_WORD
                Keys.matches(code, Keys.ARROW_UP) -> KeyCommand.SELECT_PREV_PARAGRAPH
                Keys.matches(code, Keys.ARROW_DOWN) -> KeyCommand.SELECT_NEXT_PARAGRAPH
                else -> null
            }
        } else if (keyEvent.isCtrlPressed) {
            val code = KeyCodes.keyOf(keyEvent.keyCode)
            when {
                Keys.matches(code, Keys.ARROW_LEFT) -> KeyCommand.LEFT_WORD
                Keys.matches(code, Keys.ARROW_RIGHT) -> KeyCommand.RIGHT_WORD
                Keys.matches(code, Keys.ARROW_UP) -> KeyCommand.PREV_PARAGRAPH
                Keys.matches(code, Keys.ARROW_DOWN) -> KeyCommand.NEXT_PARAGRAPH
                Keys.matches(code, Keys.KEY_H) -> KeyCommand.DELETE_PREV_CHAR
                Keys.matches(code, Keys.DELETE) -> KeyCommand.DELETE_NEXT_WORD
                Keys.matches(code, Keys.BACKSPACE) -> KeyCommand.DELETE_PREV_WORD
                Keys.matches(code, Keys.BACKSLASH) -> KeyCommand.DESELECT
                else -> null
            }
        } else if (keyEvent.isShiftPressed) {
            val code = KeyCodes.keyOf(keyEvent.keyCode)
            when {
                Keys.matches(code, Keys.MOVE_HOME) -> KeyCommand.SELECT_LINE_START
                Keys.matches(code, Keys.MOVE_END) -> KeyCommand.SELECT_LINE_END
                else -> null
            }
        } else if (keyEvent.isAltPressed) {
            val code = KeyCodes.keyOf(keyEvent.keyCode)
            when {
                Keys.matches(code, Keys.BACKSPACE) -> KeyCommand.DELETE_FROM_LINE_START
                Keys.matches(code, Keys.DELETE) -> KeyCommand.DELETE_TO_LINE_END
                else -> null
            }
        } else {
            // Any combination with no match here, including no modifiers, is resolved by the
            // wrapped default mapper.
            null
        }) ?: (this.delegate as DefaultKeyMapper).commandFor(keyEvent)
    }

    override fun setListener(listener: ItemWrapper, executor: Executor) {
        // The listener is bridged so the delegate receives a callback that refers back to this
        // wrapper.
        val bridge = ListenerBridge(23, this, listener)
        (this.delegate as N1_2).g(bridge, executor)
    }

    override fun getHeight(): Int {
        return (this.delegate as N1_2).getHeight()
    }

    override fun getSurface(): Surface? {
        return (this.delegate as N1_2).getSurface()
    }

    override fun getWidth(): Int {
        return (this.delegate as N1_2).getWidth()
    }

    override fun flags(): Int {
        return (this.delegate as ContentInfo).flags
    }

    override fun contentInfo(): ContentInfo {
        return (this.delegate as ContentInfo)
    }

    override fun source(): Int {
        return (this.delegate as ContentInfo).source
    }

    override fun capacity(): Int {
        return (this.delegate as N1_2).k()
    }

    override fun acquireNext(): ImageFrame? {
        return wrapFrame((this.delegate as N1_2).l())
    }

    /**
     * Forwards the flow's outcome to the activity's result receiver, adds error details to the
     * extras on a non-OK result, and always finishes the activity.
     */
    override fun onResult(result: Any?) {
        val outcome = result as ActivityOutcome
        val activity = (this.delegate as ProxyBillingActivityV2)
        val intent: Intent? = outcome.data
        var extras: Bundle? = intent?.extras

        // Check if there was an error result.
        val code = outcome.resultCode
        // -1 is Activity.RESULT_OK; any other code, including cancel, adds the error extras,
        // creating a Bundle when the intent had none.
        if (code != -1) {
            if (extras == null) {
                extras = Bundle()
            }
            v_2.h(
                "ProxyBillingActivityV2",
                "External offer flow finished with resultCode: $code"
            )
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134)
            extras.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: $code"
            )
        }
        val responseCode = v_2.e("ProxyBillingActivityV2", intent).a
        val receiver: ResultReceiver? = activity.H0
        // With no receiver the result is dropped, but the activity still finishes below.
        if (receiver != null) {
            receiver.send(responseCode, extras)
        } else {
            v_2.h(
                "ProxyBillingActivityV2",
                "External offer flow result receiver is null"
            )
        }
        if (responseCode != 0) {
            v_2.h(
                "ProxyBillingActivityV2",
                "External offer flow finished with billing responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    /**
     * Invokes the wrapped function on the model's extra store; null means no limit on labels, and
     * a negative result throws.
     */
    fun labelCount(context: ChartContext): Int? {
        val extras = context.model().extraStore
        val count = (this.delegate as (Any?) -> Any?).invoke(extras) as Int?
        if (count != null && count < 0) {
            throw IllegalArgumentException("`count` must return a nonnegative value.")
        }
        return count
    }

    override fun onComplete(task: PendingTask) {
        (this.delegate as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Throwable) {
        (this.delegate as CloseableFrame).close()
    }

    override fun onSuccess(result: Any?) {
        (result as Void?)
    }

    fun extras(): Bundle? {
        return (this.delegate as ViewStructure).extras
    }

    /**
     * Builds axis label values for one axis position. When the range lies on one side of zero,
     * labels step from the minimum; when it crosses zero, labels start at 0 and go out both ways.
     * The list is not sorted: in the crossing case it holds 0, then the positive values, then the
     * negative ones.
     */
    fun labelValues(context: ChartContext, axisHeight: Float, labelHeight: Float, position: AxisPosition): List<Double> {
        val range = context.ranges().rangeFor(position)
        val values = ArrayList<Double>()
        // A product of zero or more means both ends share a sign or one of them is zero; e.g. min
        // 0, max 100 takes this branch.
        if (range.minY * range.maxY >= 0.0) {
            // Range lies on one side of zero: labels start at the minimum and step evenly.
            val count = labelCount(context)
            // A count of 0 yields an empty list and a count of 1 yields only the minimum.
            if (count == null || count != 0) {
                val bounds = context.ranges().rangeFor(position)
                values.add(bounds.minY)
                if (count == null || count != 1) {
                    // Zero label height gives just the two ends, which also avoids dividing by
                    // zero below.
                    if (labelHeight == 0.0f) {
                        values.add(bounds.maxY)
                    } else {
                        // For example, height 200 and label height 40 give 5 steps; if length()
                        // returns 100 for min 0 and max 100, the step is 20 and labels are 0, 20,
                        // 40, 60, 80, 100. A count of 4 caps steps at 3, so count bounds the
                        // total. If steps is 0, the loop adds nothing and only the minimum
                        // remains.
                        var steps = (axisHeight / labelHeight).toInt()
                        if (count != null) {
                            val maxSteps = count - 1
                            if (steps > maxSteps) {
                                steps = maxSteps
                            }
                        }
                        val step = bounds.length() / steps
                        var index = 0
                        while (index < steps) {
                            val start = bounds.minY
                            index++
                            values.add(index * step + start)
                        }
                    }
                }
            }
        } else {
            // Range crosses zero: labels go out from zero in both directions.
            val count = labelCount(context)
            if (count == null || count != 0) {
                values.add(0.0)
                if (count == null || count != 1) {
                    val bounds = context.ranges().rangeFor(position)
                    if (labelHeight == 0.0f) {
                        values.add(bounds.minY)
                        values.add(bounds.maxY)
                    } else {
                        // Splits the axis height by the share of the range on each side of zero,
                        // then fits as many labels per side as label height allows, capped in
                        // proportion to count.
                        val height = axisHeight.toDouble()
                        val positiveHeight = bounds.maxY / bounds.length() * height
                        val negativeHeight = -bounds.minY / bounds.length() * height
                        val maxPositive: Double? = if (count != null) (count - 1) * positiveHeight / height else null
                        val maxNegative: Double? = if (count != null) (count - 1) * negativeHeight / height else null
                        val step = labelHeight.toDouble()
                        val positiveFit = positiveHeight / step
                        val negativeFit = negativeHeight / step
                        var positiveCount = (if (maxPositive != null) positiveFit.coerceAtMost(maxPositive) else positiveFit).toInt()
                        var negativeCount = (if (maxNegative != null) negativeFit.coerceAtMost(maxNegative) else negativeFit).toInt()
                        // Adds at most one extra label, only while under count, to a side with a
                        // full label's room left, preferring the less dense side. For example,
                        // with min -50, max 150, length 200, height 200, label height 40 and count
                        // 4: the fits are 3.75 and 1.25, the caps are 2.25 and 0.75, so the counts
                        // start at 2 and 0. The positive side is denser, so the negative side
                        // gains one, giving 0, 75, 150, -50.
                        if (count == null || positiveCount + negativeCount + 1 < count) {
                            val positiveUsed = positiveCount.toDouble()
                            val negativeUsed = negativeCount.toDouble()
                            // Compares labels per unit of height on each side; a tie favors the
                            // positive side.
                            val preferPositive = positiveUsed / positiveHeight <= negativeUsed / negativeHeight
                            val positiveRoom = positiveFit - positiveUsed >= 1.0
                            val negativeRoom = negativeFit - negativeUsed >= 1.0
                            if (positiveRoom && (preferPositive || !negativeRoom)) {
                                positiveCount++
                            } else if (negativeRoom) {
                                negativeCount++
                            }
                        }
                        // Positive labels divide maxY evenly, so the last one lands exactly on
                        // maxY; the negative loop mirrors this toward minY.
                        if (positiveCount != 0) {
                            val positiveStep = bounds.maxY / positiveCount
                            var index = 0
                            while (index < positiveCount) {
                                index++
                                values.add(index * positiveStep)
                            }
                        }
                        if (negativeCount != 0) {
                            val negativeStep = bounds.minY / negativeCount
                            var index = 0
                            while (index < negativeCount) {
                                index++
                                values.add(index * negativeStep)
                            }
                        }
                    }
                }
            }
        }
        return values
    }

    /**
     * Only ordinals 1 and 2 are accepted, picking the prepend or the append flow; any other load
     * kind throws.
     */
    fun hintsFor(status: LoadKind): HintStream {
        val ordinal = status.ordinal
        val state = this.delegate as HintHandlerState
        val hints: HintStream
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw IllegalArgumentException("invalid load type for hints")
            }
            hints = (state.appendHints as HintFlow).flow
        } else {
            hints = (state.prependHints as HintFlow).flow
        }
        return hints
    }

    override fun responseType(): Type {
        return this.delegate as Type
    }

    /**
     * True unless the wrapped count function returns exactly 0.
     */
    fun hasLabels(context: ChartDrawingContext): Boolean {
        val count = labelCount(context)
        return count == null || count != 0
    }

    fun measureCompanion(scope: LayoutScope, measurable: MeasurableItem, constraints: Long): MeasureOutcome {
        return (this.delegate as CompanionPreset).measureLayout(scope, measurable, constraints)
    }

    /**
     * Copies the wrapped list before handing it on, so later changes to the delegate list do not
     * reach the result.
     */
    override fun then(task: PendingTask): Any? {
        val items = ArrayList<Any?>()
        items.addAll(this.delegate as List<Any?>)
        return O1.a0(items)
    }

    /**
     * Only kind 16 prints its ContentInfo; other kinds use the default identity string.
     */
    override fun toString(): String {
        return when (this.kind) {
            16 -> "ContentInfoCompat{${this.delegate as ContentInfo}}"
            else -> super.toString()
        }
    }

    fun measureNode(scope: NodeScope, measurable: MeasurableItem, constraints: Long): MeasureOutcome {
        return (this.delegate as MeasurePolicyNode).measureNode(scope, measurable, constraints)
    }

    /**
     * Pairs the request with its items in one event and offers it to the wrapped channel.
     */
    fun dispatchHook(hookRequest: HookRequest, items: List<*>) {
        val event = HookEvent(hookRequest, items)
        (this.delegate as EventChannel).offer(event)
    }

    /**
     * Only runs when automatic events are enabled; a JSONException while building properties drops
     * the event without error.
     */
    fun reportCrash(tracker: EventTracker) {
        if (tracker.trackAutomaticEvents) {
            try {
                val properties = JSONObject()
                properties.put("\$ae_crashed_reason", (this.delegate as Throwable).toString())
                tracker.track("\$ae_crashed", properties, true)
            } catch (jSONException: JSONException) {
            }
        }
    }

    fun setClassName(className: String?) {
        (this.delegate as ViewStructure).setClassName(className)
    }

    fun setContentDescription(contentDescription: String?) {
        (this.delegate as ViewStructure).setContentDescription(contentDescription)
    }

    companion object {

        @JvmStatic
        fun wrapFrame(frame: ImageFrame?): SizedImageFrame? {
            if (frame == null) {
                return null
            }
            val emptyTags = TagSet.EMPTY
            return SizedImageFrame(
                frame,
                Size(frame.getWidth(), frame.getHeight()),
                FrameInfo(CaptureResultInfo(null, emptyTags, frame.imageDetails().tagBundle()))
            )
        }

        @JvmStatic
        fun collectionItem(rowIndex: Int, rowSpan: Int, selected: Boolean, columnIndex: Int, columnSpan: Int): DelegatingWrapper {
            val collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex,
                rowSpan,
                columnIndex,
                columnSpan,
                false,
                selected
            )
            return DelegatingWrapper(collectionItemInfo, 17)
        }
    }
}
