/*
 * Adapts one object to many callback interfaces. It holds three untyped slots and a variant
 * number, and each interface method casts the slots to the types it needs. The methods cover
 * camera frames turned into preview bitmaps, forwarding of media, track-selection and annotation
 * calls, dropped-event metrics read from SQLite, opening a camera capture session, storing a
 * transport event, completer-based async setup, and remote-config task continuations. Nothing
 * changes after construction, and no method calls another, so call order does not matter. Slots
 * filled for one method usually fail the casts in another, which throws ClassCastException.
 */
package app.store

import android.database.Cursor
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.image.ImageConversions
import app.overlay.FrameThrottle
import app.overlay.LoadSelectionContinuation
import app.overlay.OverlayController
import com.google.android.gms.internal.measurement.O1
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import app.runtime.tasks.k0_2
import io.ably.lib.http.Http
import io.ably.lib.http.HttpScheduler
import io.ably.lib.rest.RestAnnotations
import io.ably.lib.types.Annotation
import io.ably.lib.types.Callback
import j3.L_2
import j3.M_2
import j3.b0_2
import j3.c0_2
import j3.o0_2
import j3.y0
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import V2.N_2
import V2.h0_2
import wh.q0

/**
 * The meaning of each slot depends on which override is called. The variant is read only by l()
 * and then(), and every other method ignores it.
 */
