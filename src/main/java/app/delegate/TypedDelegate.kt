/*
 * Packs many unrelated behaviours into one class, where the kind number set by each constructor
 * decides what delegate holds and so which methods can be called without a cast failure. Animation
 * constructors build springs, arc segments or a fling model, and the spring, interpolation and
 * fling methods read them back. The queue constructor (kind 23) feeds resumeAllRequests and
 * cancelAll, while the file, settings and startup methods drive crash-report settings loading and
 * sending. renderChild draws stack children through a compose-style context, and onEvent turns
 * analytics bundles into breadcrumbs once setBreadcrumbReceiver has stored a receiver.
 */
package app.delegate

import ai.x.grom.main.GrokActivity
import analytics.EventSinkImpl
import android.content.ComponentName
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import androidx.datastore.core.CorruptionException
import animation.AnimVector
import animation.ArcSegment
import animation.FloatDecaySpec
import animation.FloatSpec
import animation.FloatSpring
import animation.VectorSpec
import breadcrumbs.AppEventLogger
import breadcrumbs.BreadcrumbProvider
import checks.StateChecks
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import com.google.firebase.messaging.s_2
import composition.LambdaHolders
import composition.RestartLambda
import config.SettingsProvider
import content.ChildContentLambda
import coroutines.CancellableCall
import corruption.CorruptionHandler
import crashlytics.Awaits
import crashlytics.BreadcrumbReceiver
import crashlytics.BreadcrumbTask
import crashlytics.CallableAdapter
import crashlytics.CrashController
import crashlytics.IoUtils
import crashlytics.UncaughtHandlerCallable
import defaults.DefaultsHelper
import errors.ErrorHelpers
import app.dispatch2.ViewFactory
import factory.ViewSpec
import helpers.MultiHelper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import json.JsonEncoderConfig
import json.JsonValueWriter
import kotlin.jvm.functions.Function1
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.sign
import layout.SizeModifiers
import loader.Loader
import loading.FixedState
import loading.LoadCallback
import longlist.LongArrayList
import longlist.MutableLongArrayList
import modifier.Modifiers
import org.json.JSONException
import org.json.JSONObject
import receivers.EventListener
import request.PendingRequest
import route.ActionRoute
import route.EmptyRoute
import route.Route
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ValueFactories
import runtime.ValueState
import settings.Settings
import settings.SettingsTransform
import shared.SharedHost
import stack.StackChild
import stack.ViewBuilder
import stackui.StackChildContent
import stackui.StackScope
import startup.StartupContext
import storage.FileStore
import tasks.TaskContinuation
import tasks.TaskHandle
import threads.ThreadChecks
import transition.FlingConstants
import transition.FlingDefaults
import transition.FlingModel
import transition.SplineMath
import transition.TransitionHost
import units.ScreenDensity
import vector.ObjectVector
import views.ViewHandle
import runtime.endGroup
import runtime.startGroup
import runtime.isSkipping
import runtime.skipToEnd

