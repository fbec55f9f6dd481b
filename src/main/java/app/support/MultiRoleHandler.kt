/*
 * A single class serves many unrelated roles, chosen by the constant kind that each constructor
 * fixes. Every method casts primary and secondary to the types its role expects, so a method only
 * works on an instance built by the matching constructor; otherwise it fails with
 * ClassCastException or NullPointerException. The roles shown here include size-limited entry
 * stores that pass oversized items to another object, a two-level serializer cache, a location
 * request sent as binder transactions, WebSocket handshake completion with extension parsing,
 * dialog dismissal, a messenger wrapper and a chart layer measurement.
 */
package app.support

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.os.WorkSource
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.cardview.widget.CardView
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.gms.location.LocationRequest
import kotlinx.serialization.KSerializer
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Handler that plays one of several roles; [kind] selects the role and
 * [primary] / [secondary] hold the state that role works on.
 */
class MultiRoleHandler : J8.j, ra.j<Any, Any>, Sh.i0_2<Any?>, cb.e_2<Any?>, md.b_2, q8.g_2, gi.j, Q8.a_2 {
    /**
     * Fixed at construction and never changed; toString branches on it (only 6 has special
     * output), and the constructors hard-code 0, 3, 7, 8, 9, 11, 19, 20 and 21 or take the value
     * from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped slot whose meaning depends on kind; each method casts it, so it must hold the type
     * that method expects, or null where the method checks for null.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot; for most roles it holds the main working object (store, lazy value,
     * cache map, flag, helper), and its type is checked only by the casts in each method.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Leaves both slots null, so only methods that tolerate null slots (toString, cancelScheduled)
     * are usable until the fields are assigned from outside.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Size given as Int; the object built for secondary receives this handler while the
     * constructor is still running, and f, b and g later cast secondary back to that type.
     */
    constructor(maxSize: Int, weakMemoryCache: J8.i_2) {
        this.kind = 20
        this.primary = weakMemoryCache
        this.secondary = q8.e_2(maxSize, this)
    }

    /**
     * Generic form for roles whose two slots are supplied ready-made by the caller, such as the
     * WebSocket callback or the serializer owner and source.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    /**
     * Long-sized variant used by getSize, clear, d, h, i and j, which all cast secondary to the
     * object created here and primary to the object passed in.
     */
    constructor(maxSize: Long, weakMemoryCache: J8.i_2) {
        this.kind = 3
        this.primary = weakMemoryCache
        this.secondary = J8.g_2(maxSize, this)
    }

    /**
     * Only secondary is set; primary is explicitly null.
     */
    constructor(initializer: V2.A_2) {
        this.kind = 8
        this.secondary = initializer
        this.primary = null
    }

    /**
     * Wraps a remote binder: exactly one slot ends up non-null depending on which interface the
     * binder reports, and any other descriptor is logged and rejected with RemoteException, so
     * callers must handle that checked failure.
     */
    constructor(target: IBinder) {
        this.kind = 19
        val interfaceDescriptor = target.interfaceDescriptor
        if (interfaceDescriptor == "android.os.IMessenger") {
            this.primary = Messenger(target)
            this.secondary = null
        } else if (interfaceDescriptor == "com.google.android.gms.iid.IMessengerCompat") {
            this.secondary = oa.g_2(target)
            this.primary = null
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
            throw RemoteException()
        }
    }

    /**
     * The lazy value uses LazyThreadSafetyMode.NONE, so it is not synchronized and
     * inputMethodManager should be called from one thread only.
     */
    constructor(view: View) {
        this.kind = 0
        this.primary = view
        this.secondary = lazy(LazyThreadSafetyMode.NONE, W6.e_2(this, 25))
    }

