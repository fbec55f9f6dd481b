/*
 * Runs one of many small jobs, picked by the integer kind, on whatever thread executes this
 * Runnable; target and argument are cast to the types that job expects. The jobs deliver results
 * to sinks, tear down a camera runtime, release resources, run an action unless its token is
 * cancelled, track cameras being released, watch for surface termination, attach GL textures and
 * output surfaces to preview and dual processors, and pass credential results or errors to
 * callbacks. No state is shared between kinds apart from the objects handed in, and each run reads
 * those objects at the moment it executes.
 */
package app.runtime.tasks

import actions.ActionTask
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import androidx.credentials.exceptions.ClearCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.lifecycle.O_2
import androidx.lifecycle.P
import androidx.lifecycle.m_2
import callbacks.CallbackDispatcher
import camera.CameraHandle
import camera.ManagedSurface
import camera.ResultSink
import com.google.android.gms.internal.measurement.N1_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import coroutines.DeferredResult
import coroutines.FailedResult
import coroutines.JobBase
import credentials.CredentialCallback
import credentials.CredentialResponse
import dual.DualInputListener
import dual.DualProcessor
import events.QueuedEvent
import functional.ValueReceiver
import futures.Completion
import futures.PendingResult
import gl.GlChecks
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import jobs.LatchedJob
import kotlin.jvm.internal.Ref
import listeners.OutputCloseListener
import logging.DebugLog
import messaging.EventQueue
import observable.MediatorValue
import options.OptionSet
import passkey.PasskeyController
import perf.MessageBuilder
import perf.ProcessState
import processing.InputSurfaceListener
import processing.OutputTarget
import processing.PreviewProcessor
import repository.CameraRepository
import signin.SignInController
import structures.MapEntry
import token.CancellationToken
import work.Releasable

