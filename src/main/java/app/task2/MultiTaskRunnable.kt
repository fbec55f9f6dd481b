/*
 * Dispatches one deferred action per instance. The constructor stores three untyped arguments and
 * a case number, and run casts the arguments to the types that case expects and then carries it
 * out. The cases cover completing a ResultCompleter from a supplier unless a cancel flag is set,
 * reporting finished work to a WorkProcessor's listeners, starting camera focus-and-metering and
 * zoom changes, looking up work specs by name, delivering HTTP results, wrapping performance
 * metrics and logging personalization assignments; other cases forward to static helpers. A wrong
 * argument order for a case only fails, with ClassCastException, when run executes. Any case
 * number not matched, negatives included, runs the personalization branch.
 */
package app.task2

import analytics.EventLogger
import analytics.EventLoggerImpl
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.os.Bundle
import android.util.Rational
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.fragment.app.J0_2
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import callbacks.OutputHandler
import camconfig.MutableOptions
import camconfig.OptionPriority
import camconfig.OptionsSnapshot
import camera.CameraController
import camera.CameraRequest
import camera.ChatApi
import camera.EmptyCaptureCallback
import camera.FocusResultListener
import camera.FocusTimeoutTask
import camera.PresetId
import camera.ZoomController
import camera.ZoomStateHolder
import capture.CaptureBuilder
import captureopts.CaptureOptions
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import focus.MeteringAction
import futures.CompleterFuture
import futures.ResultCompleter
import http.HttpCall
import app.network.call.Response2
import app.network.call.ResponseCallback
import inject.ValueProvider
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import livekit.org.webrtc.EglRenderer
import livekit.org.webrtc.VideoFileRenderer
import livekit.org.webrtc.VideoFrame
import media.AsyncTransform
import media.InputFuture
import media.OutputFuture
import app.util3.MiscUtilsKt
import perfproto.AppProcessState
import perftransport.MetricDispatcher
import personalize.Personalizer
import remoteconfig.ConfigSnapshot
import requests.RequestTracker
import roomquery.BoundQuery
import roomutil.QueryUtils
import runmode.RunMode
import runstate.EntrySink
import runstate.RunState
import tasks.TaskSignal
import textactions.ActionCallbackAdapter
import textactions.ActionHandler
import textactions.ActionModeHost
import app.compose4.EventChannelHolder
import workimpl.ErrorState
import workimpl.StartToken
import workimpl.WorkExecutionListener
import workimpl.WorkProcessor
import workimpl.WorkRunner
import app.billing.events.LambdaTwentyThree
import app.billing.events.TaskQueue
import workspecs.toSnapshot
import zoom.ZoomSnapshot
import java.util.Collections
import java.util.HashSet

// Runs one of several deferred actions; caseIndex selects the action and its three arguments
class MultiTaskRunnable : Runnable {
    /**
     * Selects the branch in run; it is set once in a constructor and never changes afterwards.
     */
    val caseIndex: Int
    /**
     * The type and meaning of primary, secondary and tertiary depend entirely on caseIndex;
     * nothing checks them until run casts them.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?


    constructor(arg0: Any?, arg1: Any?, arg2: Any?, caseIndex: Int) {
        // Arguments are stored in call order, so arg0 becomes primary; the caller must order them
        // to match the casts of the chosen case.
        this.caseIndex = caseIndex
        this.primary = arg0
        this.secondary = arg1
        this.tertiary = arg2
    }

    /**
     * Shortcut for the cancellable-supplier case: caseIndex is fixed to 1, so run reads cancelled
     * as primary, completer as secondary and calcVal as tertiary.
     */
    constructor(cancelled: AtomicBoolean, completer: ResultCompleter, calcVal: () -> Any?) {
        this.caseIndex = 1
        this.primary = cancelled
        this.secondary = completer
        this.tertiary = calcVal
    }