    /**
     * Argument order (object first, kind second) is what separates this from the single-Int and
     * three-argument constructors; primary stays null.
     */
    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        this.secondary = obj
    }

    /**
     * Primary may be null when the looked-up object is absent; secondary is built from the camera
     * id and 0.
     */
    constructor(cameraId: String) {
        this.kind = 11
        this.primary = Y2.b_2.a.f(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        this.secondary = Z2.a_2(cameraId, 0)
    }

    /**
     * Pairs the serializer factory in primary with an empty concurrent map in secondary; c() reads
     * both, using the map as its first-level cache.
     */
    constructor(computeSerializer: (KClass<Any>, ArrayList<KType>) -> KSerializer<Any?>?) {
        this.kind = 7
        this.primary = computeSerializer
        this.secondary = ConcurrentHashMap<Class<*>, Any>()
    }

    /**
     * The flag in secondary starts as true; the factory argument is not stored.
     */
    constructor(factory: l3.f_2) {
        this.kind = 9
        this.secondary = AtomicBoolean(true)
    }

    /**
     * Sets up the state dismissDialog reads: the helper whose owner gets notified, and the dialog
     * to close.
     */
    constructor(dialogHelper: m3.g_2, dialog: AlertDialog) {
        this.kind = 21
        this.secondary = dialogHelper
        this.primary = dialog
    }

    /**
     * Throws UninitializedPropertyAccessException when either slot is null and returns without
     * work when model is null. It takes the largest value placer.a yields over every index of
     * model.b and scales it and the layer and inset values by context.g(). Example: g() = 2,
     * largest extent 10, layer.c 5 and j.c 3 give scaledExtent 20, total 30, halfExtent 10 and end
     * 16.
     */
    override fun F(model: od.A_2?, layer: qd.k_2) {
        val context = primary as md.g_2?
            ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
        val layerDimensions = secondary as qd.l?
            ?: throw UninitializedPropertyAccessException("lateinit property layerDimensions has not been initialized")
        if (model == null) {
            return
        }
        val iterator = (0 until model.b.size).iterator()
        // An empty model.b has no first index to seed the maximum, so this throws
        // NoSuchElementException rather than measuring zero.
        if (!iterator.hasNext()) {
            throw NoSuchElementException()
        }
        val placer = layer.b
        val values = model.h
        var maxExtent = placer.a(iterator.nextInt(), values)
        while (iterator.hasNext()) {
            maxExtent = Math.max(maxExtent, placer.a(iterator.nextInt(), values))
        }
        val scaledExtent = context.g() * maxExtent
        val total = context.g() * layer.c + scaledExtent
        val start = context.g() * context.j.a
        val top = context.g() * context.j.b
        // Half of the scaled extent is added to the last two arguments only; start and top receive
        // the plain scaled insets.
        val halfExtent = scaledExtent / 2
        val end = context.g() * context.j.c + halfExtent
        layerDimensions.a(total, start, top, end, context.g() * context.j.d + halfExtent)
    }

    /**
     * A null image yields a null placeholder, which is still wrapped and passed on to the painter,
     * so the painter is updated in both cases.
     */
    override fun a(image: y8.j?) {
        val painter = secondary as z8.i_2
        val placeholder = if (image != null) v1.d_2.g(image, (primary as O8.g_2).a, painter.Q0) else null
        z8.i_2.k(painter, z8.e_2(placeholder))
    }

    /**
     * Serves a current-location request in one of three ways: a single direct transaction when the
     * client advertises get_current_location at version 2 or more, otherwise a callback
     * registration whose format depends on location_updates_with_callback support. The optional
     * cancellation token in secondary is given a way to cancel whichever path ran.
     */
    override fun accept(listener: Any, node: Any) {
        val request = primary as Sa.a_2
        val cancellationToken = secondary as cb.a_2?
        val client = listener as Oa.i_2
        val completion = node as cb.k_2
        // The feature list may be null, in which case the direct path is skipped entirely and the
        // registration path below is used.
        val features = client.k()
        if (features != null) {
            var feature: pa.d_2? = null
            for (candidate in features) {
                if ("get_current_location" == candidate.x) {
                    feature = candidate
                    break
                }
            }
            if (feature != null && feature.h() >= 2L) {
                // The service supports the direct call: send the request and hand back its cancel token.
                val service = client.t() as Oa.v_2
                val callback = Oa.d_2(completion)
                // Write order (interface token, a 1 before the parcelable request, then the
                // callback binder) must match what the receiving side reads; changing it breaks
                // the call.
                val data = Parcel.obtain()
                data.writeInterfaceToken(service.f)
                data.writeInt(1)
                request.writeToParcel(data, 0)
                data.writeStrongBinder(callback)
                val reply = Parcel.obtain()
                // The reply parcel is recycled here only when the transaction or readException
                // fails; on success it is still needed to read the cancel binder and is recycled
                // afterwards, while the data parcel is recycled either way.
                try {
                    try {
                        service.e.transact(87, data, reply, 0)
                        reply.readException()
                    } catch (e: RuntimeException) {
                        reply.recycle()
                        throw e
                    }
                } finally {
                    data.recycle()
                }
                val binder = reply.readStrongBinder()
                // A null binder gives a null token; otherwise the in-process object is used when
                // queryLocalInterface finds one and a proxy over the binder is built when it does
                // not.
                val cancelToken: sa.l? = if (binder == null) {
                    null
                } else {
                    val local = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                    if (local is sa.l) local
                    else sa.O_2(binder, "com.google.android.gms.common.internal.ICancelToken", 2)
                }
                reply.recycle()
                cancellationToken?.a(Z7.g_2(cancelToken))
                return
            }
        }
        // Fallback path: builds the forwarder, registration and notifier that the callback map and
        // transactions below rely on; registrationSource is the completion source later handed to
        // the status or provider callback.
        val forwarder = Z7.e_2(client, completion, false)
        val registration = j9.a_2(forwarder)
        val listenerKey = registration.c as ra.h_2
        val notifier = Z7.m_2(6, registration, completion)
        val registrationSource = cb.k_2()
        val priority = request.Z
        // The values passed to the checks below are durationMillis > 0, granularity in 0..2,
        // maxUpdateAgeMillis -1 or non-negative, and throttle behavior in 0..2.
        Sa.e_2.a(priority)
        val durationMillis = request.E0
        var useCallback = true
        sa.A_2.a("durationMillis must be greater than 0", durationMillis > 0L)
        val granularity = request.Y
        sa.A_2.c(
            granularity == 0 || granularity == 1 || granularity == 2,
            "granularity %d must be a Granularity.GRANULARITY_* constant",
            granularity
        )
        val maxUpdateAgeMillis = request.x
        sa.A_2.a(
            "maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE",
            maxUpdateAgeMillis == -1L || maxUpdateAgeMillis >= 0L
        )
        val bypass = request.F0
        val throttleBehavior = request.G0
        sa.A_2.c(
            throttleBehavior == 0 || throttleBehavior == 1 || throttleBehavior == 2,
            "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
            throttleBehavior
        )
        val moduleId = request.H0
        // The module id is passed only below API 30. The legacy path below does the same.
        val requestModuleId = if (Build.VERSION.SDK_INT < 30) moduleId else null
        val workSource = request.I0
        // A maxUpdateAgeMillis of -1 is stored as 0 here; the duration, granularity, throttle,
        // bypass and work source come straight from the incoming request.
        val locationRequest = LocationRequest(
            priority, 0L, if (0L == -1L || priority == 105) 0L else Math.min(0L, 0L), Math.max(0L, 0L),
            Long.MAX_VALUE, durationMillis, Int.MAX_VALUE, 0.0f, true,
            if (maxUpdateAgeMillis == -1L) 0L else maxUpdateAgeMillis, granularity, throttleBehavior,
            requestModuleId, bypass, WorkSource(workSource), null
        )
        val key = registration.c as ra.h_2
        // useCallback ends up true only when the client lists location_updates_with_callback at
        // version 1 or higher; a missing list or a missing or older feature selects the legacy
        // transaction.
        val updateFeatures = client.k()
        if (updateFeatures != null) {
            var feature: pa.d_2? = null
            for (candidate in updateFeatures) {
                if ("location_updates_with_callback" == candidate.x) {
                    feature = candidate
                    break
                }
            }
            if (feature == null || feature.h() < 1L) {
                useCallback = false
            }
        } else {
            useCallback = false
        }
        val lock = client.b1
        // The check of client.b1, the put and the transaction all run under the map's own lock, so
        // two concurrent requests with the same key cannot interleave their registration.
        synchronized(lock) {
            val existing = client.b1.get(key) as Oa.g_2?
            if (existing != null && !useCallback) {
                throw IllegalStateException()
            }
            val callbackListener = Oa.g_2(notifier)
            client.b1.put(key, callbackListener)
            // The tag is built from the identity hash of key.a, so distinct listener objects get
            // distinct tags even when they compare equal.
            val tag = "GetCurrentLocation@" + System.identityHashCode(key.a)
            // This branch writes a header with fields 1, 2, 3 and 6 (previous listener, new
            // listener, tag), closes it, then appends the request and status callback and hands
            // the parcel over with code 88.
            if (useCallback) {
                val service = client.t() as Oa.v_2
                val statusCallback = Oa.c_2(null, registrationSource)
                val data = Parcel.obtain()
                data.writeInterfaceToken(service.f)
                data.writeInt(1)
                val header = n2_2.c1(data, 20293)
                n2_2.b1(data, 1, 4)
                data.writeInt(2)
                n2_2.U0(data, 2, existing)
                n2_2.U0(data, 3, callbackListener)
                n2_2.X0(data, 6, tag)
                n2_2.e1(data, header)
                data.writeInt(1)
                locationRequest.writeToParcel(data, 0)
                data.writeStrongBinder(statusCallback)
                service.L(data, 88)
            } else {
                // Older services: rebuild the request and register it through the legacy call.
                val service = client.t() as Oa.v_2
                val requestPriority = locationRequest.x
                val interval = locationRequest.Y
                var minUpdateInterval = locationRequest.Z
                val maxUpdateDelay = locationRequest.E0
                val requestDuration = locationRequest.F0
                val maxUpdates = locationRequest.G0
                val minUpdateDistance = locationRequest.H0
                val waitForAccurateLocation = locationRequest.I0
                val maxUpdateAge = locationRequest.J0
                val requestGranularity = locationRequest.K0
                val requestThrottle = locationRequest.L0
                val requestModule = locationRequest.M0
                val requestBypass = locationRequest.N0
                val requestWorkSource = locationRequest.O0
                val impersonation = locationRequest.P0
                val legacyModuleId = if (Build.VERSION.SDK_INT < 30) requestModule else null
                // Example: interval 1000 and minUpdateInterval 5000 give 1000 unless priority is
                // 105, in which case 5000 is kept; -1 always becomes the interval.
                if (minUpdateInterval == -1L) {
                    minUpdateInterval = interval
                } else if (requestPriority != 105) {
                    minUpdateInterval = Math.min(minUpdateInterval, interval)
                }
                // maxUpdateDelay is raised to at least the interval, and a maxUpdateAge of -1 is
                // replaced by the interval.
                val legacyRequest = LocationRequest(
                    requestPriority, interval, minUpdateInterval, Math.max(maxUpdateDelay, interval),
                    Long.MAX_VALUE, requestDuration, maxUpdates, minUpdateDistance, waitForAccurateLocation,
                    if (maxUpdateAge == -1L) interval else maxUpdateAge, requestGranularity, requestThrottle,
                    legacyModuleId, requestBypass, WorkSource(requestWorkSource), impersonation
                )
                val requestInternal = Oa.j(legacyRequest, null, false, false, null, false, false, null, Long.MAX_VALUE)
                val providerBinder: IBinder = Oa.f_2(registrationSource, callbackListener)
                // Each listener is turned into the interface the legacy call expects, using the
                // in-process object when present and a proxy otherwise; their binders go into
                // fields 5 and 6.
                val localCallback = callbackListener.queryLocalInterface("com.google.android.gms.location.ILocationCallback")
                val locationCallback: IInterface = if (localCallback is Sa.g_2) {
                    localCallback
                } else {
                    Sa.f_2(callbackListener, "com.google.android.gms.location.ILocationCallback", 3)
                }
                val localProvider = providerBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback")
                val providerCallback: IInterface = if (localProvider is Oa.u_2) {
                    localProvider
                } else {
                    Oa.s_2(providerBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3)
                }
                val data = Parcel.obtain()
                data.writeInterfaceToken(service.f)
                data.writeInt(1)
                val header = n2_2.c1(data, 20293)
                n2_2.b1(data, 1, 4)
                data.writeInt(1)
                n2_2.W0(data, 2, requestInternal, 0)
                n2_2.U0(data, 5, locationCallback.asBinder())
                n2_2.U0(data, 6, providerCallback.asBinder())
                n2_2.X0(data, 8, tag)
                n2_2.e1(data, header)
                service.L(data, 59)
            }
        }
        // Attaches a follow-up to registrationSource built from completion with the value 14; this
        // runs after the lock is released.
        registrationSource.a.b(android.javax.sip.j(completion, 14))
        // Only when a cancellation token was supplied does it receive a cancel action built from
        // the client and the listener key.
        cancellationToken?.a(Z7.c_2(client, listenerKey))
    }

    /**
     * Returns a new result object copying the entry's two fields, or null when secondary has
     * nothing for key.
     */
    override fun b(key: q8.a_2): q8.b_2? {
        val value = (secondary as q8.e_2).c(key) as q8.d_2?
        return if (value != null) q8.b_2(value.a, value.b) else null
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(kClass: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?> {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any>
        val javaClass = kClass.java
        var entry = cache[javaClass]
        if (entry == null) {
            entry = Sh.h0_2()
            // When another thread inserted first, its entry is adopted so every caller shares the
            // same second-level map.
            val existing = cache.putIfAbsent(javaClass, entry)
            if (existing != null) {
                entry = existing
            }
        }
        val cacheEntry = entry as Sh.h0_2
        // The list of wrapped types is the second-level key, so a hit depends on list equality,
        // meaning the same element count and element-wise equal wrappers in order.
        val wrappedTypes = ArrayList<Sh.N_2>(ig.c_2.q0(types, 10))
        for (type in types) {
            wrappedTypes.add(Sh.N_2(type))
        }
        val serializers = cacheEntry.a as ConcurrentHashMap<Any, Result<KSerializer<Any?>?>>
        var result = serializers[wrappedTypes]
        if (result == null) {
            val computed = try {
                Result.success((primary as (KClass<Any>, ArrayList<KType>) -> KSerializer<Any?>?).invoke(kClass, types))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result = serializers.putIfAbsent(wrappedTypes, computed) ?: computed
        }
        return result
    }

    /**
     * clear and d both call the same method on secondary; clear passes -1 while d passes the given
     * size.
     */
    override fun clear() {
        (secondary as J8.g_2).g(-1L)
    }

    override fun d(size: Long) {
        (secondary as J8.g_2).g(size)
    }

    /**
     * Sets the task's flag to true before cancelling its future with interruption; primary is
     * cleared even when no task was held, so a second call does nothing.
     */
    fun cancelScheduled() {
        val task = primary as Bg.c_2?
        if (task != null) {
            (task.Z as AtomicBoolean).set(true)
            (task.Y as ScheduledFuture<*>).cancel(true)
        }
        primary = null
    }

    /**
     * Compares the bitmap's size with the limit read under the lock on strongMemoryCache.c.
     * Example: limit 100 and size 150 remove any entry for key from secondary and pass the bitmap
     * to primary, while size 80 puts it in secondary.
     */
    override fun f(key: q8.a_2, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = w.w_2.p(bitmap)
        val strongMemoryCache = secondary as q8.e_2
        val maxSize = synchronized(strongMemoryCache.c) {
            strongMemoryCache.a
        }
        if (size <= maxSize) {
            (secondary as q8.e_2).d(key, q8.d_2(bitmap, extras, size))
        } else {
            (secondary as q8.e_2).e(key)
            (primary as J8.i_2).d(key, bitmap, extras, size)
        }
    }

    /**
     * Levels of 40 and above pass -1 to secondary's h; levels 10 through 19 pass half of the d
     * value read under lock, e.g. 80 becomes 40; every other level does nothing.
     */
    override fun g(level: Int) {
        if (level >= 40) {
            (secondary as q8.e_2).h(-1)
        } else if (10 <= level && level < 20) {
            val strongMemoryCache = secondary as q8.e_2
            val size = synchronized(strongMemoryCache.c) {
                strongMemoryCache.d
            }
            strongMemoryCache.h(size / 2)
        }
    }

    override fun getSize(): Long {
        return (secondary as J8.g_2).d()
    }

    /**
     * Reads the backing map directly and copies the entry's two fields into a new result, or
     * returns null when absent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun h(key: J8.b_2): J8.c_2? {
        val value = ((secondary as J8.g_2).Z as LinkedHashMap<J8.b_2, J8.f_2>)[key]
        return if (value != null) J8.c_2(value.a, value.b) else null
    }

    /**
     * On removal the running total Y drops by e(key, removed) and c is called with a null
     * replacement; returns whether an entry existed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun i(key: J8.b_2): Boolean {
        val cache = secondary as J8.g_2
        val removed = (cache.Z as LinkedHashMap<J8.b_2, J8.f_2>).remove(key)
        if (removed != null) {
            cache.Y = cache.d() - cache.e(key, removed)
            cache.c(key, removed, null)
        }
        return removed != null
    }

    /**
     * Entries within cache.x are stored, adding their e value to Y and subtracting a replaced
     * entry's, then g(cache.x) runs. Example: Y 50, new entry 30 replacing one of 20 gives 80,
     * then 60.
     */
    @Suppress("UNCHECKED_CAST")
    override fun j(key: J8.b_2, image: y8.j, extras: Map<String, Any>, size: Long) {
        val cache = secondary as J8.g_2
        val maxSize = cache.x
        val entries = cache.Z as LinkedHashMap<J8.b_2, J8.f_2>
        if (size <= maxSize) {
            val value = J8.f_2(image, extras, size)
            val previous = entries.put(key, value)
            val currentSize = cache.d()
            cache.Y = cache.e(key, value) + currentSize
            if (previous != null) {
                cache.Y = cache.d() - cache.e(key, previous)
                cache.c(key, previous, value)
            }
            cache.g(cache.x)
        } else {
            // Too large for the strong cache: drop any old entry and keep it only weakly.
            val previous = entries.remove(key)
            if (previous != null) {
                cache.Y = cache.d() - cache.e(key, previous)
                cache.c(key, previous, null)
            }
            (primary as J8.i_2).c(key, image, extras, size)
        }
    }

    /**
     * The first call runs the lazy initializer set by the view constructor; later calls return the
     * same instance.
     */
    fun inputMethodManager(): InputMethodManager {
        return (secondary as Lazy<*>).value as InputMethodManager
    }

    /**
     * Stores the shadow insets in G0, then passes each side summed with the content padding in F0.
     * Example: left 4 and content left 8 give 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = secondary as CardView
        card.G0.set(left, top, right, bottom)
        val contentPadding = card.F0
        CardView.a(
            card,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    /**
     * Clears owner.Z and posts message 3 to the owner's handler before closing the dialog, which
     * is dismissed only when it is showing, so calling this after the dialog closed is harmless.
     */
    fun dismissDialog() {
        val owner = (secondary as m3.g_2).Z as ra.n_2
        owner.Z.set(null)
        val handler = owner.H0.O0
        handler.sendMessage(handler.obtainMessage(3))
        val dialog: Dialog = primary as AlertDialog
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Removes source from owner.e while holding owner.f, the same lock other code must hold to
     * change that set.
     */
    override fun onComplete(task: cb.j<Any?>) {
        val owner = primary as fb.j
        val source = secondary as cb.k_2
        synchronized(owner.f) {
            owner.e.remove(source)
        }
    }

    /**
     * Forwards the failure with a null response.
     */
    override fun onFailure(call: gi.i_2, e: IOException) {
        (primary as ui.f_2).c(e, null)
    }

    /**
     * Passes the response to a(), then gets the streams. An IOException there is reported, the
     * response closed and the exchange aborted, and parsing is skipped. Next it reads every
     * Sec-WebSocket-Extensions header, stores the result on the callback and closes with 1010 when
     * the result is not accepted. It then calls d, onOpen and e, reporting any Exception with a
     * null response.
     */
    override fun onResponse(call: gi.i_2, response: gi.O_2) {
        val exchange = response.N0
        val streams: ki.l
        try {
            (primary as ui.f_2).a(response, exchange)
            streams = exchange.c()
        } catch (e: IOException) {
            (primary as ui.f_2).c(e, response)
            hi.c_2.c(response)
            exchange?.a(true, true, null)
            return
        }
        val headers = response.G0
        val headerCount = headers.size()
        var perMessageDeflate = false
        var clientNoContextTakeover = false
        var serverNoContextTakeover = false
        var unexpectedValues = false
        var clientMaxWindowBits: Int? = null
        var serverMaxWindowBits: Int? = null
        // Parse the negotiated Sec-WebSocket-Extensions header values.
        for (i in 0 until headerCount) {
            if (mh.i_2.C0(headers.j(i), "Sec-WebSocket-Extensions", true)) {
                val header = headers.p(i)
                var pos = 0
                while (pos < header.length) {
                    val extensionEnd = hi.c_2.g(header, ',', pos, 0, 4)
                    val extensionTokenEnd = hi.c_2.f(header, ';', pos, extensionEnd)
                    val extensionToken = hi.c_2.A(pos, extensionTokenEnd, header)
                    // pos moves one past the token's end, so the parameter loop below begins after
                    // the semicolon and stops at this extension's comma.
                    pos = extensionTokenEnd + 1
                    if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {
                        if (perMessageDeflate) {
                            unexpectedValues = true
                        }
                        while (pos < extensionEnd) {
                            val parameterEnd = hi.c_2.f(header, ';', pos, extensionEnd)
                            val equalsIndex = hi.c_2.f(header, '=', pos, parameterEnd)
                            val name = hi.c_2.A(pos, equalsIndex, header)
                            val value: String? = if (equalsIndex < parameterEnd) {
                                mh.k_2.b1(hi.c_2.A(equalsIndex + 1, parameterEnd, header))
                            } else {
                                null
                            }
                            pos = parameterEnd + 1
                            if (name.equals("client_max_window_bits", ignoreCase = true)) {
                                if (clientMaxWindowBits != null) {
                                    unexpectedValues = true
                                }
                                clientMaxWindowBits = if (value != null) mh.h_2.w0(value) else null
                                if (clientMaxWindowBits != null) {
                                    continue
                                }
                            } else if (name.equals("client_no_context_takeover", ignoreCase = true)) {
                                if (clientNoContextTakeover) {
                                    unexpectedValues = true
                                }
                                if (value != null) {
                                    unexpectedValues = true
                                }
                                clientNoContextTakeover = true
                                continue
                            } else if (name.equals("server_max_window_bits", ignoreCase = true)) {
                                if (serverMaxWindowBits != null) {
                                    unexpectedValues = true
                                }
                                serverMaxWindowBits = if (value != null) mh.h_2.w0(value) else null
                                if (serverMaxWindowBits != null) {
                                    continue
                                }
                            } else if (name.equals("server_no_context_takeover", ignoreCase = true)) {
                                if (serverNoContextTakeover) {
                                    unexpectedValues = true
                                }
                                if (value != null) {
                                    unexpectedValues = true
                                }
                                serverNoContextTakeover = true
                                continue
                            }
                            unexpectedValues = true
                        }
                        perMessageDeflate = true
                        continue
                    }
                    unexpectedValues = true
                }
            }
        }
        val extensions = ui.g_2(
            perMessageDeflate,
            clientMaxWindowBits,
            clientNoContextTakeover,
            serverMaxWindowBits,
            serverNoContextTakeover,
            unexpectedValues
        )
        (primary as ui.f_2).e = extensions
        // The socket is closed with 1010 when anything unexpected was seen, when
        // clientMaxWindowBits is non-null, or when serverMaxWindowBits is non-null and outside
        // 8..15; since && binds tighter, the range test applies only to the server value.
        if (unexpectedValues ||
            (clientMaxWindowBits != null ||
                serverMaxWindowBits != null && !IntRange(8, 15).contains(serverMaxWindowBits))
        ) {
            val webSocket = primary as ui.f_2
            synchronized(webSocket) {
                webSocket.p.clear()
                webSocket.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
            }
        }
        // This block runs whether or not the close above happened, so d, onOpen and e still see
        // the socket.
        try {
            val name = hi.c_2.g + " WebSocket " + (secondary as gi.J_2).a.h()
            (primary as ui.f_2).d(name, streams)
            val webSocket = primary as ui.f_2
            webSocket.b.onOpen(webSocket, response)
            (primary as ui.f_2).e()
        } catch (e: Exception) {
            (primary as ui.f_2).c(e, null)
        }
    }

    /**
     * For kind 6, prints the nine values I0[0] to I0[8] of primary between brackets, then primary
     * itself; a null primary prints the empty brackets and null. Other kinds use the default
     * toString.
     */
    override fun toString(): String {
        when (kind) {
            6 -> {
                // Lists the nine strength values of the held variable, then the variable itself.
                val variable = primary as R5.f_2?
                var str = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        str = str + (primary as R5.f_2).I0[i] + " "
                    }
                }
                return str + "] " + (primary as R5.f_2?)
            }
            else -> return super.toString()
        }
    }
}