class TypedDelegate : ViewFactory, BreadcrumbProvider, EventListener, AppEventLogger, CorruptionHandler,
    TaskContinuation, FloatDecaySpec, VectorSpec, StackChildContent {

    /**
     * Tag fixed at construction; renderChild and getChildAt branch on it, and every other method
     * assumes delegate already holds the matching type.
     */
    @JvmField
    val kind: Int

    /**
     * Single slot for the per-kind backing object; it stays mutable so setBreadcrumbReceiver can
     * replace it after construction.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Kind 15 holds one spring with a fixed visibility threshold of 0.01, which getChildAt returns
     * for every index.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 15
        delegate = FloatSpring(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Builds the kind 14 per-dimension springs when a threshold vector is given, otherwise the
     * kind 15 single spring, and keeps that spec inside the s_2 wrapper used by the duration,
     * interpolation and velocity overrides.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) {
        kind = 17
        val spec = if (visibilityThreshold != null) {
            TypedDelegate(visibilityThreshold, dampingRatio, stiffness)
        } else {
            TypedDelegate(dampingRatio, stiffness)
        }
        delegate = s_2(spec)
    }

    /**
     * Kind 10 makes an access-ordered map (third argument true), kind 23 a request queue with room
     * for 16 entries, and any unlisted kind falls back to an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            2 -> AtomicInteger(0)
            3 -> ViewBuilder()
            10 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            23 -> ObjectVector(arrayOfNulls<PendingRequest>(16), 0)
            else -> HashSet<Any?>()
        }
    }

    /**
     * Leaves delegate null, so onEvent ignores events until setBreadcrumbReceiver stores a
     * receiver.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(host: TransitionHost) {
        kind = 26
        delegate = host
    }

    /**
     * One spring per dimension, each using that dimension's own visibility threshold; getChildAt
     * picks one by index.
     */
    constructor(visibilityThreshold: AnimVector, dampingRatio: Float, stiffness: Float) {
        kind = 14
        delegate = Array(visibilityThreshold.size()) { i ->
            FloatSpring(dampingRatio, stiffness, visibilityThreshold.get(i))
        }
    }

    constructor(store: FileStore) {
        kind = 21
        // The settings cache file read by readCachedSettings sits directly in the store's files
        // directory.
        delegate = File(store.filesDir as File, "com.crashlytics.settings.json")
    }

    constructor(density: ScreenDensity) {
        kind = 12
        delegate = FlingModel(FlingDefaults.friction, density)
    }

    constructor(first: ComponentName, second: ComponentName, third: ComponentName, fourth: ComponentName) {
        kind = 25
        delegate = second
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(subtract: Boolean) {
        kind = 9
        delegate = AtomicBoolean(subtract)
    }

    /**
     * Builds one row of arc segments for each interval between consecutive time points, so 3 time
     * points give 2 rows and y must hold one value array per time point.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, y: Array<FloatArray>) {
        kind = 13
        val count = timePoints.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(count)
        var lastMode = 1
        var mode = 1
        for (i in 0 until count) {
            // Codes 1 and 2 set the mode and remember it, 0, 4 and 5 set modes 3, 4 and 5 without
            // touching the remembered one, and any other code keeps the previous interval's mode.
            when (arcModes[i]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                // Starting from the remembered 1, codes [3, 3, 1] yield modes 2, 1, 1.
                3 -> {
                    // flips between the two start modes
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val from = y[i]
            val to = y[i + 1]
            val startTime = timePoints[i]
            val endTime = timePoints[i + 1]
            // Values are taken in pairs, so a 4-value row gives 2 segments built from elements
            // (0,1) and (2,3) of both endpoint rows.
            val segmentCount = from.size / 2 + from.size % 2
            val segments = arrayOfNulls<ArcSegment>(segmentCount)
            for (j in 0 until segmentCount) {
                val k = j * 2
                segments[j] = ArcSegment(mode, startTime, endTime, from[k], from[k + 1], to[k], to[k + 1])
            }
            arcs[i] = segments
        }
        delegate = arcs
    }

    /**
     * A null array yields an empty list with capacity 16; otherwise a copy of the values is
     * appended at the list's current end.
     */
    constructor(values: LongArray?) {
        kind = 20
        val list: LongArrayList
        if (values != null) {
            val copy = values.copyOf(values.size)
            list = MutableLongArrayList(copy.size)
            val index = list.size
            if (index < 0) {
                ErrorHelpers.raise("")
            }
            if (copy.size != 0) {
                val newSize = copy.size + index
                val content = list.content
                // Grows to at least 1.5 times the old capacity, so a capacity of 4 needing 5 slots
                // becomes 6.
                if (content.size < newSize) {
                    list.content = content.copyOf(max(newSize, content.size * 3 / 2))
                }
                val target = list.content
                val oldSize = list.size
                if (index != oldSize) {
                    n2_2.i0(target, target, copy.size + index, index, oldSize)
                }
                n2_2.i0(copy, target, index, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = MutableLongArrayList(16)
        }
        delegate = list
    }

    /**
     * Requires the kind 23 queue; every queued request is resumed with success in index order, and
     * then the queue is emptied.
     */
    fun resumeAllRequests() {
        val queue = delegate as ObjectVector

        val range = kotlin.ranges.a_2.g0(0, queue.size)
        val first = range.first
        val last = range.last

        // An empty range (first greater than last) resumes nothing, but the queue is still cleared
        // below.
        if (first <= last) {
            var i = first
            while (true) {
                (queue.content[i] as PendingRequest).continuation.resumeWith(Result.success(
                    Unit))
                if (i == last) break
                i++
            }
        }
        queue.clear()
    }

    override fun hasPending(): Boolean {
        delegate as s_2
        return false
    }

    override fun computeDuration(idle: AnimVector, v: AnimVector, a: AnimVector): Long =
        (delegate as s_2).b(idle, v, a)

    /**
     * Kind 18 renders a route through the host activity, and every other kind hosts the child
     * inside the stored transition host; both wrap the work in a group and store a restart lambda
     * with the original steering flags.
     */
    override fun renderChild(scope: StackScope, span: StackChild, executor: ComposeContext, steering: Int) {
        when (kind) {
            18 -> {
                val ctx = executor as ComposeContextImpl
                ctx.startGroup(1049734301)
                var bits = steering
                // Each two-bit field of steering that the caller left at zero is filled in here,
                // with the higher value meaning the argument changed and the lower value meaning
                // it did not.
                if ((steering and 48) == 0) bits =
                    bits or if (ctx.changedInstance(span)) 32 else 16
                if ((steering and 384) == 0) bits =
                    bits or if (ctx.changed(this)) 256 else 128
                // Skips only when span and this are both unchanged (16 + 128 = 144) and the low
                // bit is clear; e.g. steering 0 with nothing changed gives 144 and skips if the
                // context allows it.
                if ((bits and 145) != 144 || !ctx.isSkipping()) {
                    when (val route = span.instance as Route) {
                        is EmptyRoute -> {}
                        is ActionRoute -> {
                            val hostActivity = delegate as GrokActivity
                            hostActivity.RouteContent(route.cancel, route.next, route.handle,
                                hostActivity.services.get(),
                                SizeModifiers.fillSize(Modifiers.empty, 1f), ctx, 24576)
                        }
                    }
                } else {
                    ctx.skipToEnd()
                }
                ctx.endGroup()?.updateBlock = RestartLambda(this, scope, span, steering, 1)
            }
            else -> {
                val ctx = executor as ComposeContextImpl
                ctx.startGroup(1837121052)
                var bits = steering
                // This branch also tracks scope, so the no-change pattern is 2 + 16 + 128 = 146.
                if ((steering and 6) == 0) bits =
                    bits or if (ctx.changed(scope)) 4 else 2
                if ((steering and 48) == 0) bits =
                    bits or if (ctx.changedInstance(span)) 32 else 16
                if ((steering and 384) == 0) bits =
                    bits or if (ctx.changed(this)) 256 else 128
                if ((bits and 147) != 146 || !ctx.isSkipping()) {
                    val content = LambdaHolders.rememberLambda(-1446763984, ChildContentLambda(span), ctx)
                    // Shifting left by 3 and masking with 112 moves scope's change field into the
                    // second slot of the host's flags, which are then combined with 384.
                    SharedHost.Host(delegate as TransitionHost, scope, content, ctx,
                        bits shl 3 and 112 or 384)
                } else {
                    ctx.skipToEnd()
                }
                ctx.endGroup()?.updateBlock = RestartLambda(this, scope, span, steering, 7)
            }
        }
    }

    override fun handleCorruption(e: CorruptionException): Any? =
        (delegate as Function1<CorruptionException, Any?>).invoke(e)

    override fun interpolate(durationNanos: Long, idle: AnimVector, v: AnimVector, a: AnimVector): AnimVector =
        (delegate as s_2).e(durationNanos, idle, v, a)

    override fun getStartVelocity(): Float = 0f

    override fun interpolateVelocity(durationNanos: Long, idle: AnimVector, start: AnimVector, end: AnimVector): AnimVector =
        (delegate as s_2).g(durationNanos, idle, start, end)

    /**
     * Integer division truncates to whole milliseconds before the fling position is evaluated,
     * then the start value is added.
     */
    override fun getValueAt(initialValue: Float, initialVelocity: Float, timeNanos: Long): Float {
        val tMs = timeNanos / 1_000_000L
        return initialValue + (delegate as FlingModel).flingInfo(initialVelocity).position(tMs)
    }

    override fun createView(context: ViewSpec): ViewHandle =
        (delegate as ViewBuilder).build(context)

    /**
     * A missing receiver drops the event quietly, and a JSON failure logs a warning and drops only
     * that event.
     */
    override fun onEvent(params: Bundle, name: String) {
        val receiver = delegate as BreadcrumbReceiver?
        if (receiver != null) {
            try {
                val breadcrumb = "\$A\$:" + buildEventJson(params, name)
                val core = receiver.core
                // The breadcrumb carries the milliseconds since the core's start time and is
                // recorded on the common worker, not on the caller's thread.
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.commonWorker.submit(BreadcrumbTask(core, elapsed, breadcrumb))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Duration in milliseconds is 1000 times exp(spline deceleration divided by (rate minus 1)),
     * then scaled by 1,000,000 to nanoseconds.
     */
    override fun computeDurationNanos(velocity: Float): Long {
        val bridge = delegate as FlingModel
        val deceleration = FlingConstants.decelerationRate
        val friction = SplineMath.deceleration(velocity, bridge.friction * bridge.physicalCoefficient) / (deceleration - 1.0)
        val displacement = (exp(friction) * 1000.0).toLong()
        return displacement * 1_000_000L
    }

    /**
     * Total travel is friction times coefficient times exp(rate / (rate minus 1) times spline
     * deceleration), given the sign of the velocity and added to the start value.
     */
    override fun getPositionAt(initialValue: Float, initialVelocity: Float): Float {
        val bridge = delegate as FlingModel
        val friction = bridge.friction
        val coefficient = bridge.physicalCoefficient
        val splineDeceleration = SplineMath.deceleration(initialVelocity, friction * coefficient)
        val deceleration = FlingConstants.decelerationRate
        val displacement = (exp(deceleration / (deceleration - 1.0) * splineDeceleration) * (friction * coefficient)).toFloat()
        return sign(initialVelocity) * displacement + initialValue
    }

    override fun computeVelocity(initialVelocity: AnimVector, idle: AnimVector, a: AnimVector): AnimVector =
        (delegate as s_2).n(initialVelocity, idle, a)

    override fun getValueAtTime(timeNanos: Long, velocity: Float): Float {
        val tMs = timeNanos / 1_000_000L
        return (delegate as FlingModel).flingInfo(velocity).velocity(tMs)
    }

    override fun logAppException(subscription: Bundle) {
        (delegate as EventSinkImpl).logEvent(subscription, "clx", "_ae")
    }

    /**
     * Replaces whatever delegate held before, so after this call only onEvent should use the
     * instance.
     */
    override fun setBreadcrumbReceiver(dispatcher: BreadcrumbReceiver) {
        delegate = dispatcher
        if (false) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Continuations are copied into an array first, so cancellations that change the queue do not
     * disturb the loop; the queue must be empty afterwards or the state check fails.
     */
    fun cancelAll(e: CancellationException) {
        val queue = delegate as ObjectVector
        val pending = queue.size
        val obj = arrayOfNulls<CancellableCall>(pending)
        for (i in 0..<pending) obj[i] = (queue.content[i] as PendingRequest).continuation
        for (j in obj.indices) obj[j]!!.cancel(e)
        if (queue.size != 0) {
            StateChecks.fail("uncancelled requests present")
        }
    }

    /**
     * An IOException is swallowed, so the result is whatever reached the writer before the
     * failure, possibly an empty string.
     */
    fun serialize(value: Any?): String {
        val sink = StringWriter()
        try {
            with(delegate as JsonEncoderConfig) {
                val sinkWriter = JsonValueWriter(sink, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues)
                sinkWriter.add(value)
                sinkWriter.finish()
                sinkWriter.writer.flush()
            }
        } catch (_: IOException) {
        }
        return sink.toString()
    }

    /**
     * With settings present, the controller is prepared before cached reports are sent on the
     * common worker, and reportsSent is completed afterwards.
     */
    override fun then(target: Any?): TaskHandle {
        if (target as Settings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return O1.a0(null)
        } else {
            val a = delegate as StartupContext
            CrashController.prepare(a.controller as CrashController)
            with(a.controller as CrashController) {
                reportManager.sendReports(null, workers.commonWorker)
                reportsSent.complete(null)
            }
            return O1.a0(null)
        }
    }

    /**
     * Kind 15 returns the same spring for any index, kind 14 indexes its array (an out-of-range
     * index throws), and other kinds must store a FloatSpec themselves.
     */
    fun getChildAt(index: Int): FloatSpec = when (kind) {
        15 -> delegate as FloatSpring
        14 -> {
            val arr = delegate as Array<FloatSpring>
            arr[index]
        }
        else -> delegate as FloatSpec
    }

    /**
     * A load state of 1 gives a fixed true; any other state gives a mutable false that the
     * registered callback receives together with this instance.
     */
    fun requestPermission(): ValueState {
        val env = Loader.get()
        val capability = env.loadState()
        return if (capability == 1) {
            FixedState(true)
        } else {
            ValueFactories.mutableValueOf(false).also {
                env.registerCallback(LoadCallback(it, this))
            }
        }
    }

    fun notifyVisibilityChanged(view: View, virtualId: Int, visible: Boolean) {
        (delegate as AutofillManager).notifyViewVisibilityChanged(view, virtualId, visible)
    }

    /**
     * Holding the controller's lock makes concurrent uncaught exceptions be handled one at a time.
     */
    fun handleUncaughtException(settings: SettingsProvider, thread: Thread, e: Throwable) {
        val manager = delegate as CrashController
        synchronized(manager) {
            val message = "Handling uncaught exception \"$e\" from thread ${thread.name}"
            if (false) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.verify()
            val now = System.currentTimeMillis()
            val worker = manager.workers.commonWorker
            val task = UncaughtHandlerCallable(manager, now, e, thread, settings)
            // Chaining onto the worker's tail under its lock puts the new task after everything
            // already queued, and storing it as the tail keeps later tasks behind it.
            val previous = synchronized(worker.lock) {
                worker.tail.continueWith(worker.executor, CallableAdapter(task, 1))
                    .also { worker.tail = it }
            }
            // Blocks until the handling task finishes; a timeout or any other failure is logged
            // instead of rethrown, so the caller carries on.
            try {
                Awaits.await(previous)
            } catch (_: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (error: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", error)
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(root: JSONObject): Settings {
        val version = root.getInt("settings_version")
        // Only version 3 gets the MultiHelper transform; any other version logs an error and
        // parses with DefaultsHelper.
        val strategy: SettingsTransform = if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.", null)
            DefaultsHelper(14)
        } else {
            MultiHelper(15)
        }
        return strategy.parse(delegate as MultiHelper, root)
    }

    /**
     * Returns null when the file is missing or when reading or parsing fails, logging the failure;
     * the stream is closed in every case.
     */
    fun readCachedSettings(): JSONObject? {
        if (false)
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        var stream: FileInputStream? = null
        try {
            val file = delegate as File
            if (!file.exists()) {
                if (false)
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                return null
            }
            stream = FileInputStream(file)
            val json = JSONObject(IoUtils.readFully(stream))
            return json
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            IoUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
        return null
    }

    companion object {
        /**
         * Volatile, so a reference written on one thread is seen by others without extra locking.
         */
        @Volatile
        @JvmField
        var sharedInstance: TypedDelegate? = null

        /**
         * Bundle {a=1} with scope "x" becomes {"name":"x","parameters":{"a":1}}; each bundle key
         * becomes a parameter entry.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(data: Bundle, scope: String): String {
            val parameters = JSONObject()
            for (key in data.keySet()) parameters.put(key, data[key])
            return JSONObject().apply {
                put("name", scope)
                put("parameters", parameters)
            }.toString()
        }
    }
}