/**
 * Runnable whose work is chosen by [kind]; [target] and [argument] are read differently for each kind.
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Fixes kind to 5, so run invokes action only when the token is not cancelled at the moment
     * run executes.
     */
    constructor(target: CancellationToken, action: Function0<*>) : this(5, target, action)

    /**
     * The suppression covers the casts of raw store and repository collections to generic types
     * such as HashSet<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Holds the value already registered for a source in kind 10; no other kind reads it.
        var existing: Any? = null
        // No branch checks types before casting, so a kind paired with objects of the wrong type
        // throws ClassCastException. Any kind not listed, including negative values and values
        // above 28, falls through to the else branch.
        when (kind) {
            0 -> {
                val event = target as N1_2
                (argument as ResultSink).deliver(event)
            }

            // Clears the registry store, stops the scheduler if one exists, and then completes
            // completion with null in either case.
            1 -> {
                val runtime = target as CameraRuntime
                val completion = argument as Completion
                val registry = runtime.registry
                val store = registry.store
                (store.entries as ArrayList<*>).clear()
                (store.index as HashMap<*, *>).clear()
                (store.pending as ArrayList<*>).clear()
                (store.keys as HashSet<*>).clear()
                // Resetting count together with the four collections makes the store read as
                // empty.
                store.count = 0
                // With no scheduler thread, the executor is left alone and only the store is
                // cleared.
                if (runtime.schedulerThread != null) {
                    val executor = runtime.executor
                    if (executor is CameraExecutor) {
                        val lock = executor.lock
                        // Checking isShutdown and calling shutdown under the executor's lock keeps
                        // other holders of that lock from interleaving between the two steps.
                        synchronized(lock) {
                            if (!executor.service.isShutdown) {
                                executor.service.shutdown()
                            }
                        }
                    }
                    // The thread is quit only after the executor has been asked to shut down.
                    runtime.schedulerThread!!.quit()
                }
                completion.complete(null)
            }

            2 -> {
                (target as Releasable).release()
                // target must be non-null, but argument may be null, in which case only target is
                // released.
                val other = argument as Releasable?
                if (other != null) {
                    other.release()
                }
            }

            3 -> {
                val event = target as ResultEvent
                (argument as ResultSink).deliver(event)
            }

            4 -> (target as SurfaceProvider).onSurfaceRequested(argument as SurfaceRequest)

            5 -> {
                val token = target as CancellationToken
                // Cancellation is checked once, just before the call, so a cancel that arrives
                // during invoke does not stop the action.
                if (!token.isCancelled()) {
                    (argument as Function0<*>).invoke()
                }
            }

            6 -> OverlayPresenter.i(target as OverlayPresenter, argument as View)

            7 -> {
                // Removes one camera from the set of releasing cameras under repository.lock; only
                // the removal that leaves the set empty completes the deinit.
                val repository = target as CameraRepository
                val camera = argument as CameraHandle?
                synchronized(repository.lock) {
                    (repository.releasingCameras as HashSet<Any?>).remove(camera)
                    if ((repository.releasingCameras as HashSet<*>).isEmpty()) {
                        (repository.deinitCompleter as Completion).complete(null)
                        // Both fields are cleared right after completion, so the finished
                        // completer and future are not held by the repository.
                        repository.deinitCompleter = null
                        repository.deinitFuture = null
                    }
                }
            }

            8 -> {
                val surface = target as ManagedSurface
                val stackTrace = argument as String?
                try {
                    // Blocks the running thread until termination finishes; on success the active
                    // count is decremented and logged next to the total.
                    surface.terminationFuture.get()
                    surface.logCounts(
                        ManagedSurface.activeCount.decrementAndGet(),
                        ManagedSurface.totalCount.get(),
                        "Surface terminated"
                    )
                } catch (e: Exception) {
                    // Any exception from get, such as a failure, cancellation or interruption, is
                    // logged with the captured stack trace string and rethrown as
                    // IllegalArgumentException that wraps it.
                    DebugLog.error(
                        "DeferrableSurface",
                        "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace"
                    )
                    // Reading closed and useCount under the surface lock gives a matching pair for
                    // the message.
                    synchronized(surface.lock) {
                        val closed: Boolean? = surface.closed
                        val useCount: Int = surface.useCount
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, closed, useCount
                            ),
                            e
                        )
                    }
                }
            }

            9 -> {
                val trace = target as AppStartTrace
                // The built message must be a TraceMetric, or the cast throws before anything is
                // logged.
                val metric = (argument as MessageBuilder).build() as TraceMetric
                trace.Y.log(metric, ProcessState.FOREGROUND_BACKGROUND)
            }

            10 -> {
                val mediator = target as MediatorValue
                // The dispatcher and observer are built on every run, before the null check on the
                // source.
                val callback = CallbackDispatcher(mediator, 19)
                val observer = m_2(callback, 1)
                val source = argument as P?
                if (source == null) {
                    // A null source is rejected before the sources map is read or changed.
                    throw NullPointerException("source cannot be null")
                }
                val newSource = O_2(source, observer)
                // Register the source unless it is already present, appending a new entry to the map's linked list.
                val sources = mediator.sources
                // Looks the source up by key; a found entry supplies the existing value and leaves
                // the list unchanged.
                val entry = sources.getEntry(source)
                if (entry != null) {
                    existing = entry.value
                } else {
                    val added = MapEntry(source, newSource)
                    // The entry count is incremented before the new entry is linked.
                    sources.entryCount++
                    val tail = sources.tail
                    // An empty list takes the new entry as both head and tail.
                    if (tail == null) {
                        sources.head = added
                        sources.tail = added
                    } else {
                        tail.next = added
                        added.previous = tail
                        sources.tail = added
                    }
                }
                // existing stays null exactly when this run just appended the source.
                val existingSource = existing as O_2?
                if (existingSource != null && existingSource.b !== observer) {
                    throw IllegalArgumentException("This source was already added with the different observer")
                }
                // Only a newly added source is passed to f, and only while activeCount is above
                // zero; otherwise it is stored without that call.
                if (existingSource == null && mediator.activeCount > 0) {
                    source.f(newSource)
                }
            }

            11 -> {
                val job = target as LatchedJob
                val latch = argument as CountDownLatch
                try {
                    job.run()
                } finally {
                    // Counting down in finally releases the waiters even if job.run throws, and
                    // the exception still propagates.
                    latch.countDown()
                }
            }

            12 -> {
                val job: JobBase = target as DeferredResult
                val pending = argument as PendingResult
                try {
                    // Blocks on the future; any Throwable becomes a FailedResult with false, so
                    // the job is completed either way and run does not throw from here.
                    val value = pending.future.get()
                    job.completeWith(value)
                } catch (e: Throwable) {
                    job.completeWith(FailedResult(e, false))
                }
            }

            13 -> (target as EventQueue).post(argument as QueuedEvent)

            14 -> {
                val processor = target as PreviewProcessor
                val executor = processor.executor
                val output = argument as OutputTarget
                // The surface is acquired on the processor's executor, added to the renderer, and
                // mapped by output so the close listener (kind 1) can later find it.
                val surface = output.acquireSurface(executor, OutputCloseListener(1, processor, output))
                processor.renderer.addOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }

            15 -> {
                val processor = target as PreviewProcessor
                // inputCount goes up before the GL checks run.
                processor.inputCount++
                val renderer = processor.renderer
                // Both checks require an initialized renderer and the GL thread as caller, before
                // any texture is created.
                GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkGlThread(renderer.glThread as Thread)
                val textureId = renderer.textureId
                val texture = SurfaceTexture(textureId)
                val request = argument as SurfaceRequest
                val resolution = request.resolution
                // The buffer takes the request's resolution, so a 1920x1080 request gives a
                // 1920x1080 buffer.
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val cancelAction = ActionTask(27, processor, request)
                val executor = processor.executor
                // The cancellation listener is added before the surface is provided, so a
                // cancellation right after provideSurface still reaches the processor on its
                // executor.
                request.addCancellationListener(executor, cancelAction)
                request.provideSurface(surface, executor, InputSurfaceListener(processor, request, texture, surface))
                // The frame listener is set last and its callbacks are delivered on
                // processor.handler.
                texture.setOnFrameAvailableListener(processor, processor.handler)
            }

            16 -> {
                val output = target as OutputTarget
                ((argument as AtomicReference<*>).get() as ValueReceiver).accept(OutputEvent(output))
            }

            17 -> {
                val processor = target as DualProcessor
                processor.inputCount++
                val request = argument as SurfaceRequest
                val renderer = processor.renderer
                GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkGlThread(renderer.glThread as Thread)
                val primary = request.isPrimary
                // A primary request uses primaryTextureId; any other request uses
                // secondaryTextureId.
                val textureId = if (primary) renderer.primaryTextureId else renderer.secondaryTextureId
                val texture = SurfaceTexture(textureId)
                val resolution = request.resolution
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val listener = DualInputListener(processor, texture, surface)
                request.provideSurface(surface, processor.executor, listener)
                // Only the secondary texture gets a frame-available listener here; the primary
                // texture is just stored.
                if (primary) {
                    processor.primaryTexture = texture
                } else {
                    processor.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(processor, processor.handler)
                }
            }

            18 -> {
                val processor = target as DualProcessor
                val executor = processor.executor
                val output = argument as OutputTarget
                // Matches kind 14 except for the processor type and listener kind 2; the mapping
                // by output lets the listener find the surface on close.
                val surface = output.acquireSurface(executor, OutputCloseListener(2, processor, output))
                processor.renderer.addOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }

            19 -> {
                // The error is read from the ObjectRef when run executes, not when the task is
                // created; kinds 23 and 27 do the same.
                val error = (argument as Ref.ObjectRef<*>).element
                (target as CredentialCallback).onError(error)
            }

            20 -> {
                val message = (argument as Exception).message
                // Only the message is carried over; the original exception is not attached as a
                // cause.
                val error = ClearCredentialUnknownException(message)
                (target as CredentialCallback).onError(error)
            }

            21 -> (target as CredentialCallback).onError(argument)

            // currentCallback is looked up on every run, so the callback current at execution
            // receives the response.
            22 -> (target as SignInController).currentCallback().onResult(argument as CredentialResponse)

            23 -> {
                val callback = (target as SignInController).currentCallback()
                val error = (argument as Ref.ObjectRef<*>).element
                callback.onError(error)
            }

            24 -> (target as SignInController).currentCallback().onError(argument as GetCredentialUnknownException)

            25 -> {
                // The collected options are not used further.
                val set = HashSet<Any?>()
                val options = target as OptionSet?
                if (options != null) {
                    set.addAll(options.items)
                }
            }

            26 -> (target as PasskeyController).currentCallback().onResult(argument as CredentialResponse)

            27 -> {
                val callback = (target as PasskeyController).currentCallback()
                val error = (argument as Ref.ObjectRef<*>).element
                callback.onError(error)
            }

            // Kind 28 and the else branch both report through the passkey controller's current
            // callback and differ only in the exception type cast from argument.
            28 -> (target as PasskeyController).currentCallback().onError(argument as GetCredentialUnknownException)

            else -> (target as PasskeyController).currentCallback().onError(argument as GetCredentialUnsupportedException)
        }
    }
}
