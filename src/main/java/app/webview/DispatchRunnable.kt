/*
 * Packs a case number, a receiver and an argument into one Runnable so that many unrelated posted
 * tasks can share a single class. Each case of run casts target and payload to the exact types it
 * expects, so a caller must pair them correctly or a ClassCastException is thrown when the task
 * runs, not when it is posted. The cases cover a web view fade-in, listener and callback delivery,
 * pruning camera capture checks, surface and image writer teardown, view tagging, forwarding media
 * events to library helpers, and completing a result source from a call. Any kind outside 0 to 28
 * falls through to the last branch.
 */
package app.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageWriter
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import android.webkit.WebView
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import app.callbacks.ResultCallback
import app.camera.StateConsumer
import app.camera.StateSnapshot
import app.camera.UseCaseEntry
import app.capture.ActionContext
import app.capture.ActionRunner
import app.capture.CaptureCallbackSet
import app.capture.CaptureResultCheck
import app.capture.SearchIcons
import app.chat3.ChildPageLoaded
import app.conversation.ConversationComponent
import app.deferred.DeferredSink
import app.delivery.PendingDelivery
import app.events.EventHost
import app.execution.RunLock
import app.feedback.FeedbackEvent
import app.imaging.ChildPageState
import app.listeners.ListenerEvent
import app.listeners.ListenerRegistry
import app.listeners.UpdateListener
import app.model.SparseArrayTarget
import app.receivers.ListReceiver
import app.results.ResultHolder
import app.router.ComposerImpl
import app.session.WriterSession
import app.sparse.SparseArrayHelper
import app.spans.EntitySpan
import app.state.StateUpdate
import app.tagging.ChildPageLoading
import app.tasks.ResultSource
import app.typeface.TypefaceTarget
import app.util.createDeferredValue
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.m_2
import kotlin.jvm.functions.Function0
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one of several posted actions, selected by [kind], on [target] with [payload].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : Runnable {

    /**
     * Keeps no state between calls: each run reads the three constructor values and performs
     * exactly one branch, so running the same instance twice repeats that action.
     */
    override fun run() {
        when (kind) {
            // Starts a 150 ms fade to full opacity and invokes the payload function right after
            // start is called, while the fade is still running.
            0 -> (target as WebView).animate().alpha(1f).setDuration(150L).start().also {
                (payload as Function0<*>).invoke()
            }

            1 -> {
                val composer = payload as ComposerImpl
                (target as ConversationComponent).submit(composer)
            }
            // The pending delivery carries both the list receiver and its string key; the payload
            // list is handed over unchanged.
            2 -> (target as PendingDelivery).let { token ->
                (token.receiver as ListReceiver).onItems(token.key as String, payload as List<*>)
            }

            3 -> {
                val action = payload as Runnable
                val lock = target as RunLock
                // The finally block releases the lock even when the action throws, so a failing
                // action cannot leave the lock held.
                try {
                    action.run()
                } finally {
                    lock.release()
                }
            }

            4 -> SparseArrayHelper.deliver(target as SparseArrayTarget, payload as LongSparseArray<*>)
            5 -> {
                val gate = target as ListenerRegistry
                val update = payload as StateUpdate
                // Holding gate.lock keeps other code that synchronizes on the same lock out while
                // the loop runs; every listener gets the same update with false as its second
                // argument.
                synchronized(gate.lock) {
                    @Suppress("UNCHECKED_CAST")
                    (gate.listeners as ArrayList<UpdateListener>).forEach { it.onUpdate(update, false) }
                }
            }

            6 -> (target as EventHost).dispatcher.dispatch(payload as ListenerEvent, 3)
            7 -> {
                val action = target as ActionContext
                // Reads the progress value once, builds a SearchIcons state from it and the
                // action, wraps that as a deferred value and hands it with the payload callback to
                // DeferredSink.
                val progressValue = action.progressValue()
                val futureState = SearchIcons(action, progressValue)
                DeferredSink.deliver(createDeferredValue(futureState), payload as ResultCallback)
            }

            8 -> (target as CaptureCallbackSet).let { support ->
                @Suppress("UNCHECKED_CAST")
                val callbacks = support.callbacks as HashSet<CaptureResultCheck>
                // Matching checks are first collected into a new set and removed afterwards, so
                // the set is never changed while it is being walked; with three checks of which
                // one matches, one is removed and two remain.
                val matches = callbacks.filterTo(HashSet()) { it.matches(payload as TotalCaptureResult) }
                if (matches.isNotEmpty()) {
                    callbacks.removeAll(matches)
                }
            }

            9 -> {
                (target as Surface).release()
                (payload as SurfaceTexture).release()
            }

            10 -> (target as ActionRunner).let { runner ->
                val useCaseId = payload as String
                runner.log("Use case $useCaseId INACTIVE", null)
                @Suppress("UNCHECKED_CAST")
                val useCases = runner.attachState.useCases as LinkedHashMap<String, UseCaseEntry>
                // The entry is marked inactive but removed from the map only when it is also not
                // attached, so an attached entry stays with active set to false; an unknown id
                // changes nothing.
                if (useCases.containsKey(useCaseId)) {
                    val registration = useCases[useCaseId] as UseCaseEntry
                    registration.active = false
                    if (!registration.attached) {
                        useCases.remove(useCaseId)
                    }
                }
                // Refresh runs in every case, even when the id was unknown.
                runner.refresh()
            }

            11 -> {
                val snapshot = payload as StateSnapshot
                (target as StateConsumer).accept(snapshot)
            }
            12 -> {
                val holder = target as WriterSession
                // Stops the session first, then clears the stopped flag and closes the image
                // writer; a null writer is skipped.
                holder.stop()
                val state = payload as ChildPageState
                (state.stopped as AtomicBoolean).set(false)
                val writer = state.writer as ImageWriter?
                writer?.close()
            }

            13 -> {
                val loader = target as ChildPageLoading
                @Suppress("UNCHECKED_CAST")
                val views = payload as Array<View>
                // A tag key of -1 turns that step off; with both keys set, each view first gets a
                // nanoTime timestamp under one key and then has the other key cleared to null.
                if (loader.timestampTagKey != -1) {
                    views.forEach { it.setTag(loader.timestampTagKey, System.nanoTime()) }
                }
                if (loader.clearTagKey != -1) {
                    views.forEach { it.setTag(loader.clearTagKey, null) }
                }
            }

            // Every span in the list receives the same value read from the result holder.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                (target as List<EntitySpan>).forEach { it.onResult((payload as ResultHolder).value) }
            }

            15 -> {
                val sink = target as FeedbackEvent
                val bitmap = payload as Bitmap
                // A null surface yields a null canvas through the safe call and nothing is drawn;
                // otherwise the bitmap is drawn at the origin with an identity matrix and a
                // default paint, then posted.
                val canvas: Canvas? = sink.surface?.lockHardwareCanvas()
                if (canvas != null) {
                    canvas.drawBitmap(bitmap, Matrix(), Paint())
                    sink.surface?.unlockCanvasAndPost(canvas)
                }
            }
            // Cases 16 to 26 pass target and payload, after casting, straight to static helpers of
            // the media library classes named in each line; what happens next is decided there.
            16 -> SimpleBasePlayer.p(target as SimpleBasePlayer, payload as ChildPageLoaded)
            17 -> {
                val variable = payload as ConditionVariable
                AudioManagerCompat.a(target as Context, variable)
            }
            18 -> MediaMetricsListener.d(target as MediaMetricsListener, payload as TrackChangeEvent)
            19 -> MediaMetricsListener.c(target as MediaMetricsListener, payload as NetworkEvent)
            20 -> MediaMetricsListener.a(target as MediaMetricsListener, payload as PlaybackErrorEvent)
            21 -> MediaMetricsListener.b(target as MediaMetricsListener, payload as PlaybackMetrics)
            22 -> MediaMetricsListener.e(target as MediaMetricsListener, payload as PlaybackStateEvent)
            23 -> AudioRendererEventListener.EventDispatcher.m(
                target as AudioRendererEventListener.EventDispatcher,
                payload as String,
            )
            24 -> DefaultAudioSink.a(target as AudioSink.Listener, payload as AudioSink.AudioTrackConfig)
            25 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, payload as SurfaceTexture)

            26 -> PlayerView.a(target as PlayerView, payload as Bitmap)
            27 -> (target as TypefaceTarget).applyTypeface(payload as Typeface)
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val completion = payload as ResultSource<Any?>
                val service = target as FirebaseMessaging
                // A value returned by a() completes the source; an Exception thrown instead is
                // stored as its failure, so either way the source ends up completed.
                try {
                    completion.setResult(service.a())
                } catch (failure: Exception) {
                    completion.setException(failure)
                }
            }

            else -> {
                // Same completion pattern as case 28, used for every kind not matched above, with
                // an m_2 target.
                @Suppress("UNCHECKED_CAST")
                val completion = payload as ResultSource<Any?>
                val token = target as m_2
                try {
                    completion.setResult(token.a())
                } catch (failure: Exception) {
                    completion.setException(failure)
                }
            }
        }
    }

}