    override fun run() {
        val tertiary = this.tertiary
        val secondary = this.secondary
        val primary = this.primary
        when (this.caseIndex) {
            0 -> {
                primary as AtomicBoolean
                val calcVal = tertiary as Function0<*>
                val completer = secondary as ResultCompleter
                // If the flag is already set when this runs, calcVal is never called and the
                // completer is left as it is.
                if (!primary.get()) {
                    try {
                        // Any value from calcVal, null included, completes normally; any Throwable
                        // it throws, errors included, goes to setException instead of escaping
                        // run.
                        completer.set(calcVal())
                    } catch (th: Throwable) {
                        completer.setException(th)
                    }
                }
            }
            1 -> {
                primary as AtomicBoolean
                val completer = secondary as ResultCompleter
                val calcVal = tertiary as Function0<*>
                // Same steps as case 0, reached through the three-argument constructor.
                if (!primary.get()) {
                    try {
                        completer.set(calcVal())
                    } catch (th2: Throwable) {
                        completer.setException(th2)
                    }
                }
            }
            2 -> {
                primary as WorkProcessor
                val future = secondary as CompleterFuture
                val job = tertiary as WorkRunner
                // Starts as true, so an interrupted wait or a failed future still reports
                // reschedule = true to the listeners.
                var reschedule = true
                try {
                    // Blocks this thread until the runner's future is done; its Boolean result
                    // becomes the reschedule flag.
                    reschedule = future.delegate.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e2: ExecutionException) {
                }
                // The lookup, the conditional removal and the listener loop all run under the
                // processor's lock, so other holders of that lock see them as one step.
                synchronized(primary.lock) {
                    val workSpec = job.workSpec.toSnapshot()
                    val workSpecId = workSpec.workSpecId
                    val runnableWork = primary.getWrapper(workSpecId)
                    // Removes the entry only if it still maps to this runner; if a different
                    // runner is registered under the same id, that one stays.
                    if (runnableWork === job) {
                        primary.removeWrapper(workSpecId)
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule)
                    // Listeners are called while the lock is held, in list order, and each
                    // receives the same snapshot and flag.
                    for (listener in primary.listeners as ArrayList<WorkExecutionListener>) {
                        listener.onExecuted(workSpec, reschedule)
                    }
                }
            }
            // Starts the work named by the token on the queue's processor, handing it the output
            // handler.
            3 -> {
                ((primary as TaskQueue).processor as WorkProcessor).startWork(secondary as StartToken, tertiary as OutputHandler)
            }
            4 -> {
                primary as ChatApi
                val completer = secondary as ResultCompleter
                val focusMeteringAction = tertiary as MeteringAction
                // An inactive camera fails the request at once and leaves all existing focus state
                // untouched.
                if (!primary.isActive) {
                    completer.setException(OperationCanceledException("Camera is not active."))
                } else {
                    // The cropped sensor region is passed to every metering-rectangle computation
                    // below.
                    val cropRegion = (primary.cameraController.zoomControl.impl as PresetId).cropSensorRegion()
                    // The preview aspect ratio is used when known; otherwise the crop region's own
                    // shape is used, e.g. a 4000 by 3000 crop gives Rational(4000, 3000).
                    val numerator = if (primary.previewAspectRatio != null) primary.previewAspectRatio else {
                        val rect1 = (primary.cameraController.zoomControl.impl as PresetId).cropSensorRegion()
                        Rational(
                            rect1.width(),
                            rect1.height()
                        )
                    }
                    // A characteristic the camera does not report reads as null and becomes 0
                    // here; the same holds for AE and AWB below.
                    var numAf =
                        primary.cameraController.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int? ?: 0
                    val afList = primary.getMeteringRectangles(
                        focusMeteringAction.afPoints as List<*>,
                        numAf,
                        numerator,
                        cropRegion,
                        1
                    )
                    val numAe =
                        primary.cameraController.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int? ?: 0
                    val aeList = primary.getMeteringRectangles(
                        focusMeteringAction.aePoints as List<*>,
                        numAe,
                        numerator,
                        cropRegion,
                        2
                    )
                    val numAwb =
                        primary.cameraController.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int? ?: 0
                    val awbList = primary.getMeteringRectangles(
                        focusMeteringAction.awbPoints as List<*>,
                        numAwb,
                        numerator,
                        cropRegion,
                        4
                    )
                    // Fails only when all three lists are empty; a single non-empty kind is enough
                    // to proceed.
                    if (afList.isEmpty() && aeList.isEmpty() && awbList.isEmpty()) {
                        completer.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    } else {
                        (primary.cameraController.sessionCallback.listeners as HashSet<Any?>).remove(primary.sessionListener)
                        // A still-pending earlier request is failed with a cancellation before the
                        // new completer replaces it, so the earlier caller receives an outcome
                        // instead of being dropped.
                        val remove = primary.focusCompleter
                        if (remove != null) {
                            remove.setException(OperationCanceledException("Cancelled by another startFocusAndMetering()"))
                            primary.focusCompleter = null
                        }
                        (primary.cameraController.sessionCallback.listeners as HashSet<Any?>).remove(null)
                        // Any auto-cancel task scheduled for the earlier request is cancelled,
                        // with interruption allowed, and its handle cleared.
                        val remove2 = primary.autoCancelHandle
                        if (remove2 != null) {
                            remove2.cancel(true)
                            primary.autoCancelHandle = null
                        }
                        // The completer is stored before the listener and timeout tasks are
                        // created, so it is in place by the time they start.
                        primary.focusCompleter = completer
                        val array = (afList as List<MeteringRectangle>).toTypedArray()
                        val array2 = (aeList as List<MeteringRectangle>).toTypedArray()
                        val array3 = (awbList as List<MeteringRectangle>).toTypedArray()
                        (primary.cameraController.sessionCallback.listeners as HashSet<Any?>).remove(primary.sessionListener)
                        val remove3 = primary.autoCancelHandle
                        if (remove3 != null) {
                            remove3.cancel(true)
                            primary.autoCancelHandle = null
                        }
                        // The previous timeout task is cancelled as well, so only the one
                        // scheduled below remains pending.
                        val remove4 = primary.timeoutHandle
                        if (remove4 != null) {
                            remove4.cancel(true)
                            primary.timeoutHandle = null
                        }
                        primary.afRects = array
                        primary.aeRects = array2
                        primary.awbRects = array3
                        val sessionUpdateId: Long
                        // With at least one AF rectangle, autofocus is started and must still
                        // report completion; with none, AF counts as complete at once.
                        if (primary.afRects.size > 0) {
                            primary.isInAfAutoMode = true
                            primary.afCompleted = false
                            val container = primary.cameraController
                            // The session config is updated first, and the id it returns is handed
                            // to FocusResultListener below, tying the listener to this update.
                            sessionUpdateId = container.updateSessionConfig()
                            // The trigger request is sent only while the camera is still active,
                            // whereas the session update above happens either way.
                            if (primary.isActive) {
                                val captureBuilder = CaptureBuilder()
                                captureBuilder.templateType = primary.templateType
                                captureBuilder.useRepeatingSurface = true
                                val builder = MutableOptions.create()
                                val mutable = CaptureOptions.optionFor(CaptureRequest.CONTROL_AF_TRIGGER)
                                val triggerStart = 1
                                // CONTROL_AF_TRIGGER set to 1 is the camera2 AF trigger start,
                                // sent as a one-off request that uses the repeating surface.
                                builder.insertOption(mutable, triggerStart)
                                val aeMode = CameraController.supportedAeMode(container.characteristics, 1)
                                builder.insertOptionWithPriority(
                                    CaptureOptions.optionFor(CaptureRequest.CONTROL_AE_MODE),
                                    OptionPriority.HIGH_PRIORITY_REQUIRED,
                                    aeMode
                                )
                                captureBuilder.addOptions(CaptureOptions(OptionsSnapshot.from(builder), 2))
                                captureBuilder.addCallback(EmptyCaptureCallback())
                                container.submitCaptureRequests(Collections.singletonList(captureBuilder.build()))
                            }
                        } else {
                            primary.isInAfAutoMode = false
                            primary.afCompleted = true
                            sessionUpdateId = primary.cameraController.updateSessionConfig()
                        }
                        // AF state is reset to 0 before the new listener starts receiving results.
                        primary.afState = 0
                        val listener = FocusResultListener(
                            primary,
                            primary.cameraController.supportedAfMode(1) == 1,
                            sessionUpdateId
                        )
                        primary.sessionListener = listener
                        primary.cameraController.addSessionListener(listener)
                        // Each request gets a new id (a counter of 3 becomes 4), and both
                        // scheduled tasks below receive this id together with the ChatApi.
                        val timeoutId = primary.focusTimeoutCounter + 1L
                        primary.focusTimeoutCounter = timeoutId
                        val timeoutTask = FocusTimeoutTask(primary, timeoutId, 0)
                        // The timeout task runs after 5000 ms on the ChatApi's scheduler; its
                        // handle is kept so that the next request can cancel it.
                        primary.timeoutHandle =
                            primary.scheduler.schedule(timeoutTask, 5000L, TimeUnit.MILLISECONDS)
                        val autoCancelMs = focusMeteringAction.autoCancelDurationMs
                        // An auto-cancel duration of 0 or less schedules nothing; otherwise a
                        // second task with the same id, but with 1 instead of 0 as its last
                        // argument, runs after that many milliseconds.
                        if (autoCancelMs > 0) {
                            primary.autoCancelHandle =
                                primary.scheduler.schedule(
                                    FocusTimeoutTask(
                                        primary,
                                        timeoutId,
                                        1
                                    ), autoCancelMs, TimeUnit.MILLISECONDS
                                )
                        }
                    }
                }
            }
            5 -> {
                primary as ZoomController
                val completer = secondary as ResultCompleter
                val zoomValue = tertiary as ZoomSnapshot
                // When inactive, the zoom ratio is reset to 1.0 and that state is posted before
                // the request fails; when active, the new ratio is applied with the completer and
                // the session config is refreshed.
                if (!primary.isActive) {
                    val t = primary.state as ZoomStateHolder
                    // Setting the ratio and taking the snapshot under the holder's lock means the
                    // posted snapshot shows the reset value.
                    synchronized(t) {
                        t.setRatio(1.0f)
                        ZoomSnapshot.of(primary.state as ZoomStateHolder)
                    }
                        .let { primary.postZoomState(it) }
                    completer.setException(OperationCanceledException("Camera is not active."))
                } else {
                    (primary.impl as PresetId).setZoomRatio(zoomValue.zoomRatio, completer)
                    (primary.controller as CameraController).updateSessionConfig()
                }
            }
            6 -> {
                // Removes this request's future from the tracker's pending list, matched by
                // equals.
                primary as RequestTracker
                val request = secondary as CameraRequest
                val future = tertiary as CompleterFuture
                val message = "RequestListener $request done $primary"
                (primary.pending as MutableList<Any?>).remove(future)
            }
            7 -> {
                val dao = (primary as WorkDatabase).workSpecDao()
                val id = secondary as String
                // The query has a single placeholder, which takes the work name.
                val query = BoundQuery.acquire(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                )
                // The string in secondary fills placeholder 1, the name in the subquery.
                query.bindString(1, id)
                val database: WorkDatabase = dao.database as WorkDatabase_Impl
                // Room's assertion throws if this runs inside a suspending transaction; it is
                // checked before the cursor is opened.
                database.assertNotSuspendingTransaction()
                val cursor = QueryUtils.query(database, query, false)
                val ids = try {
                    // The list is sized by the cursor's row count; with no matches it stays empty
                    // and the loop below does nothing.
                    val list = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                // The ErrorState is applied once per matching id, after the cursor has already
                // been closed.
                for (workId in ids) {
                    MiscUtilsKt.applyToWork(tertiary as ErrorState, workId)
                }
            }
            // Ends the pending transition of the child view on its parent ViewGroup before the
            // follow-up call on the third argument.
            8 -> {
                ((primary as ViewGroup).endViewTransition(secondary as View))
                (tertiary as androidx.fragment.app.f_2).c.a_3.c(tertiary as androidx.fragment.app.f_2)
            }
            9 -> {
                val inOperation = primary as J0_2
                val outOperation = secondary as J0_2
                val effects = tertiary as androidx.fragment.app.p_2
                val fragment = inOperation.c
                val fragment2 = outOperation.c
                val transitionImpl = androidx.fragment.app.y0.a
                // The boolean on the third argument decides whether getEnterTransitionCallback is
                // called on the second or the first operation's fragment.
                if (effects.o) {
                    fragment2.getEnterTransitionCallback()
                } else {
                    fragment.getEnterTransitionCallback()
                }
            }
            // Cases 10 to 14 only cast their arguments and pass them, in order, to static helpers.
            10 -> {
                primary as InputFuture
                val output = secondary as OutputFuture
                val transform = tertiary as AsyncTransform
                Util.c(primary, output, transform)
            }
            11 -> {
                Util.a(
                    (primary as OutputFuture),
                    (secondary as Runnable),
                    tertiary
                )
            }
            12 -> {
                val dispatcher = primary as AudioRendererEventListener.EventDispatcher
                val format = secondary as Format
                val decoderReuseEvaluation = tertiary as DecoderReuseEvaluation
                AudioRendererEventListener.EventDispatcher.h(dispatcher, format, decoderReuseEvaluation)
            }
            13 -> {
                DrmSessionEventListener.EventDispatcher.e(
                    (primary as DrmSessionEventListener.EventDispatcher),
                    (secondary as DrmSessionEventListener),
                    tertiary as Exception
                )
            }
            14 -> {
                val mediaSource = tertiary as MediaSource
                BasePreloadManager.c(
                    (primary as BasePreloadManager),
                    (secondary as PreloadException),
                    mediaSource
                )
            }
            15 -> {
                val call = (primary as LambdaTwentyThree).call as HttpCall
                // A cancelled call reports failure with IOException("Canceled") and does not
                // deliver the response, even though one was handed in.
                if (call.retryHandler.isCanceled()) {
                    (secondary as ResponseCallback)
                        .onFailure(
                            call,
                            IOException("Canceled")
                        )
                } else {
                    (secondary as ResponseCallback)
                        .onResponse(
                            call,
                            (tertiary as Response2)
                        )
                }
            }
            16 -> {
                val holder = (primary as LambdaTwentyThree)
                val call = holder.call as HttpCall
                val responseCallback = secondary as ResponseCallback
                val error = tertiary as Throwable
                // The error is passed through unchanged, and the cancel state is not checked in
                // this case.
                responseCallback.onFailure(call, error)
            }
            17 -> {
                val service = primary as com.google.firebase.messaging.f_2
                val intent = secondary as Intent
                val signal = tertiary as TaskSignal
                try {
                    service.handleIntent(intent)
                } finally {
                    // setResult runs in finally, so the signal is completed with null even when
                    // handleIntent throws; that exception still leaves run afterwards.
                    signal.setResult(null)
                }
            }
            18 -> {
                val host = primary as ActionModeHost
                val actionMode: ActionMode? = host.view.startActionMode(ActionCallbackAdapter(secondary as ActionHandler), 1)
                // A null ActionMode means the view did not start one, and the event channel is
                // then closed.
                if ((actionMode == null)) {
                    (tertiary as EventChannelHolder).close()
                }
            }
            // Cases 19 to 22 only cast their arguments and pass them, in order, to static helpers.
            19 -> {
                EglRenderer.f(
                    (primary as EglRenderer),
                    (secondary as CountDownLatch),
                    tertiary as EglRenderer.FrameListener
                )
            }
            20 -> {
                EglRenderer.b(
                    (primary as EglRenderer),
                    (secondary as CountDownLatch),
                    tertiary as EglRenderer.RenderListener
                )
            }
            21 -> {
                val fileRenderer = primary as VideoFileRenderer
                val i420Buffer = secondary as VideoFrame.I420Buffer
                val videoFrame = tertiary as VideoFrame
                VideoFileRenderer.c(fileRenderer, i420Buffer, videoFrame)
            }
            22 -> {
                GaugeManager.a(
                    (primary as GaugeManager),
                    (secondary as String),
                    tertiary as AppProcessState
                )
            }
            23 -> {
                val dispatcher = primary as MetricDispatcher
                // Each run builds its own PerfMetric around the gauge metric and enqueues it
                // together with the process state.
                val newBuilder = PerfMetric.newBuilder()
                newBuilder.ensureMutable()
                (newBuilder.message as PerfMetric)
                    .setGaugeMetric(
                        (secondary as GaugeMetric)
                    )
                dispatcher.enqueue(
                    newBuilder,
                    tertiary as AppProcessState
                )
            }
            24 -> {
                // Same steps as case 23, but the network request metric is set instead of the
                // gauge metric.
                val dispatcher = primary as MetricDispatcher
                val newBuilder = PerfMetric.newBuilder()
                newBuilder.ensureMutable()
                (newBuilder.message as PerfMetric)
                    .setNetworkRequestMetric(
                        (secondary as NetworkRequestMetric)
                    )
                dispatcher.enqueue(
                    newBuilder,
                    tertiary as AppProcessState
                )
            }
            25 -> {
                // The flag is read when run executes, not at construction, and exactly one of the
                // two runnables runs.
                if ((primary as RunState).flag) {
                    (secondary as Runnable).run()
                } else {
                    (tertiary as Runnable).run()
                }
            }
            26 -> {
                (primary as com.google.android.gms.internal.play_billing.l).q(
                    (secondary as EntrySink),
                    (tertiary as Map.Entry<*, *>)
                )
            }
            27 -> {
                // Same choice as case 25, driven by a RunMode flag.
                if ((primary as RunMode).flag) {
                    (secondary as Runnable).run()
                } else {
                    (tertiary as Runnable).run()
                }
            }
            else -> {
                val personalizer = primary as Personalizer
                val key = secondary as String
                val config = tertiary as ConfigSnapshot
                val firebaseABTesting = personalizer.store
                // The logger is fetched from the provider on every run and may be null, in which
                // case nothing is logged.
                val logger = (firebaseABTesting.provider as ValueProvider).get() as EventLogger?
                if (!(logger == null || config.personalizationMetadata.length() < 1 || config.configs.length() < 1)) {
                    val metadata = config.personalizationMetadata.optJSONObject(key)
                    if (metadata != null) {
                        val choiceId = metadata.optString("choiceId")
                        // Only a non-empty choiceId leads to recording and logging.
                        if (!choiceId.isEmpty()) {
                            val assignments = firebaseABTesting.assignments as MutableMap<Any?, Any?>
                            // The check and the update share the map's lock, so concurrent runs
                            // for the same key and choice log only once; e.g. a key already mapped
                            // to c1 returns early for c1 but stores and logs c2.
                            synchronized(assignments) {
                                if (choiceId == assignments[key]) {
                                    return
                                }
                                assignments[key] = choiceId
                            }
                            val bundle = Bundle()
                            bundle.putString("arm_key", key)
                            bundle.putString("arm_value", config.configs.optString(key))
                            bundle.putString("personalization_id", metadata.optString("personalizationId"))
                            // arm_index falls back to -1 when the metadata has no armIndex.
                            bundle.putInt("arm_index", metadata.optInt("armIndex", -1))
                            bundle.putString("group", metadata.optString("group"))
                            val loggerImpl = logger as EventLoggerImpl
                            // Two events are logged in order: the assignment details first, then
                            // one carrying only the choice id under _fpid.
                            loggerImpl.logEvent(bundle, "fp", "personalization_assignment")
                            val bundle2 = Bundle()
                            bundle2.putString("_fpid", choiceId)
                            loggerImpl.logEvent(bundle2, "fp", "_fpc")
                        }
                    }
                }
            }
        }
    }
}