class EventDispatcher(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    // Selects which body l() and then() run.
    @JvmField val variant: Int,
) : app.runtime.tasks.D_2,
    Q5.j<Any?>,
    m3.a_2<Any?, Any?>,
    Consumer<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>,
    ea.a_2<Any?>,
    da.f_2<Any?, Any?>,
    Http.Execute<Any?>,
    cb.c_2<Any?, Any?> {

    /**
     * Fixes variant 10, so l() treats the slots as a future, its executor and the surface list
     * used in the returned description.
     */
    constructor(future: Q5.l, executor: l3.f_2, surfaces: List<*>) : this(future, executor, surfaces, 10)

    /**
     * Fixes variant 2, so l() treats the slots as a coroutine context, a start mode and the block
     * to launch.
     */
    constructor(context: CoroutineContext, start: CoroutineStart, block: Function2<*, *, *>) : this(context, start, block, 2)

    /**
     * Handles one camera frame. The slots are a first-frame flag, the controller and the
     * continuation that holds the preview state.
     */
    override fun a(image: k0_2) {
        val firstFrame = primary as Ref.BooleanRef
        val controller = secondary as OverlayController
        // Sets isStreaming only on the first frame and then clears the shared flag, so later
        // frames skip the write.
        if (firstFrame.element) {
            controller.previewState.isStreaming.value = true
            firstFrame.element = false
        }
        // The facing is read once per frame, before decoding, and used to orient this frame's
        // bitmap.
        val cameraFacing = controller.uiState.value.cameraFacing
        val continuation = tertiary as LoadSelectionContinuation
        // use closes the image on every path, including frames the throttle skips and frames that
        // fail to decode.
        image.use {
            if (FrameThrottle.shouldProcess(continuation.throttle)) {
                val jpeg = ImageConversions.imageToJpegBytes(image, continuation.jpegQuality)
                // If JPEG conversion or bitmap decoding returns null, the previous preview bitmap
                // and rotation stay in place.
                if (jpeg != null) {
                    val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
                    if (bitmap != null) {
                        continuation.previewBitmap.value = continuation.adjustForFacing(bitmap, cameraFacing)
                        // Rotation is written only together with a new bitmap, so the two always
                        // describe the same frame.
                        continuation.rotationDegrees = image.F0.rotationDegrees
                    }
                }
            }
        }
    }

    /**
     * Passes the three slots and the listener, which may be null, to the static dispatch helper in
     * their fixed order.
     */
    override fun accept(o: Any?) {
        val listener = o as MediaSourceEventListener?
        MediaSourceEventListener.EventDispatcher.d(
            primary as MediaSourceEventListener.EventDispatcher?,
            secondary as MediaSource.MediaPeriodId?,
            tertiary as MediaLoadData?,
            listener,
        )
    }

    // Collects dropped-event counts per log source into the client metrics.
    @Suppress("UNCHECKED_CAST")
    override fun apply_2(o: Any?): Any? {
        // Reads the columns by position: 0 is the log source, 1 is the reason code and 2 is the
        // dropped count.
        val cursor = o as Cursor
        val eventStore = primary as da.h_2
        val metricsByLogSource = secondary as HashMap<String?, MutableList<Any?>>
        while (cursor.moveToNext()) {
            val logSource = cursor.getString(0)
            val reasonCode = cursor.getInt(1)
            // Codes 0 to 6 map to named reasons. For example, rows ("a",2,5), ("a",6,1) and
            // ("b",9,3) give a→[(5,CACHE_FULL),(1,SERVER_ERROR)] and b→[(3,REASON_UNKNOWN)], with
            // a logged message for code 9.
            val reason = when (reasonCode) {
                0 -> Z9.c_2.REASON_UNKNOWN
                1 -> Z9.c_2.MESSAGE_TOO_OLD
                2 -> Z9.c_2.CACHE_FULL
                3 -> Z9.c_2.PAYLOAD_TOO_BIG
                4 -> Z9.c_2.MAX_RETRIES_REACHED
                5 -> Z9.c_2.INVALID_PAYLOD
                6 -> Z9.c_2.SERVER_ERROR
                else -> {
                    B9.i_2.u(
                        "SQLiteEventStore",
                        reasonCode,
                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                    )
                    Z9.c_2.REASON_UNKNOWN
                }
            }
            val count = cursor.getLong(2)
            // Creates each source's list on first sight. HashMap accepts a null key, so a null
            // log-source column still gets its own group.
            if (!metricsByLogSource.containsKey(logSource)) {
                metricsByLogSource.put(logSource, ArrayList())
            }
            metricsByLogSource.get(logSource)!!.add(Z9.d_2(count, reason))
        }
        val metricsBuilder = tertiary as com.google.firebase.messaging.s_2
        // Each group's list is wrapped unmodifiable and appended to the builder's list, so
        // repeated calls add more entries to the same builder.
        for (entry in metricsByLogSource.entries) {
            Z9.e_2.c
            ArrayList<Any?>()
            val logSourceMetrics = Z9.e_2(entry.key, Collections.unmodifiableList(entry.value))
            (metricsBuilder.Z as ArrayList<Any?>).add(logSourceMetrics)
        }
        // The time is read before the transaction opens and is paired with the stored last upload
        // time.
        val time = eventStore.Y.time
        val database = eventStore.a()
        // If global_log_event_state has no row, moveToNext returns false and getLong(0) throws.
        // The transaction then ends without being marked successful.
        database.beginTransaction()
        val globalMetrics = try {
            val stateCursor = database.rawQuery(
                "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                arrayOf<String>()
            )
            val metrics = try {
                stateCursor.moveToNext()
                Z9.g_2(stateCursor.getLong(0), time)
            } finally {
                stateCursor.close()
            }
            database.setTransactionSuccessful()
            metrics
        } finally {
            database.endTransaction()
        }
        metricsBuilder.Y = globalMetrics
        // Storage size is page_size times page_count. For example, 4096 bytes × 250 pages gives
        // 1,024,000.
        val pageCount = eventStore.a().compileStatement("PRAGMA page_count").use { it.simpleQueryForLong() }
        val storageSize = eventStore.a().compileStatement("PRAGMA page_size").use { it.simpleQueryForLong() } * pageCount
        val storageMetrics = Z9.f_2(storageSize, da.a_2.f.a)
        metricsBuilder.E0 = Z9.b_2(storageMetrics)
        metricsBuilder.x = eventStore.F0.get() as String?
        return Z9.a_2(
            metricsBuilder.Y as Z9.g_2?,
            Collections.unmodifiableList(metricsBuilder.Z as ArrayList<Any?>),
            metricsBuilder.E0 as Z9.b_2?,
            metricsBuilder.x as String?
        )
    }

    // Opens a capture session on the given surfaces.
    override fun apply(o: Any?): app.chat3.F_2<Any?> {
        // The whole method runs under the session.a lock, so the state check and the state change
        // cannot interleave with another caller.
        val session = primary as V2.O_2
        val sessionConfig = secondary as o0_2
        val device = tertiary as CameraDevice?
        val surfaces = o as List<*>
        return synchronized(session.a) {
            val state = V2.w_2.b(session.j_2)
            // Only state 3 goes on to open. States 0, 7 and 2 give an IllegalStateException, and
            // any other state gives a CancellationException.
            if (state != 0 && state != 7 && state != 2) {
                if (state != 3) {
                    val message = "openCaptureSession() not execute in state: " + A3.b_2.y(session.j_2)
                    m3.j(CancellationException(message), 1)
                } else {
                    // Rebuilds the surface map by position: the i-th entry of session.h is paired
                    // with the i-th surface. session.h must therefore have at least as many
                    // entries as surfaces, in the same order.
                    session.g.clear()
                    for (i in surfaces.indices) {
                        session.g.put(session.h.get(i) as L_2, surfaces.get(i) as Surface)
                    }
                    // Moves to state 7 before building anything, so a second call made meanwhile
                    // falls into the IllegalStateException branch.
                    session.p(7)
                    Ri.Z_2.I("CaptureSession", "Opening capture session.")
                    // Combines the session's own callback with a wrapper around sessionConfig.d
                    // into one state callback list.
                    val stateCallbacks = N_2(2, Arrays.asList<h0_2>(session.c, N_2(1, sessionConfig.d)))
                    U2.b_2.Z
                    val repeatingConfig = sessionConfig.g
                    val camera2Config: a6.b_2 = U2.b_2(repeatingConfig.b, 2)
                    val surfaceSet = HashSet<Any?>()
                    j3.Z_2.b()
                    val captureCallbacks = ArrayList<Any?>()
                    b0_2.a()
                    surfaceSet.addAll(repeatingConfig.a)
                    val implementationOptions = j3.Z_2.c(repeatingConfig.b)
                    val templateType = repeatingConfig.c
                    captureCallbacks.addAll(repeatingConfig.d)
                    val useRepeatingSurface = repeatingConfig.e
                    // The tags are copied entry by entry into a new ArrayMap, so the request gets
                    // its own map instead of the config's.
                    val tags = ArrayMap<String, Any?>()
                    val sourceTags = repeatingConfig.f
                    for (key in sourceTags.a.keys) {
                        tags.put(key as String, sourceTags.a.get(key))
                    }
                    val tagBundle: y0 = b0_2(tags)
                    var outputConfigsBySurface: Map<*, *> = HashMap<Any?, Any?>()
                    // Prebuilt output configurations are used only when session.s is set and the
                    // API level is 35 or higher. Otherwise the map stays empty and every output is
                    // built by session.f below.
                    if (session.s && Build.VERSION.SDK_INT >= 35) {
                        outputConfigsBySurface = V2.O_2.d(V2.O_2.h(sessionConfig.a), session.g)
                    }
                    val outputConfigurations = ArrayList<Any?>()
                    val physicalCameraId = (camera2Config.Y as j3.J_2).f(U2.b_2.I0, null) as String?
                    for (outputConfig in sessionConfig.a as List<j3.h_2>) {
                        var outputConfiguration: X2.h_2? =
                            if (session.s && Build.VERSION.SDK_INT >= 35) {
                                outputConfigsBySurface.get(outputConfig) as X2.h_2?
                            } else {
                                null
                            }
                        // A stream use case from session.m is applied only to configurations built
                        // here, never to prebuilt ones.
                        if (outputConfiguration == null) {
                            outputConfiguration = session.f(outputConfig, session.g, physicalCameraId)
                            if (session.m.containsKey(outputConfig.a)) {
                                val streamUseCase = session.m.get(outputConfig.a) as Long
                                outputConfiguration.a.e(streamUseCase)
                            }
                        }
                        outputConfigurations.add(outputConfiguration)
                    }
                    val uniqueOutputConfigurations = V2.O_2.g(outputConfigurations)
                    val opener = session.d
                    val sessionType = sessionConfig.h
                    // The callbacks are stored on the opener before its callback and the session
                    // configuration are created, and before opener.m is called.
                    opener.e = stateCallbacks
                    val openerCallback = V2.H_2(opener, 1)
                    val sessionConfiguration = X2.m_2(sessionType, uniqueOutputConfigurations, opener.c, openerCallback)
                    // An input configuration is attached only when the repeating template type is
                    // 5 and sessionConfig.i is non-null. API 31 and above uses the X2.f_2 wrapper,
                    // and older levels use X2.e_2.
                    if (sessionConfig.g.c == 5) {
                        val inputConfiguration = sessionConfig.i
                        if (inputConfiguration != null) {
                            val inputConfigurationCompat = if (Build.VERSION.SDK_INT >= 31) {
                                X2.g_2(X2.f_2(inputConfiguration))
                            } else {
                                X2.g_2(X2.e_2(inputConfiguration))
                            }
                            sessionConfiguration.a.a.setInputConfiguration(inputConfigurationCompat.a.a)
                        }
                    }
                    // The request is built from copies of the repeating config's surfaces,
                    // options, callbacks and tags. Session parameters are set only when the build
                    // returns non-null.
                    try {
                        j3.H_2.h
                        val surfaceList = ArrayList<Any?>(surfaceSet)
                        val options = c0_2.a(implementationOptions)
                        val callbacks = ArrayList<Any?>(captureCallbacks)
                        y0.b
                        val tagsCopy = ArrayMap<String, Any?>()
                        for (key in tagBundle.a.keys) {
                            tagsCopy.put(key as String, tagBundle.a.get(key))
                        }
                        val request = ob.v_2.x(
                            j3.H_2(surfaceList, options, templateType, callbacks, useRepeatingSurface, y0(tagsCopy), null),
                            device,
                            session.r
                        )
                        if (request != null) {
                            sessionConfiguration.a.a.setSessionParameters(request)
                        }
                    } catch (e: CameraAccessException) {
                        // synchronized is inline, so this return leaves apply directly and skips
                        // opening the session.
                        return m3.j(e, 1)
                    }
                    session.d.m(device, sessionConfiguration, session.h)
                }
            } else {
                val message = "openCaptureSession() should not be possible in state: " + A3.b_2.y(session.j_2)
                m3.j(IllegalStateException(message), 1)
            }
        }
    }

    /**
     * Takes the parameters from primary, the string from secondary and the language from tertiary,
     * and passes them with the call arguments to the static factory.
     */
    override fun create(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        formatSupports: IntArray,
    ): List<DefaultTrackSelector.TrackInfo> {
        val language = tertiary as String?
        return DefaultTrackSelector.f(
            primary as DefaultTrackSelector.Parameters?,
            secondary as String?,
            language,
            rendererIndex,
            trackGroup,
            formatSupports
        )
    }

    /**
     * Stores the event first, then calls scheduler.a.a for the same transport context with 1 and
     * false. The id returned by the store is cast to Long and then dropped.
     */
    override fun execute(): Any? {
        val scheduler = primary as ba.b_2
        val eventStore = scheduler.d as da.h_2
        val transportContext = secondary as W9.j?
        val event = tertiary as W9.i_2?
        val tag = "TRuntime." + "SQLiteEventStore"
        if (0 != 0) {
            Log.d(
                tag,
                "Storing event with priority=" + transportContext!!.c + ", name=" + event!!.a +
                    " for destination " + transportContext.a
            )
        }
        eventStore.g(Eb.a_2(eventStore, event, transportContext, 1)) as Long
        scheduler.a.a(transportContext, 1, false)
        return null
    }

    /**
     * Passes the three slots, the HTTP scheduler and the callback straight to the static
     * annotation call.
     */
    override fun execute(http: HttpScheduler, callback: Callback<Any?>) {
        val identifier = tertiary as String?
        RestAnnotations.a(primary as RestAnnotations?, secondary as Annotation?, identifier, http, callback)
    }

    /**
     * Sets up a completer according to variant. The returned value is whatever that branch
     * produces: a launch result, a string or a fixed label.
     */
    override fun l(completer: Q5.i_2<Any?>): Any? {
        when (variant) {
            2 -> {
                val context = primary as CoroutineContext
                // Takes the context's q0.x element to build the listener registered on the
                // completer. It then launches the block in a scope made from the same context,
                // with the start mode from secondary.
                val job = context[q0.x]
                completer.a(F2.m_2(job, 6), Q7.n_2.INSTANCE)
                val scope = wh.H_2.a(context)
                val block = Q7.s_2(tertiary as Function2<*, *, *>?, completer, null)
                return wh.K_2.p(scope, null, secondary as CoroutineStart?, block, 1)
            }
            3 -> {
                // The same AtomicBoolean goes to both the listener registered on the completer and
                // the task submitted to the executor, so they share one flag.
                val cancelled = AtomicBoolean(false)
                completer.a(Q7.q(cancelled, 0), Q7.n_2.INSTANCE)
                val task = Q7.r_2(cancelled, completer, tertiary as Function0<*>?, 0)
                (primary as a8.g_2).execute(task)
                return secondary as String?
            }
            10 -> {
                val future = primary as Q5.l
                // The listener is registered on the completer with the given executor before the
                // result listener is attached to the future. Both run on that executor.
                val cancelListener = F2.m_2(future, 28)
                val executor = secondary as l3.f_2?
                completer.a(cancelListener, executor)
                val resultListener = M_2(completer, 0)
                future.f(m3.g_2(0, future, resultListener), executor)
                // The list's own toString adds brackets. For example, surfaces [s1, s2] give
                // "surfaceList[[s1, s2]]", and null gives "surfaceList[null]".
                return StringBuilder("surfaceList[").append(tertiary as List<*>?).append("]").toString()
            }
            11 -> {
                // Variant 11 and every variant not matched above follow the same renderer setup.
                // They differ only in the renderer type and the final Fb.q argument, 3 here and 4
                // below.
                val renderer = primary as r3.c_2
                renderer.d(Fb.q(renderer, secondary as d3.x_2?, tertiary as Map<*, *>?, completer, 3), V2.e_2(0))
                return "Init GlRenderer"
            }
            else -> {
                val renderer = primary as s3.e_2
                renderer.d(Fb.q(renderer, secondary as d3.x_2?, tertiary as Map<*, *>?, completer, 4), V2.e_2(0))
                return "Init GlRenderer"
            }
        }
    }

    /**
     * Variant 13 compares the fetched and activated containers. Every other variant opens a
     * connection for config updates.
     */
    override fun then(task: cb.j<Any?>): Any? {
        when (variant) {
            13 -> {
                val remoteConfig = primary as sc.b_2
                val fetchedConfigsTask = secondary as cb.j<*>
                // Returns O1.a0(false) when the fetched task's j() is false or its h() is null.
                if (fetchedConfigsTask.j() && fetchedConfigsTask.h() != null) {
                    val fetchedContainer = fetchedConfigsTask.h() as tc.f_2
                    val activatedConfigsTask = tertiary as cb.j<*>
                    if (activatedConfigsTask.j()) {
                        val activatedContainer = activatedConfigsTask.h() as tc.f_2?
                        if (activatedContainer != null && fetchedContainer.c == activatedContainer.c) {
                            return O1.a0(false)
                        }
                    }
                    val activatedConfigsCache = remoteConfig.d
                    val putCall = R7.A_2(5, activatedConfigsCache, fetchedContainer)
                    val executor = activatedConfigsCache.a
                    // The cache write runs on the cache's own executor, followed by the Q7.O_2
                    // step. The last step uses remoteConfig.b and receives remoteConfig.
                    val putTask = O1.z(executor, putCall).m(executor, Q7.O_2(29, activatedConfigsCache, fetchedContainer))
                    return putTask.l(remoteConfig.b, sc.a_2(remoteConfig))
                } else {
                    return O1.a0(false)
                }
            }
            else -> {
                val realtimeClient = primary as tc.l
                val authTokenTask = secondary as cb.t_2
                // The auth token task is checked before the installation ID task. If both have j()
                // false, only the auth-token message is reported.
                if (!authTokenTask.j()) {
                    return O1.Z(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            authTokenTask.g()
                        )
                    )
                }
                val installationIdTask = tertiary as cb.t_2
                if (!installationIdTask.j()) {
                    return O1.Z(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            installationIdTask.g()
                        )
                    )
                }
                var url: URL? = null
                val connection = try {
                    try {
                        url = URL(realtimeClient.c(realtimeClient.n))
                    } catch (e: MalformedURLException) {
                    }
                    // An IOException from openConnection or from realtimeClient.i is wrapped with
                    // "Failed to open HTTP stream connection". Otherwise the opened connection is
                    // passed to O1.a0.
                    val openedConnection = url!!.openConnection() as HttpURLConnection
                    val authToken = (authTokenTask.h() as Yb.a_2).a
                    realtimeClient.i(openedConnection, installationIdTask.h() as String?, authToken)
                    openedConnection
                } catch (e: IOException) {
                    return O1.Z(FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e))
                }
                return O1.a0(connection)
            }
        }
    }
}
