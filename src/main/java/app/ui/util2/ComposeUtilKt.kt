/*
 * Collects unrelated top-level helpers: a dependency-graph cycle check, Android trace wrappers, an
 * instant-app lookup, serializer resolution, HTTP header validation, JSON configuration building,
 * array buffer edits, and several composables that follow the Compose changed-bitmask protocol.
 * The trace wrappers use the public Trace calls through H7.a_2 on Android Q and later. On older
 * versions they look up hidden Trace methods once by reflection and keep them in the mutable
 * top-level Method fields. traceTag is filled only when isTraceTagEnabled takes its reflection
 * path, so begin, end and counter calls made before that pass 0L as the tag. jLatexMathContext
 * must be assigned before openJLatexMathAsset is called, and isInstantApp keeps one cached answer
 * per application context.
 */
package app.ui.util2

import C.D_2
import C5.C_2
import G0.I_2
import G2.m_2
import H3.i0_2
import I2.j
import K3.A_2
import K3.N_2
import S3.X0
import S3.e1_2
import S3.w0_2
import Sh.k0_2
import U4.F_2
import U4.b0_2
import U4.s_2
import Z4.d_2
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.attachment.O_2
import app.attachment.P
import app.attachment.Q_2
import a5.G_2
import a5.H_2
import a5.K_2
import a5.e_2
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Trace
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.ResourceResolutionException
import app.grok.models.q0
import app.grok.models.r0_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import com.google.firebase.components.DependencyCycleException
import app.feed.stack.u_2
import gi.x_2
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonBuilder
import l6.Z_2
import app.support.M0_2
import app.support.P0_2
import app.support.l
import app.support.n0_2
import app.support.p0_2
import mh.k_2
import ui.compose.host.T_2
import ui.compose.host.b1_2
import app.ui.util.c_2
import of.q
import org.xmlpull.v1.XmlPullParserException
import app.ui6.C3_2
import app.ui6.E3_2
import app.ui6.r_2
import app.ui6.v5_2
import app.ui6.z0_2
import xb.f_2
import xb.g_2
import xb.n_2
import yh.z_2
import z4.D0_2
import z4.J_2
import z4.o_2
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.c0
import z4.s
import z4.q
import z4.g
import z4.e
import z4.h
import z4.d
import z4.f
import z4.i
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.k
import z4.Q
import z4.V
import z4.r
import z4.A
import runtime.getValue

/**
 * Builds one node per component and joins it by dependency edges, then peels off nodes that no
 * remaining node depends on. If fewer nodes are peeled than there are components, it throws
 * DependencyCycleException listing the nodes still caught in a loop. Example: A needs B and B
 * needs C gives three removals for three components, so nothing is thrown. If B and C need each
 * other, only A is removed and B and C are reported.
 */
fun validateDependencyGraph(components: ArrayList<xb.b_2<*>>) {
    // Maps each provided key to the set of nodes that provide it. The key's boolean is true for
    // components whose e is not 0, so the same type can appear under two separate keys.
    val componentNodes = HashMap<g_2, HashSet<f_2>>(components.size)
    components.forEach { c ->
        val node = f_2(c)
        c.b.forEach { d ->
            val isDirectInjection = c.e == 0
            val key = g_2(d as n_2<*>, !isDirectInjection)
            componentNodes.computeIfAbsent(key) { HashSet() }.apply {
                if (isNotEmpty() && isDirectInjection) {
                    throw IllegalArgumentException("Multiple components provide $d.")
                }
            }.add(node)
        }
    }
    // Second pass: for every dependency with c_3 == 0, the node records each provider in its b
    // set, and each provider records the node in its c set. A dependency with no provider is
    // skipped silently, and other c_3 values add no edge.
    componentNodes.values.forEach { nodeList ->
        nodeList.forEach { node ->
            node.a.c.forEach { d ->
                if (d.c_3 == 0) {
                    // A dependency whose b is 2 is looked up under the key with the flag set,
                    // which is where the nonzero-e providers were stored.
                    val isSet = d.b == 2
                    componentNodes[g_2(d.a, isSet)]?.let { children ->
                        children.forEach { child ->
                            node.b.add(child)
                            child.c.add(node)
                        }
                    }
                }
            }
        }
    }
    // A node registered under several keys appears in several sets, so it is gathered into one
    // HashSet to count it once.
    val valuedNodeList = HashSet<f_2>()
    componentNodes.values.forEach { nodes ->
        valuedNodeList.addAll(nodes)
    }
    val removedSet = HashSet<f_2>()
    var removed = 0
    // Seeds the work set with nodes that nothing depends on, because their c set is empty after
    // linking.
    valuedNodeList.forEach { node ->
        if (node.c.isEmpty()) removedSet.add(node)
    }
    // Removing a node deletes it from the c set of each provider it uses. A provider whose c set
    // becomes empty is queued in turn, so the nodes still left at the end all sit on or behind a
    // cycle.
    while (removedSet.isNotEmpty()) {
        val node = removedSet.iterator().next()
        removedSet.remove(node)
        removed++
        node.b.forEach { elem ->
            elem.c.remove(node)
            if (elem.c.isEmpty()) removedSet.add(elem)
        }
    }
    // Compares against the number of input components, so the count of peeled nodes must reach the
    // length of the argument list.
    if (removed != components.size) {
        val components = ArrayList<Any>()
        valuedNodeList.forEach { e ->
            if (e.c.isNotEmpty() && e.b.isNotEmpty()) {
                components.add(e.a)
            }
        }
        throw DependencyCycleException(components)
    }
}

/**
 * Opens an asynchronous trace section named by methodName and identified by cookie. On Q and later
 * it calls H7.a_2.a. Earlier versions call the hidden Trace.asyncTraceBegin(long, String, int)
 * through a Method looked up once and kept in asyncTraceBeginMethod. Any exception goes to
 * logReflectionError, which rethrows failures raised inside the invoked method and only logs
 * lookup or access failures.
 */
fun beginAsyncTraceSection(
    cookie: Int,
    methodName: String,
) {
    // Names longer than 127 characters are cut before both paths, so both receive the same
    // shortened name.
    val truncatedMethodName = methodName.truncate()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        H7.a_2.a(cookie, truncatedMethodName)
    } else {
        try {
            // The lookup happens only while the field is null. A failed lookup leaves it null, so
            // the lookup is tried again on the next call.
            if (asyncTraceBeginMethod == null) {
                asyncTraceBeginMethod =
                    Trace::class.java.getMethod(
                        "asyncTraceBegin",
                        Long::class.java,
                        String::class.java,
                        Int::class.java,
                    )
            }
            // Invoked with a null receiver because the target is static. traceTag stays 0L until
            // isTraceTagEnabled has read the app tag.
            requireNotNull(asyncTraceBeginMethod).invoke(null, traceTag, truncatedMethodName, cookie)
        } catch (e: Exception) {
            logReflectionError(methodName = "asyncTraceBegin", error = e)
        }
    }
}

/**
 * Closes the section opened by beginAsyncTraceSection. The cookie and the cut name must match the
 * begin call for the platform to pair them. The lookup, caching and error handling follow the same
 * pattern, using asyncTraceEndMethod.
 */
fun endAsyncTraceSection(
    cookie: Int,
    methodName: String,
) {
    val truncatedMethodName = methodName.truncate()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        H7.a_2.b(cookie, truncatedMethodName)
    } else {
        try {
            if (asyncTraceEndMethod == null) {
                asyncTraceEndMethod =
                    Trace::class.java.getMethod(
                        "asyncTraceEnd",
                        Long::class.java,
                        String::class.java,
                        Int::class.java,
                    )
            }
            requireNotNull(asyncTraceEndMethod).invoke(null, traceTag, truncatedMethodName, cookie)
        } catch (e: Exception) {
            logReflectionError("asyncTraceEnd", e)
        }
    }
}

fun isSameLong(
    l1: Long,
    l2: Long,
) = l1 == l2

/**
 * Maps the receiver's enum ordinal to one of five icon constants. Any ordinal past 4 throws
 * NoWhenBranchMatchedException, so a new enum entry needs its own branch here.
 */
fun ei.b_2.toIcon(): le.b_2 =
    when (ordinal) {
        0 -> f2.f_2.h0
        1 -> f2.f_2.i0
        2 -> f2.f_2.f0
        3 -> f2.f_2.d0
        4 -> f2.f_2.g0
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Must hold a Context before openJLatexMathAsset runs. Nothing in this file assigns it.
 */
var jLatexMathContext: Context? = null

/**
 * Opens the asset under the fixed org/scilab/forge/jlatexmath/ prefix. The NullPointerException
 * for an unset context is not an IOException, so it escapes the catch as-is. Only I/O failures are
 * wrapped in RuntimeException.
 */
fun openJLatexMathAsset(path: String): InputStream =
    try {
        val ctx =
            jLatexMathContext
                ?: throw NullPointerException(
                    "Please call `#init(Context)` method to initialize jLatexMath",
                )
        ctx.assets.open("org/scilab/forge/jlatexmath/$path")
    } catch (ex: IOException) {
        throw RuntimeException(ex)
    }

/**
 * Fetches an item through ig.g_2.S0 using the receiver's b and a fields and casts it to c_2. It
 * returns that item's b() value, or null when the lookup yields null.
 */
fun B9.a_2.selectedValue(): Any? {
    val item = ig.g_2.S0(b, a) as c_2?
    return item?.b()
}

/**
 * Casts U() to B9.a_2, so a receiver whose U() returns another type fails with ClassCastException
 * instead of returning null.
 */
fun F9.a_2.selectedValueFromSource(): Any? = (U() as B9.a_2).selectedValue()

/**
 * Opens a synchronous trace section with the name cut to 127 characters. It must be closed by
 * Trace.endSection on the same thread.
 */
fun beginTraceSection(label: String) = Trace.beginSection(label.truncate())

/**
 * Keeps names within the 127-character limit that trace section names must respect. A
 * 200-character name becomes its first 127 characters, and names of 127 or fewer are returned
 * unchanged.
 */
fun String.truncate(): String {
    if (length <= 127) return this
    return substring(0, 127)
}

/**
 * Splits reflection failures into two groups. An InvocationTargetException means the platform
 * method itself failed, so its cause is rethrown: directly when it is a RuntimeException,
 * otherwise wrapped in one. All other exceptions, such as a missing method or denied access, are
 * only logged at verbose level under the tag "Trace".
 */
fun logReflectionError(
    methodName: String,
    error: Exception,
) {
    var throwable = error
    if (error is InvocationTargetException) {
        val target = error.cause
        if (target is RuntimeException) {
            throw target
        }
        throw RuntimeException(target)
    }
    Log.v("Trace", "Unable to call $methodName via reflection", throwable)
}

/**
 * Cached Method for Trace.isTagEnabled. Being non-null also signals that traceTag has already been
 * read.
 */
var isTagEnabledMethod: Method? = null
/**
 * Holds the value of Trace.TRACE_TAG_APP read by reflection. It is 0L until isTraceTagEnabled runs
 * below Android Q, and the begin, end and counter reflection paths pass whatever it holds.
 */
var traceTag = 0L

/**
 * Reports whether app tracing is on. Q and later ask H7.a_2.d. Older versions read the tag field
 * and method once and then invoke the method on each call. It returns false when reflection fails
 * with anything other than an error thrown inside isTagEnabled, which propagates as described in
 * logReflectionError.
 */
fun isTraceTagEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return H7.a_2.d()
    }
    try {
        if (isTagEnabledMethod == null) {
            // The tag is read before the method lookup. If getMethod then fails, traceTag is
            // already set but isTagEnabledMethod stays null, so both are fetched again on the next
            // call.
            traceTag = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.java)
        }
        return requireNotNull(isTagEnabledMethod).invoke(null, traceTag) as Boolean
    } catch (e: Exception) {
        logReflectionError("isTagEnabled", e)
    }
    return false
}

/**
 * Cached result of the last instant-app query. Null means there is no usable answer yet.
 */
var isInstantAppCached: Boolean? = null

/**
 * The application context that the cached result belongs to. It is compared by identity, not by
 * equality.
 */
var cachedAppContext: Context? = null

@Synchronized
fun isInstantApp(context: Context): Boolean {
    val applicationContext = context.applicationContext
    val cachedContext = cachedAppContext
    if (cachedContext != null) {
        val cached = isInstantAppCached
        if (cached != null && cachedContext === applicationContext) {
            return cached
        }
    }
    // Clearing the cached result first means that if the query throws, the next call still sees no
    // usable cache and queries again.
    isInstantAppCached = null
    val result = applicationContext.packageManager.isInstantApp
    isInstantAppCached = result
    cachedAppContext = applicationContext
    return result
}

/**
 * Size of the range that a bit field read by readBitField can hold, so LOCAL_MAX is 31, a five-bit
 * mask.
 */
private const val ARRAY_SIZE = 32
private const val LOCAL_MAX = (ARRAY_SIZE - 1)

/**
 * Shifts right by index and keeps the low five bits. Example: 352 is 11 × 32, so
 * 352.readBitField(5) gives 11, and any bits above the five are dropped.
 */
fun Int.readBitField(index: Int) = (this shr index) and LOCAL_MAX

/**
 * Mixes the bits of a hash with a multiply, a 15-bit left rotation and a second multiply. Int
 * overflow wraps silently, and an input of 0 always yields 0.
 */
fun scrambleHash(h: Int): Int {
    var hash = h
    hash *= -862048943
    hash = (Integer.rotateLeft(hash, 15) * 0x1b87_3593).toInt()
    return hash
}

/**
 * Null hashes as 0 and is then scrambled, which yields 0 again, so null and objects whose hashCode
 * is 0 give the same result.
 */
fun hashCodeOrZero(obj: Any?): Int = scrambleHash(obj?.hashCode() ?: 0)

/**
 * Returns an immutable one-element set that may hold null. Adding to or removing from it throws
 * UnsupportedOperationException.
 */
fun singletonSet(value: Any?): Set<Any?> = java.util.Collections.singleton(value)

/**
 * Sets a named trace counter to value. It follows the same two-path scheme as
 * beginAsyncTraceSection: H7.a_2.f on Q and later, and otherwise Trace.traceCounter found once by
 * reflection and kept in traceCounterMethod, with failures routed through logReflectionError.
 */
fun setTraceCounter(
    value: Int,
    counterName: String,
) {
    val truncatedCounterName = counterName.truncate()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        H7.a_2.f(value, truncatedCounterName)
    } else {
        try {
            if (traceCounterMethod == null) {
                traceCounterMethod =
                    Trace::class.java.getMethod(
                        "traceCounter",
                        Long::class.java,
                        String::class.java,
                        Int::class.java,
                    )
            }
            requireNotNull(traceCounterMethod).invoke(null, traceTag, truncatedCounterName, value)
        } catch (e: Exception) {
            logReflectionError("traceCounter", e)
        }
    }
}

/**
 * Lazily filled Method caches for the pre-Q trace paths. Null means the method has not been found
 * yet, so the next call looks it up again.
 */
var asyncTraceBeginMethod: Method? = null
var asyncTraceEndMethod: Method? = null
var traceCounterMethod: Method? = null

/**
 * Cancels the channel with the given cause when that cause is already a CancellationException.
 * Otherwise it wraps the cause, which may be null, in a new cancellation exception carrying the
 * consumer-failure message.
 */
fun cancelChannelWith(
    channel: z_2<*>,
    cause: Throwable?,
) = channel.a(
    cause as? CancellationException
        ?: wh.K_2.a("Channel was consumed, consumer had failed", cause),
)

/**
 * Creates the flow with false and count, then sets its initial d value before calling e(). With no
 * lifecycle, d is true and no observer is added. A DESTROYED lifecycle returns the flow without
 * calling d or e and without registering anything. Any other state sets d to whether the state is
 * at least STARTED and then registers two p9.b_2 callbacks and U1.I_2 on the lifecycle through
 * D9.f_2.N.
 */
fun createLifecycleFlow(
    sharedFlow: G9.f_2,
    lifecycle: I9.d_2?,
    count: Int,
): p9.d_2 {
    val lifecycleFlow = p9.d_2(sharedFlow, false, count)
    if (lifecycle == null) {
        lifecycleFlow.d(true)
        lifecycleFlow.e()
    } else if (lifecycle.state != I9.c_2.DESTROYED) {
        lifecycleFlow.d(lifecycle.state >= I9.c_2.STARTED)
        lifecycleFlow.e()
        D9.f_2.N(
            lifecycle,
            p9.b_2(lifecycleFlow, 0),
            null,
            p9.b_2(lifecycleFlow, 1),
            U1.I_2(lifecycleFlow),
            13,
        )
    }
    return lifecycleFlow
}

/**
 * Suspends inside wh.H_2.d with a block built by l from all the collaborators. The return type is
 * Nothing, so if wh.H_2.d ever returned normally, the following throw is the only way out.
 */
suspend fun invokeWhenStarted(
    ownerView: T_2,
    isComposeVisible: P0_2,
    isComposeAtLeastResumed: M0_2,
    isComposeAtLeastStarted: D5.n_2,
    hasFrameWindowFocus: u_2,
    composeFlags: n0_2,
    viewFocus: Z_2,
    stateFlow: StateFlow,
    composeNotYetDisposed: b1_2,
    composeView: p0_2,
): Nothing {
    wh.H_2.d(
        l(
            stateFlow,
            isComposeVisible,
            isComposeAtLeastResumed,
            viewFocus,
            ownerView,
            isComposeAtLeastStarted,
            hasFrameWindowFocus,
            composeFlags,
            composeNotYetDisposed,
            composeView,
            null,
        ),
    )
    throw KotlinNothingValueException()
}

/**
 * Picks the focus tracker for ownerView.x: m4.p_2 on API 34 and later, and the plain Z_2
 * otherwise. It then hands everything to invokeWhenStarted and so never returns normally either.
 */
suspend fun awaitViewAttached(
    ownerView: T_2,
    isComposeVisible: P0_2,
    isComposeAtLeastResumed: M0_2,
    isComposeAtLeastStarted: D5.n_2,
    hasFrameWindowFocus: u_2,
    composeFlags: n0_2,
    stateFlow: StateFlow,
    composeNotYetDisposed: b1_2,
    composeView: p0_2,
): Nothing {
    val view = ownerView.x
    val viewFocus: Z_2 =
        if (Build.VERSION.SDK_INT >= 34) {
            m4.p_2(view)
        } else {
            Z_2(view)
        }
    invokeWhenStarted(
        ownerView = ownerView,
        isComposeVisible = isComposeVisible,
        isComposeAtLeastResumed = isComposeAtLeastResumed,
        isComposeAtLeastStarted = isComposeAtLeastStarted,
        hasFrameWindowFocus = hasFrameWindowFocus,
        composeFlags = composeFlags,
        viewFocus = viewFocus,
        stateFlow = stateFlow,
        composeNotYetDisposed = composeNotYetDisposed,
        composeView = composeView,
    )
}

/**
 * Rounds each of the four float edges with Math.round, which rounds halves toward positive
 * infinity. For example, 1.5 becomes 2 and -1.5 becomes -1, so a rect can grow or shift by one
 * pixel on its edges.
 */
fun roundToIntRect(rect: T4.c_2): L5.k_2 =
    L5.k_2(
        Math.round(rect.a),
        Math.round(rect.b),
        Math.round(rect.c),
        Math.round(rect.d),
    )

/**
 * Resolves a serializer for a KType in two stages. First come the cached lookups in Oh.g_2: the a
 * and b caches by class alone when there are no type arguments, and the c and d caches with the
 * argument list otherwise, where the nullable variant is chosen by t.k(). On a miss, it builds one
 * with qb.b_2.P, or with qb.b_2.Q plus qb.b_2.J for generic types, and falls back to Oh.b_2 when
 * Sh.j0_2.c(clazz) holds. A nullable type gets the result wrapped by Ph.a_2.c.
 */
fun serializerForType(
    m: Vb.f_2,
    t: KType,
    failOnUnknown: Boolean,
): KSerializer<*>? {
    val clazz = k0_2.e(t)
    val isNullable = t.k()
    val projections = t.b() as Iterable<KTypeProjection>
    val typeArgs = ArrayList<KType>(ig.c_2.q0(projections, 10))
    for (projection in projections) {
        // The type passed to the top-level `serializer` function must not be a star projection.
        val argType =
            projection.a()
                ?: throw IllegalArgumentException(
                    "Star projections in type arguments are not allowed, but had ${projection.a()}",
                )
        typeArgs.add(argType)
    }
    val serializer: KSerializer<*>?
    if (typeArgs.isEmpty()) {
        if (Sh.j0_2.c(clazz)) {
            Vb.f_2.l(m, clazz)
        }
        serializer = if (!isNullable) Oh.g_2.a.f(clazz) else Oh.g_2.b.f(clazz)
    } else {
        val cached = if (!isNullable) Oh.g_2.c.c(clazz, typeArgs) else Oh.g_2.d.c(clazz, typeArgs)
        // Cache lookups for generic types return a Result-like value, and getOrNull turns a failed
        // lookup into a miss instead of an exception.
        serializer = cached.getOrNull() as KSerializer<*>?
    }

    if (serializer != null) return serializer

    val argSerializers: KSerializer<*>? =
        if (typeArgs.isEmpty()) {
            qb.b_2.P(clazz) ?: run {
                Vb.f_2.l(m, clazz)
                if (Sh.j0_2.c(clazz)) Oh.b_2(clazz) else null
            }
        } else {
            // If any argument serializer cannot be resolved, Q yields null and the whole lookup
            // returns null without trying the fallback. failOnUnknown is used only here.
            val serializers = qb.b_2.Q(m, typeArgs, failOnUnknown) ?: return null
            qb.b_2.J(clazz, serializers, A7.f_2(typeArgs, 11))
                ?: if (Sh.j0_2.c(clazz)) Oh.b_2(clazz) else null
        }
    // Wraps the serializer with Ph.a_2.c only for nullable types. The cached path above already
    // returned a variant picked by nullability.
    return argSerializers?.let { if (isNullable) Ph.a_2.c(it) else it }
}

/**
 * Builds the x_2 header container from alternating name and value strings. An odd count throws at
 * once, and any null entry throws before any name or value is checked. Each entry is replaced by
 * k_2.q1(entry).toString() in a cloned array, so the caller's array is left unchanged. No
 * arguments yields an empty container.
 */
fun headersOf(vararg namesAndValues: String?): x_2 {
    if (namesAndValues.size % 2 != 0) {
        throw IllegalArgumentException("Expected alternating header names and values")
    }
    val trimmed = namesAndValues.clone()
    for (i in trimmed.indices) {
        val entry = trimmed[i] ?: throw IllegalArgumentException("Headers cannot be null")
        trimmed[i] = k_2.q1(entry).toString()
    }
    // Walks the pairs two at a time. Example: ("Accept", "text/html") checks index 0 as a name and
    // index 1 as its value.
    for (i in 0..trimmed.size - 1 step 2) {
        // The non-null assertions cannot fail here because the previous loop already rejected
        // every null entry.
        val name = trimmed[i]!!
        val value = trimmed[i + 1]!!
        checkHeaderName(name)
        checkHeaderValue(value, name)
    }
    @Suppress("UNCHECKED_CAST")
    return x_2(trimmed as Array<String>)
}

/**
 * Returns a painter for a drawable resource. The TypedValue is resolved once per id through the
 * shared value cache. A resource whose string k_2.N0 matches against ".xml" is parsed into a
 * vector image and cached per theme and id. Every other resource is decoded as a bitmap and
 * remembered in the composer slot. The a0 and q(false) calls bracket each branch so each takes its
 * own group key.
 */
fun loadPainterResource(
    id: Int,
    composer: Composer,
    changed: Int,
): d_2 {
    val composerImpl = composer as Composer
    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
    val resources = composerImpl.k(AndroidCompositionLocals_androidKt.c) as Resources
    val valueCache = composerImpl.k(AndroidCompositionLocals_androidKt.e) as t5.d_2
    // The cache is locked so a concurrent lookup cannot see a key written without its value. A
    // miss resolves the id with resolveRefs set to true.
    val value =
        synchronized(valueCache) {
            var cached = valueCache.a.b(id) as TypedValue?
            if (cached == null) {
                cached = TypedValue()
                resources.getValue(id, cached, true)
                val cache = valueCache.a
                // d(id) gives the slot for this id, and the key array b and value array c are
                // written at the same index so they stay aligned.
                val index = cache.d(id)
                cache.b[index] = id
                cache.c[index] = cached
            }
            cached
        }
    val string = value.string
    val painter: d_2
    if (string != null && k_2.N0(".xml", string)) {
        // XML resources are parsed as vector graphics and cached per theme and id.
        composerImpl.a0(-1771798434)
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val imageVectorCache = composerImpl.k(AndroidCompositionLocals_androidKt.d) as t5.c_2
        val key = t5.b_2(theme, id)
        // Entries are held weakly, so a collected entry counts as a miss and the resource is
        // parsed again.
        val reference = imageVectorCache.a.get(key) as WeakReference<*>?
        var entry = reference?.get() as t5.a_2?
        if (entry == null) {
            val parser = resources.getXml(id)
            // Skips to the first start tag (event 2) or the end of the document (event 1), so
            // leading comments and whitespace are ignored. Reaching the end first means the file
            // has no root element.
            var next = parser.next()
            while (next != 2 && next != 1) {
                next = parser.next()
            }
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            // Only a vector root is accepted; any other root element throws
            // IllegalArgumentException.
            if (parser.name != "vector") {
                throw IllegalArgumentException(
                    "Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP",
                )
            }
            val attrs = Xml.asAttributeSet(parser)
            val vectorParser = b5.a_2(parser)
            val array = D9.f_2.G(resources, theme, attrs, b5.b_2.a)
            // After each attribute read, the array's changingConfigurations is reported to
            // vectorParser.b. The value in vectorParser.b is OR-ed into the cache entry at the
            // end.
            vectorParser.b(array.changingConfigurations)
            // autoMirrored is read from index 5 only when D9.f_2.B reports the attribute present.
            // Otherwise it is false.
            val autoMirror = if (!D9.f_2.B(parser, "autoMirrored")) false else array.getBoolean(5, false)
            vectorParser.b(array.changingConfigurations)
            val viewportWidth = vectorParser.a(array, "viewportWidth", 7, 0.0f)
            val viewportHeight = vectorParser.a(array, "viewportHeight", 8, 0.0f)
            // A viewport of zero or less in either direction is rejected, because the viewport
            // defines the coordinate space of every path.
            if (viewportWidth <= 0.0f) {
                throw XmlPullParserException(
                    array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0",
                )
            }
            if (viewportHeight <= 0.0f) {
                throw XmlPullParserException(
                    array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0",
                )
            }
            val defaultWidth = array.getDimension(3, 0.0f)
            vectorParser.b(array.changingConfigurations)
            val defaultHeight = array.getDimension(2, 0.0f)
            vectorParser.b(array.changingConfigurations)
            val tintColor: Long
            // Without a tint value, the tint is Color.k. A value of TypedValue type 2, an
            // unresolved theme attribute, also gives Color.k.
            if (array.hasValue(1)) {
                val tintValue = TypedValue()
                array.getValue(1, tintValue)
                if (tintValue.type == 2) {
                    tintColor = Color.k
                } else {
                    val tintList: ColorStateList?
                    if (D9.f_2.B(parser, "tint")) {
                        val resolvedValue = TypedValue()
                        array.getValue(1, resolvedValue)
                        val type = resolvedValue.type
                        if (type == 2) {
                            throw UnsupportedOperationException(
                                "Failed to resolve attribute at index 1: $resolvedValue",
                            )
                        }
                        tintList =
                            if (type >= 28 && type <= 31) {
                                ColorStateList.valueOf(resolvedValue.data)
                            } else {
                                b6.c_2.c(array.resources, array.getResourceId(1, 0), theme)
                            }
                    } else {
                        tintList = null
                    }
                    vectorParser.b(array.changingConfigurations)
                    // Only the default color of the state list is kept, so state-dependent tint
                    // colors are dropped.
                    tintColor = if (tintList != null) F_2.c(tintList.defaultColor) else Color.k
                }
            } else {
                tintColor = Color.k
            }
            // Maps the raw tint mode at index 6 to the builder's blend mode. Absent (-1) and
            // unlisted values both give 5. For example, a raw 14 becomes 13 and a raw 16 becomes
            // 12.
            val tintMode = array.getInt(6, -1)
            vectorParser.b(array.changingConfigurations)
            val tintBlendMode =
                when (tintMode) {
                    -1 -> 5
                    3 -> 3
                    5 -> 5
                    9 -> 9
                    14 -> 13
                    15 -> 14
                    16 -> 12
                    else -> 5
                }
            // Dimensions come back in pixels and are divided by the display density. For example,
            // 48 px at density 2.0 gives 24 for the builder.
            val defaultWidthDp = defaultWidth / resources.displayMetrics.density
            val defaultHeightDp = defaultHeight / resources.displayMetrics.density
            // The typed array is recycled after its last read and must not be touched afterwards.
            array.recycle()
            val builder =
                e_2(null, defaultWidthDp, defaultHeightDp, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, 1)
            // Clip paths open an extra group that is closed together with the enclosing group.
            var pendingClipGroups = 0
            // Continues until the end of the document, or until an end tag is seen at a depth
            // below 1. Each iteration handles the current event and then advances.
            while (parser.eventType != 1 && (parser.depth >= 1 || parser.eventType != 3)) {
                val currentParser = vectorParser.a
                val eventType = currentParser.eventType
                if (eventType != 2) {
                    // A closing group tag pops pendingClipGroups + 1 entries: each clip-path group
                    // opened inside it, then the group itself. Each popped entry is turned into a
                    // G_2 and appended to the entry that becomes the new top. Example: group,
                    // clip-path, path, then the end of group. The group and the clip-path push G
                    // and C, and the path lands in C. At the end tag the count is 2, so C is
                    // appended into G and G into the root.
                    if (eventType == 3 && "group" == currentParser.name) {
                        pendingClipGroups++
                        for (i in 0 until pendingClipGroups) {
                            // When builder.k is set, k5.a_2.c is called with the single-use
                            // message before the node stack is modified.
                            if (builder.k) {
                                k5.a_2.c("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            val nodes = builder.i
                            val group = nodes.removeAt(nodes.size - 1) as a5.d_2
                            (D_2.f(1, nodes) as a5.d_2).j
                                .add(
                                    G_2(
                                        group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h,
                                        group.i, group.j,
                                    ),
                                )
                        }
                        pendingClipGroups = 0
                    }
                } else {
                    val name = currentParser.name
                    if (name != null) {
                        val pathParser = vectorParser.c
                        when (name) {
                            "group" -> {
                                val groupArray = D9.f_2.G(resources, theme, attrs, b5.b_2.b)
                                vectorParser.b(groupArray.changingConfigurations)
                                val rotation = vectorParser.a(groupArray, "rotation", 5, 0.0f)
                                val pivotX = groupArray.getFloat(1, 0.0f)
                                vectorParser.b(groupArray.changingConfigurations)
                                val pivotY = groupArray.getFloat(2, 0.0f)
                                vectorParser.b(groupArray.changingConfigurations)
                                val scaleX = vectorParser.a(groupArray, "scaleX", 3, 1.0f)
                                val scaleY = vectorParser.a(groupArray, "scaleY", 4, 1.0f)
                                val translateX = vectorParser.a(groupArray, "translateX", 6, 0.0f)
                                val translateY = vectorParser.a(groupArray, "translateY", 7, 0.0f)
                                val groupName = groupArray.getString(0)
                                vectorParser.b(groupArray.changingConfigurations)
                                val resolvedName = groupName ?: ""
                                groupArray.recycle()
                                val clipPathData = H_2.a
                                if (builder.k) {
                                    k5.a_2.c("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                val group =
                                    a5.d_2(
                                        resolvedName, rotation, pivotX, pivotY, scaleX, scaleY, translateX,
                                        translateY, clipPathData, 512,
                                    )
                                builder.i.add(group)
                            }

                            "path" -> {
                                val pathArray = D9.f_2.G(resources, theme, attrs, b5.b_2.c)
                                vectorParser.b(pathArray.changingConfigurations)
                                // pathData must be present as an attribute. If it is present but
                                // reads back as null, the path falls back to the empty H_2.a data.
                                if (!D9.f_2.B(currentParser, "pathData")) {
                                    throw IllegalArgumentException("No path data available")
                                }
                                val pathName = pathArray.getString(0)
                                vectorParser.b(pathArray.changingConfigurations)
                                val resolvedName = pathName ?: ""
                                val pathDataString = pathArray.getString(2)
                                vectorParser.b(pathArray.changingConfigurations)
                                val pathData: List<*>
                                if (pathDataString == null) {
                                    pathData = H_2.a
                                } else {
                                    val list = ArrayList<Any?>()
                                    pathData = list
                                    pathParser.B(pathDataString, list)
                                }
                                val fillColor = D9.f_2.y(pathArray, vectorParser.a, theme, "fillColor", 1)
                                vectorParser.b(pathArray.changingConfigurations)
                                val fillAlpha = vectorParser.a(pathArray, "fillAlpha", 12, 1.0f)
                                val rawLineCap =
                                    if (!D9.f_2.B(vectorParser.a, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                                vectorParser.b(pathArray.changingConfigurations)
                                // Line caps and joins keep the raw values 0, 1 and 2. Anything
                                // else, including -1 for an absent attribute, becomes 0.
                                val strokeLineCap =
                                    when (rawLineCap) {
                                        0 -> 0
                                        1 -> 1
                                        2 -> 2
                                        else -> 0
                                    }
                                val rawLineJoin =
                                    if (!D9.f_2.B(vectorParser.a, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                                vectorParser.b(pathArray.changingConfigurations)
                                val strokeLineJoin =
                                    when (rawLineJoin) {
                                        0 -> 0
                                        1 -> 1
                                        2 -> 2
                                        else -> 0
                                    }
                                val strokeMiterLimit = vectorParser.a(pathArray, "strokeMiterLimit", 10, 4.0f)
                                val strokeColor = D9.f_2.y(pathArray, vectorParser.a, theme, "strokeColor", 3)
                                vectorParser.b(pathArray.changingConfigurations)
                                val strokeAlpha = vectorParser.a(pathArray, "strokeAlpha", 11, 1.0f)
                                val strokeWidth = vectorParser.a(pathArray, "strokeWidth", 4, 1.0f)
                                val trimPathEnd = vectorParser.a(pathArray, "trimPathEnd", 6, 1.0f)
                                val trimPathOffset = vectorParser.a(pathArray, "trimPathOffset", 7, 0.0f)
                                val trimPathStart = vectorParser.a(pathArray, "trimPathStart", 5, 0.0f)
                                val rawFillType =
                                    if (!D9.f_2.B(vectorParser.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                vectorParser.b(pathArray.changingConfigurations)
                                pathArray.recycle()
                                // A shader takes priority over a color. A color value of 0 with no
                                // shader gives no brush at all, so such a path is not filled (and
                                // likewise not stroked below).
                                val fillShader = fillColor.c as Shader?
                                val fillBrush: s_2? =
                                    if (fillShader != null || fillColor.b != 0) {
                                        if (fillShader != null) pi.d_2.j(fillShader) else b0_2(F_2.c(fillColor.b))
                                    } else {
                                        null
                                    }
                                val strokeShader = strokeColor.c as Shader?
                                val strokeBrush: s_2? =
                                    if (strokeShader != null || strokeColor.b != 0) {
                                        if (strokeShader != null) pi.d_2.j(strokeShader) else b0_2(F_2.c(strokeColor.b))
                                    } else {
                                        null
                                    }
                                // Any nonzero raw fill type collapses to 1.
                                val fillType = if (rawFillType == 0) 0 else 1
                                // The path is appended to whichever group is on top of the stack,
                                // which is the root when no group is open.
                                if (builder.k) {
                                    k5.a_2.c("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                (D_2.f(1, builder.i) as a5.d_2).j
                                    .add(
                                        K_2(
                                            resolvedName, pathData, fillType, fillBrush, fillAlpha, strokeBrush,
                                            strokeAlpha, strokeWidth, strokeLineCap, strokeLineJoin, strokeMiterLimit,
                                            trimPathStart, trimPathEnd, trimPathOffset,
                                        ),
                                    )
                            }

                            "clip-path" -> {
                                // A clip-path opens a group with an identity transform that
                                // carries the clip data. Following siblings are nested inside it.
                                // pendingClipGroups is raised so the enclosing group's end tag
                                // closes it as well.
                                val clipArray = D9.f_2.G(resources, theme, attrs, b5.b_2.d)
                                vectorParser.b(clipArray.changingConfigurations)
                                val clipName = clipArray.getString(0)
                                vectorParser.b(clipArray.changingConfigurations)
                                val resolvedName = clipName ?: ""
                                val pathDataString = clipArray.getString(1)
                                vectorParser.b(clipArray.changingConfigurations)
                                val pathData: List<*>
                                if (pathDataString == null) {
                                    pathData = H_2.a
                                } else {
                                    val list = ArrayList<Any?>()
                                    pathParser.B(pathDataString, list)
                                    pathData = list
                                }
                                clipArray.recycle()
                                if (builder.k) {
                                    k5.a_2.c("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                val group =
                                    a5.d_2(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathData, 512)
                                builder.i.add(group)
                                pendingClipGroups++
                            }
                        }
                    }
                }
                parser.next()
            }
            // Merges the resource's own configuration flags with those gathered while parsing, so
            // the cache entry records every configuration change that affects it.
            val configurations = changingConfigurations or vectorParser.b
            entry = t5.a_2(builder.b(), configurations)
            imageVectorCache.a.put(key, WeakReference(entry))
        }
        // Turns the cached vector into a painter inside this composer, on cache hits and fresh
        // parses alike.
        painter = a5.b_2.c(entry.a, composerImpl)
        composerImpl.q(false)
    } else {
        composerImpl.a0(-1771643000)
        val theme = context.theme
        val stringChanged = composerImpl.g(string)
        // Decides whether the id changed from the caller's changed bits, asking composerImpl.e(id)
        // only when those bits do not already settle it. The result is OR-ed with whether the
        // resource string changed.
        val idChanged =
            (((changed and 0xe) xor 6) > 4 && composerImpl.e(id) || (changed and 6) == 4) or stringChanged
        val invalid = composerImpl.g(theme) or idChanged
        var cachedBitmap = composerImpl.N()
        // The bitmap is reloaded when the theme, id or string changed, or when the slot still
        // holds the o_2.a empty marker.
        if (invalid || cachedBitmap === o_2.a) {
            try {
                val drawable = resources.getDrawable(id, null)
                // A drawable that is not a BitmapDrawable fails the cast. The catch rethrows that
                // as ResourceResolutionException together with the resource string.
                val bitmap = (drawable as BitmapDrawable).bitmap
                cachedBitmap = U4.g_2(bitmap)
            } catch (e: Exception) {
                throw ResourceResolutionException("Error attempting to load resource: $string", e)
            }
            composerImpl.l0(cachedBitmap)
        }
        val imageBitmap = cachedBitmap as U4.g_2
        painter = Z4.a_2(imageBitmap)
        composerImpl.q(false)
    }
    return painter
}

/**
 * Returns a launcher that stays the same object across recompositions. contract and onResult go
 * through z4.k_2.u, and the stored effect reads onResult through currentOnResult. The registry
 * owner comes from the m_2.a composition local or, failing that, from the nearest Context in the
 * wrapper chain that is a j. Without either, it throws IllegalStateException.
 */
fun rememberActivityResultLauncher(
    contract: J2.b_2,
    onResult: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int,
): G2.p_2 {
    z4.k_2.u(contract, composer)
    val currentOnResult = z4.k_2.u(onResult, composer)
    val key = K4.l.c(arrayOf<Any?>(), null, null, G2.d_2.Y, composer, 3072, 6) as String
    val localRegistryOwner = m_2.a
    val composerImpl = composer as Composer
    var registryOwner = composerImpl.k(localRegistryOwner) as j?
    if (registryOwner == null) {
        composerImpl.a0(1006590171)
        var context: Context? = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        // Unwraps ContextWrappers until it finds one that is a j, or until the chain ends at a
        // context that is not a wrapper.
        while (context is ContextWrapper && context !is j) {
            context = context.baseContext
        }
        registryOwner = if (context is ContextWrapper) context as j else null
    } else {
        composerImpl.a0(1006589303)
    }
    composerImpl.q(false)
    if (registryOwner == null) {
        throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    }
    val activityResultRegistry = registryOwner.activityResultRegistry
    val empty = o_2.a
    var storedHolder = composerImpl.N()
    // The holder and launcher are stored once, with no keys, so later registrations reuse the same
    // objects.
    if (storedHolder === empty) {
        storedHolder = G2.a_2()
        composerImpl.l0(storedHolder)
    }
    val launcherHolder = storedHolder as G2.a_2
    var storedLauncher = composerImpl.N()
    if (storedLauncher === empty) {
        storedLauncher = G2.p_2(launcherHolder)
        composerImpl.l0(storedLauncher)
    }
    val launcher = storedLauncher as G2.p_2
    val effectChanged =
        composerImpl.i(launcherHolder) or composerImpl.i(activityResultRegistry) or composerImpl.g(key) or
            composerImpl.i(contract) or composerImpl.g(currentOnResult)
    var storedEffect = composerImpl.N()
    // The registration effect is rebuilt when the holder, registry, key, contract or current
    // onResult changes. The J_2 wrapper is rebuilt only when the registry, key or contract
    // changes.
    if (effectChanged || storedEffect === empty) {
        val effect = G2.c_2(launcherHolder, activityResultRegistry, key, contract, currentOnResult)
        composerImpl.l0(effect)
        storedEffect = effect
    }
    val effectBlock = storedEffect as Function1<*, *>
    val disposableChanged =
        composerImpl.g(activityResultRegistry) or composerImpl.g(key) or composerImpl.g(contract)
    var storedDisposable = composerImpl.N()
    if (disposableChanged || storedDisposable === empty) {
        storedDisposable = J_2(effectBlock)
        composerImpl.l0(storedDisposable)
    }
    storedDisposable as J_2
    return launcher
}

/**
 * A destroyed lifecycle returns at once without running block. Otherwise it suspends in wh.H_2.d
 * with a J9.f_2 built from the context, the lifecycle, the STARTED state and the block.
 */
suspend fun repeatWhileStarted(
    lifecycle: I9.d_2,
    context: CoroutineContext,
    block: Function2<*, *, *>,
) {
    if (lifecycle.state == I9.c_2.DESTROYED) {
        return
    }
    wh.H_2.d(J9.f_2(context, lifecycle, I9.c_2.STARTED, block, null))
}

/**
 * Unpacks two floats from one long: the high 32 bits hold x and the low 32 bits hold y. Equal
 * values print the circular form with one number. Unequal values, and also NaN because NaN never
 * equals itself, print the elliptical form with both.
 */
fun cornerRadiusToString(packedValue: Long): String {
    val xBits = (packedValue shr 32).toInt()
    val x = Float.fromBits(xBits)
    val yBits = (packedValue and 0xffffffffL).toInt()
    return if (x == Float.fromBits(yBits)) {
        "CornerRadius.circular(" + a6.e_2.i0(Float.fromBits(xBits)) + ")"
    } else {
        "CornerRadius.elliptical(" + a6.e_2.i0(Float.fromBits(xBits)) + ", " +
            a6.e_2.i0(Float.fromBits(yBits)) + ")"
    }
}

/**
 * Each parameter has a three-bit field in changed, starting at bit 1. It is filled with 4 when the
 * composer reports a difference and with 2 otherwise, unless the caller already set it. When each
 * low field holds 2 and bit 0 is clear, which is the 0x93 mask check equal to 146, and
 * composerImpl.C() is true, only composerImpl.T() runs and nothing is emitted.
 */
fun FadeVisibility(
    visible: Boolean,
    modifier: Modifier?,
    content: H4.j,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.c0(-1025169511)
    var dirty =
        if ((changed and 6) == 0) {
            (if (composerImpl.h(visible)) 4 else 2) or changed
        } else {
            changed
        }
    // Bit 1 of defaults means the caller omitted modifier. That field is then marked as static
    // (0x30), and N4.p_2.x is used only on the emitting path.
    val modifierDefault = defaults and 2
    var resolvedModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        resolvedModifier = modifier
    } else if ((changed and 0x30) == 0) {
        resolvedModifier = modifier
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    } else {
        resolvedModifier = modifier
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.C()) {
        composerImpl.T()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = N4.p_2.x
        }
        // The flags forward the visible field and the modifier field as they are, with fixed bits
        // for the remaining arguments. The content is wrapped in a composable lambda through
        // H4.k_2.c.
        O1.d(
            visible,
            resolvedModifier,
            i0_2.f(null, 0.0f, 3),
            i0_2.g(null, 3),
            null,
            H4.k_2.c(-1774781327, Nd.b_2(content, 0), composerImpl),
            composerImpl,
            dirty and 0xe or 0x30d80 or (dirty and 0x70),
            16,
        )
    }
    // Stores a restart lambda with the same arguments so this call can be replayed alone. It
    // receives resolvedModifier, which holds N4.p_2.x after a full pass with the default.
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = Nd.a_2(visible, resolvedModifier, content, changed, defaults)
    }
}

/**
 * Emits a menu entry for a0.e_2.a. The onClick field is shifted up by 3 into the second-argument
 * slot of r_2.b. With a single parameter, (dirty and 3) == 2 is the skip test.
 */
fun FirstMenuItem(
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.c0(367997381)
    val dirty =
        if ((changed and 6) == 0) {
            (if (composerImpl.i(onClick)) 4 else 2) or changed
        } else {
            changed
        }
    if ((dirty and 3) == 2 && composerImpl.C()) {
        composerImpl.T()
    } else {
        r_2.b(a0.e_2.a, onClick, null, null, null, false, null, null, null, composerImpl, dirty shl 3 and 0x70 or 6, 508)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // The integer passed to I_2 differs per menu item: 5 here, 6, 4 and 3 in the others. The
        // same I_2 class thus rebuilds the right entry on restart.
        scope.d = I_2(changed, 5, onClick)
    }
}

/**
 * Rejects zero and negative pixel counts; for example, 0 throws IllegalArgumentException.
 */
fun requirePositivePx(px: Int) {
    if (px <= 0) {
        throw IllegalArgumentException("px must be > 0.")
    }
}

/**
 * Same shape as FirstMenuItem, but it emits the entry for a0.e_2.d and uses restart tag 3.
 */
fun FourthMenuItem(
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.c0(788433141)
    val dirty =
        if ((changed and 6) == 0) {
            (if (composerImpl.i(onClick)) 4 else 2) or changed
        } else {
            changed
        }
    if ((dirty and 3) == 2 && composerImpl.C()) {
        composerImpl.T()
    } else {
        r_2.b(a0.e_2.d, onClick, null, null, null, false, null, null, null, composerImpl, dirty shl 3 and 0x70 or 6, 508)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = I_2(changed, 3, onClick)
    }
}

/**
 * Same shape as FirstMenuItem, but it emits the entry for a0.e_2.c and uses restart tag 4.
 */
fun ThirdMenuItem(
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.c0(-1537561605)
    val dirty =
        if ((changed and 6) == 0) {
            (if (composerImpl.i(onClick)) 4 else 2) or changed
        } else {
            changed
        }
    if ((dirty and 3) == 2 && composerImpl.C()) {
        composerImpl.T()
    } else {
        r_2.b(a0.e_2.c, onClick, null, null, null, false, null, null, null, composerImpl, dirty shl 3 and 0x70 or 6, 508)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = I_2(changed, 4, onClick)
    }
}

/**
 * Lays out an icon and a text in a horizontal row with spacing 8. When bit 3 of changed is set,
 * the icon is compared with composerImpl.i instead of composerImpl.g. The text field is later
 * shifted right by 3 into the first-argument slot of v5_2.d.
 */
fun IconLabelRow(
    icon: le.b_2,
    text: String,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.c0(667820016)
    var dirty =
        if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.g(icon) else composerImpl.i(icon)) 4 else 2) or changed
        } else {
            changed
        }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(text)) 32 else 16)
    }
    val fullDirty = if ((changed and 0x180) == 0) dirty or (if (composerImpl.g(modifier)) 256 else 128) else dirty
    if ((fullDirty and 0x93) == 146 && composerImpl.C()) {
        composerImpl.T()
    } else {
        val rowModifier = e1_2.d(modifier, 1.0f)
        val verticalAlignment = N4.c_2.k
        val spacing = 8f
        val measurePolicy = X0.a(S3.p_2.g(spacing), verticalAlignment, composerImpl, 54)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materializedModifier = K8.g_2.C(rowModifier, composerImpl)
        val nodeFactory = n5.h_2.b
        // Starts a layout node. When composerImpl.S is true a new node is created from
        // nodeFactory; otherwise composerImpl.o0() is called. The five z4.k_2 calls then set the
        // measure policy, locals, key hash and modifier in this order. q(true) at the end closes
        // the node.
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        z4.k_2.v(measurePolicy, n5.h_2.f, composerImpl)
        z4.k_2.v(localMap, n5.h_2.e, composerImpl)
        z4.k_2.l(composerImpl, compositeKeyHash, n5.h_2.g)
        z4.k_2.s(composerImpl, n5.h_2.h)
        z4.k_2.v(materializedModifier, n5.h_2.d, composerImpl)
        val iconTint = O1.c0(composerImpl).c_3
        // The icon gets a bordered, backgrounded box using theme colors from O1.c0 and the shape
        // from Td.a_2. The spacing value 8 is used again in both padding calls.
        val borderedModifier =
            A_2.e(w0_2.v(N4.p_2.x, 0.0f, spacing, 1), 1f, O1.c0(composerImpl).o, Td.a_2.a(composerImpl))
        val backgroundEnd = O1.c0(composerImpl).e
        val backgroundStart = O1.c0(composerImpl).e
        n2_2.S(
            icon,
            "",
            w0_2.t(
                R4.h_2.i(
                    0.9f,
                    0.9f,
                    A_2.d(
                        borderedModifier,
                        G1_2.s(O1.c0(composerImpl).k, backgroundStart, backgroundEnd, composerImpl),
                        Td.a_2.a(composerImpl),
                    ),
                ),
                spacing,
            ),
            iconTint,
            false,
            composerImpl,
            0x30 or (fullDirty and 0xe),
            16,
        )
        v5_2.d(
            text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
            fullDirty shr 3 and 0xe, 0, 262142,
        )
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // Restart lambda for the row, built with the fixed tag 10 and the original arguments.
        scope.d = Od.a_2(icon, text, modifier, changed, 10)
    }
}

/**
 * Shows an icon button that opens a dropdown menu of four actions over a haze background. The
 * anchor and expanded MutableStates are remembered with no keys, so they and the toggle and
 * dismiss lambdas built from them live as long as this call site. The button can be clicked only
 * while the menu is closed. The menu content receives all four callbacks and the expanded state
 * through Q_2.
 */
fun HazeMenuButton(
    hazeState: q,
    modifier: Modifier,
    enabled: Boolean,
    onFirstItemClick: Function0<Unit>,
    onSecondItemClick: Function0<Unit>,
    onThirdItemClick: Function0<Unit>,
    onFourthItemClick: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    var enabledValue = enabled
    val composerImpl = composer as Composer
    composerImpl.c0(-1392876814)
    val stateDirty =
        if ((changed and 6) == 0) {
            (if (composerImpl.g(hazeState)) 4 else 2) or changed
        } else {
            changed
        }
    // enabled's field is set to 0x180 without any comparison, since the emitting path never reads
    // it.
    var dirty =
        (if ((changed and 0x30) == 0) stateDirty or (if (composerImpl.g(modifier)) 32 else 16) else stateDirty) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onFirstItemClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onSecondItemClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onThirdItemClick)) 131072 else 65536)
    }
    val fullDirty =
        if ((0x180000 and changed) == 0) {
            dirty or (if (composerImpl.i(onFourthItemClick)) 1048576 else 524288)
        } else {
            dirty
        }
    // The skip test requires each of the seven fields to report unchanged and bit 0 to be clear.
    if ((fullDirty and 0x92493) == 599186 && composerImpl.C()) {
        composerImpl.T()
    } else {
        val empty = o_2.a
        composerImpl.a0(1849434622)
        var storedAnchor = composerImpl.N()
        if (storedAnchor === empty) {
            storedAnchor = z4.k_2.n(null)
            composerImpl.l0(storedAnchor)
        }
        val anchor = storedAnchor as MutableState
        var storedExpanded = D_2.g(1849434622, composerImpl, false)
        if (storedExpanded === empty) {
            storedExpanded = z4.k_2.n(false)
            composerImpl.l0(storedExpanded)
        }
        val expanded = storedExpanded as MutableState
        composerImpl.q(false)
        val boxMeasurePolicy = S3.w_2.d(N4.c_2.a, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materializedModifier = K8.g_2.C(modifier, composerImpl)
        val nodeFactory = n5.h_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        z4.k_2.v(boxMeasurePolicy, n5.h_2.f, composerImpl)
        z4.k_2.v(localMap, n5.h_2.e, composerImpl)
        z4.k_2.l(composerImpl, compositeKeyHash, n5.h_2.g)
        z4.k_2.s(composerImpl, n5.h_2.h)
        z4.k_2.v(materializedModifier, n5.h_2.d, composerImpl)
        val icon = f2.f_2.N
        val iconTint = O1.c0(composerImpl).c_3
        val baseModifier = N4.p_2.x
        val sizeModifier = e1_2.m(baseModifier, 36f)
        val circleShape = b4.g_2.a
        val buttonModifier = A_2.e(R4.h_2.b(sizeModifier, circleShape), 1f, O1.c0(composerImpl).o, circleShape)
        // Disabling the click while expanded means opening only happens from the closed state.
        // Closing goes through onDismiss or the menu content.
        val clickEnabled = !(expanded.value as Boolean)
        val label = B9.i_2.M(composerImpl, 2131821044)
        composerImpl.a0(-1633490746)
        var storedToggle = composerImpl.N()
        if (storedToggle === empty) {
            storedToggle = O_2(anchor, expanded, 0)
            composerImpl.l0(storedToggle)
        }
        val onToggle = storedToggle as Function0<Unit>
        composerImpl.q(false)
        // The second argument to R4.h_2.h is 25f while expanded and 0f otherwise, so the icon's
        // look follows the menu state.
        val iconModifier =
            R4.h_2.h(
                w0_2.t(N_2.d(buttonModifier, clickEnabled, label, null, onToggle, 12), 8f),
                if ((expanded.value as Boolean)) 25.0f else 0.0f,
            )
        n2_2.S(icon, B9.i_2.M(composerImpl, 2131821044), iconModifier, iconTint, false, composerImpl, 0, 16)
        val isExpanded = expanded.value as Boolean
        val popupProperties = P5.K_2(false, 14)
        val menuShape = Td.a_2.a(composerImpl)
        val containerColor = Color.j_2
        val elevation = 0f
        val menuModifier =
            w0_2.B(
                O1.r0(
                    A_2.e(
                        R4.h_2.b(
                            e1_2.b(w0_2.x(baseModifier, 0.0f, 0.0f, 0.0f, 4f, 7), 200f, 0.0f, 2),
                            Td.a_2.a(composerImpl),
                        ),
                        0.1f,
                        O1.c0(composerImpl).o,
                        Td.a_2.a(composerImpl),
                    ),
                    hazeState,
                    composerImpl,
                ),
                IntrinsicSize.Max,
            )
        composerImpl.a0(-1633490746)
        var storedDismiss = composerImpl.N()
        if (storedDismiss === empty) {
            storedDismiss = O_2(anchor, expanded, 1)
            composerImpl.l0(storedDismiss)
        }
        val onDismiss = storedDismiss as Function0<Unit>
        composerImpl.q(false)
        r_2.a(
            isExpanded,
            onDismiss,
            menuModifier,
            0L,
            null,
            popupProperties,
            menuShape,
            containerColor,
            elevation,
            elevation,
            null,
            H4.k_2.c(
                -741971033,
                Q_2(onFirstItemClick, onSecondItemClick, onThirdItemClick, onFourthItemClick, expanded),
                composerImpl,
            ),
            composerImpl,
            918749232,
            48,
            1048,
        )
        composerImpl.q(true)
        // After a full pass, the restart lambda receives false for enabled; a skipped pass passes
        // the caller's value.
        enabledValue = false
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d =
            P(
                hazeState, modifier, enabledValue, onFirstItemClick, onSecondItemClick, onThirdItemClick,
                onFourthItemClick, changed,
            )
    }
}

/**
 * Writes through the MutableState, so composables that read it are scheduled to recompose.
 */
fun setBooleanState(
    state: MutableState,
    value: Boolean,
) {
    state.value = value
}

/**
 * Unpacks x and y from the high and low halves of offset, and width and height from size. Right
 * and bottom are left plus width and top plus height. Example: offset (10, 20) and size (30, 40)
 * give (10, 20, 40, 60). Negative coordinates survive because toInt keeps the sign bit of the low
 * half.
 */
fun intRectFromOffsetAndSize(
    offset: Long,
    size: Long,
): L5.k_2 {
    val left = (offset shr 32).toInt()
    val top = (offset and 0xffffffffL).toInt()
    return L5.k_2(left, top, (size shr 32).toInt() + left, (size and 0xffffffffL).toInt() + top)
}

/**
 * Starts from every setting of the default Th.c_2.d configuration plus its module, then lets
 * builderAction modify the JsonBuilder. The result is validated before Th.h_2 and Th.n_2 are
 * built. The constructor receives the builder fields in a different order from their letters, so
 * new settings must be matched to the right position.
 */
fun buildJson(builderAction: (JsonBuilder) -> Unit): Th.n_2 {
    val from = Th.c_2.d
    val builder = JsonBuilder()
    val defaults = from.a
    builder.a = defaults.a
    builder.b = defaults.f
    builder.c = defaults.b
    builder.d = defaults.c
    val prettyPrint = defaults.e
    builder.e = prettyPrint
    val prettyPrintIndent = defaults.g
    builder.f = prettyPrintIndent
    builder.g = defaults.h
    val classDiscriminator = defaults.j
    builder.h = classDiscriminator
    val discriminatorMode = defaults.p
    builder.i = discriminatorMode
    builder.j = defaults.l
    builder.k = defaults.m
    builder.l = defaults.n
    builder.m = defaults.o
    builder.n = defaults.k
    builder.o = defaults.d
    val useArrayPolymorphism = defaults.i
    builder.p = useArrayPolymorphism
    builder.q = from.b
    builderAction(builder)
    // Array polymorphism is allowed only while the discriminator is still "type" and the mode is
    // still POLYMORPHIC; any other discriminator or mode throws.
    if (builder.p) {
        if (builder.h != "type") {
            throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
        }
        if (builder.i != Th.a_2.POLYMORPHIC) {
            throw IllegalArgumentException(
                "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.",
            )
        }
    }
    // With pretty printing off, the indent must stay the four-space default. With it on, a custom
    // indent may contain only spaces, tabs, CR and LF. For example, "\t" passes and "ab" throws.
    if (!builder.e) {
        if (builder.f != "    ") {
            throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
        }
    } else if (builder.f != "    ") {
        for (i in 0 until builder.f.length) {
            val ch = builder.f[i]
            if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                throw IllegalArgumentException(
                    "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " +
                        builder.f,
                )
            }
        }
    }
    val configuration =
        Th.h_2(
            builder.a, builder.c, builder.d, builder.o, builder.e, builder.b, builder.f, builder.g, builder.p,
            builder.h, builder.n, builder.j, builder.k, builder.l, builder.m, builder.i,
        )
    val module = builder.q
    return Th.n_2(configuration, module)
}

/**
 * Same shape as FirstMenuItem, but it emits the entry for a0.e_2.b and uses restart tag 6.
 */
fun SecondMenuItem(
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.c0(-1464020703)
    val dirty =
        if ((changed and 6) == 0) {
            (if (composerImpl.i(onClick)) 4 else 2) or changed
        } else {
            changed
        }
    if ((dirty and 3) == 2 && composerImpl.C()) {
        composerImpl.T()
    } else {
        r_2.b(a0.e_2.b, onClick, null, null, null, false, null, null, null, composerImpl, dirty shl 3 and 0x70 or 6, 508)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = I_2(changed, 6, onClick)
    }
}

/**
 * Provides two composition locals to content. E3_2.a gets the chosen content color wrapped in
 * C3_2. z0_2.a gets the value pc.a_2.r builds from colors.p(enabled), so content reads both
 * without extra parameters.
 */
fun ProvideItemColors(
    colors: G1_2,
    enabled: Boolean,
    content: H4.j,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.c0(-598610371)
    var dirty =
        if ((changed and 6) == 0) {
            (if (composerImpl.g(colors)) 4 else 2) or changed
        } else {
            changed
        }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.C()) {
        composerImpl.T()
    } else {
        val localContentColor = E3_2.a
        val colorsDirty = dirty and 0xe
        composerImpl.a0(-940399475)
        composerImpl.a0(-1780758163)
        val containerColor = colors.D(composerImpl)
        val unspecified = Color.k
        val isUnspecified = Color.c(containerColor, unspecified)
        composerImpl.q(false)
        val contentColor: Long
        // A specified D color is used as the content color. Otherwise the theme's n color is used
        // when y is unspecified and l(true) equals Color.j_2, and l(true) is used in every other
        // case.
        if (!isUnspecified) {
            composerImpl.a0(-1780756877)
            contentColor = colors.D(composerImpl)
            composerImpl.q(false)
        } else {
            composerImpl.a0(631178840)
            val useThemeColor =
                Color.c(colors.y(composerImpl), unspecified) &&
                    Color.c(colors.l(true, composerImpl, colorsDirty shl 3 and 0x70 or 6), Color.j_2)
            composerImpl.q(false)
            if (useThemeColor) {
                composerImpl.a0(-1780750662)
                val theme =
                    (composerImpl.k(Td.c_2.a) as Td.b_2?) ?: run {
                        val themeFactory = composerImpl.k(Td.c_2.b) as Td.d_2
                        val providedTheme = composerImpl.k(Od.I_2.a) as Od.H_2?
                        themeFactory.a(providedTheme ?: d3.d_2.N0(composerImpl), composerImpl)
                    }
                contentColor = theme.n
                composerImpl.q(false)
            } else {
                composerImpl.a0(-1780749524)
                contentColor = colors.l(true, composerImpl, colorsDirty shl 3 and 0x70 or 6)
                composerImpl.q(false)
            }
        }
        val providedValues = arrayOfNulls<D0_2>(2)
        val contentColorValue = C3_2(contentColor, 2)
        // Closes the group opened before the color choice, so the open and close calls stay
        // balanced on every branch.
        composerImpl.q(false)
        providedValues[0] = localContentColor.a(contentColorValue)
        val localTextStyle = z0_2.a
        providedValues[1] =
            pc.a_2.r(colors.p(enabled, composerImpl, (dirty shl 3 and 0x70) or (dirty shr 3 and 0xe)), localTextStyle)
        z4.k_2.b(providedValues, H4.k_2.c(-108862723, Td.e_2(content, 2), composerImpl), composerImpl, 56)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = Ue.s_2(colors, enabled, content, changed, 0)
    }
}

/**
 * Shows a clickable card with a 24 icon and a title in a row with spacing 8. The modifier argument
 * is not applied; the card is always built on N4.p_2.x. Its field is marked static with 0xc00.
 * After a full pass, the restart lambda receives N4.p_2.x; after a skipped pass it receives the
 * caller's modifier.
 */
fun TitledIconCard(
    title: String,
    icon: le.b_2,
    onClick: Function0<Unit>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.c0(-188532824)
    var dirty =
        if ((changed and 6) == 0) {
            (if (composerImpl.g(title)) 4 else 2) or changed
        } else {
            changed
        }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.g(icon) else composerImpl.i(icon)) 32 else 16)
    }
    val fullDirty =
        (if ((changed and 0x180) == 0) dirty or (if (composerImpl.i(onClick)) 256 else 128) else dirty) or 0xc00
    val resolvedModifier: Modifier?
    if ((fullDirty and 0x493) == 1170 && composerImpl.C()) {
        composerImpl.T()
        resolvedModifier = modifier
    } else {
        val baseModifier = N4.p_2.x
        val shape = Td.a_2.a
        val arrangement = S3.p_2.g(8f)
        val verticalAlignment = N4.c_2.k
        val widthModifier = e1_2.b(R4.h_2.b(baseModifier, shape), 100f, 0.0f, 2)
        val intrinsicSize = IntrinsicSize.Max
        val sizeModifier = w0_2.l(w0_2.B(widthModifier, intrinsicSize), intrinsicSize)
        composerImpl.a0(5004770)
        // The C9.b_2 click wrapper is rebuilt only when the onClick field holds 256, the value set
        // when composerImpl.i reported true for onClick.
        val onClickChanged = (fullDirty and 0x380) == 256
        var storedClick = composerImpl.N()
        if (onClickChanged || storedClick === o_2.a) {
            storedClick = C9.b_2(5, onClick)
            composerImpl.l0(storedClick)
        }
        val clickHandler = storedClick as Function0<Unit>
        composerImpl.q(false)
        val cardModifier =
            w0_2.t(
                A_2.e(
                    A_2.d(
                        N_2.d(sizeModifier, false, null, null, clickHandler, 15),
                        Color.b(O1.c0(composerImpl).k, 0.5f),
                        shape,
                    ),
                    1f,
                    Color.b(O1.c0(composerImpl).c_3, if (O1.c0(composerImpl).a) 0.1f else 0.05f),
                    shape,
                ),
                16f,
            )
        val measurePolicy = X0.a(arrangement, verticalAlignment, composerImpl, 54)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materializedModifier = K8.g_2.C(cardModifier, composerImpl)
        val nodeFactory = n5.h_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        z4.k_2.v(measurePolicy, n5.h_2.f, composerImpl)
        z4.k_2.v(localMap, n5.h_2.e, composerImpl)
        z4.k_2.l(composerImpl, compositeKeyHash, n5.h_2.g)
        z4.k_2.s(composerImpl, n5.h_2.h)
        z4.k_2.v(materializedModifier, n5.h_2.d, composerImpl)
        val iconTint = Color.b(O1.c0(composerImpl).c_3, 0.5f)
        n2_2.S(icon, null, e1_2.m(baseModifier, 24f), iconTint, false, composerImpl, 0x1b0 or (fullDirty shr 3 and 0xe), 16)
        val textStyle = O1.o0(composerImpl).i
        val fontWeight = FontWeight.I0
        v5_2.d(
            title, null, O1.c0(composerImpl).c_3, null, 0L, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1,
            0, null, textStyle, composerImpl, fullDirty and 0xe or 0x180000, 24960, 110522,
        )
        composerImpl.q(true)
        resolvedModifier = baseModifier
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = H4.g_2(title, icon, onClick, resolvedModifier, changed, 7)
    }
}

/**
 * Shows a row containing a list of attachment options. The options parameter acts like a defaulted
 * argument, with its field forced to 0x400. The passed list is kept only when bit 0 of changed is
 * set and composerImpl.A() is false. Otherwise a fixed list is built here, and the restart lambda
 * then receives that list.
 */
fun AttachmentOptionsRow(
    modifier: Modifier,
    showCamera: Boolean,
    showCustomize: Boolean,
    options: List<*>?,
    onOptionSelected: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.c0(-172726009)
    var dirty =
        if ((changed and 6) == 0) {
            (if (composerImpl.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(showCamera)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(showCustomize)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onOptionSelected)) 16384 else 8192)
    }
    val resolvedOptions: List<*>?
    if ((dirty and 0x2493) == 9362 && composerImpl.C()) {
        composerImpl.T()
        resolvedOptions = options
    } else {
        composerImpl.V()
        val empty = o_2.a
        val defaultsDirty: Int
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.T()
            // Clears the options field from the dirty bits, since the value was settled by the
            // default logic rather than by comparison.
            defaultsDirty = dirty and 0x1c00.inv()
            resolvedOptions = options
        } else {
            composerImpl.a0(1506803906)
            // Builds the default list in fixed order: VIDEO_GEN, IMAGE_EDIT, VOICE, then CAMERA if
            // showCamera, then FILE, then CUSTOMIZE if showCustomize. For example, showCamera true
            // with showCustomize false gives five entries ending in CAMERA and FILE.
            val builder = o9.o_2.J()
            builder.add(q0(r0_2.VIDEO_GEN, B9.i_2.M(composerImpl, 2131821208)))
            builder.add(q0(r0_2.IMAGE_EDIT, B9.i_2.M(composerImpl, 2131820835)))
            builder.add(q0(r0_2.VOICE, B9.i_2.M(composerImpl, 2131821241)))
            composerImpl.a0(634594119)
            if (showCamera) {
                builder.add(q0(r0_2.CAMERA, B9.i_2.M(composerImpl, 2131820786)))
            }
            composerImpl.q(false)
            builder.add(q0(r0_2.FILE, B9.i_2.M(composerImpl, 2131820778)))
            composerImpl.a0(634605578)
            if (showCustomize) {
                builder.add(q0(r0_2.CUSTOMIZE, B9.i_2.M(composerImpl, 2131820803)))
            }
            composerImpl.q(false)
            val defaultOptions = o9.o_2.A(builder)
            composerImpl.q(false)
            defaultsDirty = dirty and 0x1c00.inv()
            resolvedOptions = defaultOptions
        }
        composerImpl.r()
        val arrangement = S3.p_2.e
        val rowModifier = e1_2.d(modifier, 1.0f)
        val measurePolicy = X0.a(arrangement, N4.c_2.j, composerImpl, 6)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materializedModifier = K8.g_2.C(rowModifier, composerImpl)
        val nodeFactory = n5.h_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        z4.k_2.v(measurePolicy, n5.h_2.f, composerImpl)
        z4.k_2.v(localMap, n5.h_2.e, composerImpl)
        z4.k_2.l(composerImpl, compositeKeyHash, n5.h_2.g)
        z4.k_2.s(composerImpl, n5.h_2.h)
        z4.k_2.v(materializedModifier, n5.h_2.d, composerImpl)
        val spacing = 8f
        val contentPadding = w0_2.a(spacing, 0.0f, 2)
        val itemArrangement = S3.p_2.g(spacing)
        composerImpl.a0(-1633490746)
        // The item lambda is rebuilt when the options object changes or when the onOptionSelected
        // field holds 16384.
        val contentChanged = composerImpl.g(resolvedOptions) or ((defaultsDirty and 0xe000) == 16384)
        var storedContent = composerImpl.N()
        if (contentChanged || storedContent === empty) {
            storedContent = A9.h_2(29, resolvedOptions, onOptionSelected)
            composerImpl.l0(storedContent)
        }
        val listContent = storedContent as Function1<*, *>
        composerImpl.q(false)
        B9.i_2.h(null, null, contentPadding, false, itemArrangement, null, null, false, null, listContent, composerImpl, 24960, 491)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = app.attachment.F_2(modifier, showCamera, showCustomize, resolvedOptions, onOptionSelected, changed)
    }
}

/**
 * Returns a new array two slots longer with key at index and value at index + 1. The two n2_2
 * calls copy the existing entries around that pair, and the original buffer is left unchanged.
 */
fun insertEntryAtIndex(
    buffer: Array<Any?>,
    index: Int,
    key: Any?,
    value: Any?,
): Array<Any?> {
    val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
    n2_2.l0(buffer, 0, newBuffer, index, 6)
    n2_2.j0(buffer, index + 2, newBuffer, index, buffer.size)
    newBuffer[index] = key
    newBuffer[index + 1] = value
    return newBuffer
}

/**
 * Returns a new array two slots shorter without the pair at index. On a buffer shorter than 2,
 * arrayOfNulls gets a negative size and throws NegativeArraySizeException.
 */
fun removeEntryAtIndex(
    index: Int,
    buffer: Array<Any?>,
): Array<Any?> {
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
    n2_2.l0(buffer, 0, newBuffer, index, 6)
    n2_2.j0(buffer, index, newBuffer, index + 2, buffer.size)
    return newBuffer
}

/**
 * Same as removeEntryAtIndex but removes a single slot, so the result is one element shorter.
 */
fun removeNodeAtIndex(
    index: Int,
    buffer: Array<Any?>,
): Array<Any?> {
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
    n2_2.l0(buffer, 0, newBuffer, index, 6)
    n2_2.j0(buffer, index, newBuffer, index + 1, buffer.size)
    return newBuffer
}

/**
 * A header name must be non-empty and use only characters from '!' through '~', so spaces, control
 * characters and non-ASCII characters fail. Example: "Content Type" fails at index 7 on the space,
 * and the message shows the character code in hex.
 */
fun checkHeaderName(name: String) {
    if (name.length <= 0) {
        throw IllegalArgumentException("name is empty")
    }
    for (i in 0 until name.length) {
        val ch = name[i]
        if ('!' > ch || ch >= '\u007f') {
            throw IllegalArgumentException(
                hi.c_2.i("Unexpected char %#04x at %d in header name: %s", ch.code, i, name),
            )
        }
    }
}

/**
 * Throws NullPointerException carrying message, which may itself be null, when value is null;
 * otherwise it does nothing.
 */
fun checkNotNullWithMessage(
    value: Any?,
    message: String?,
) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun checkNotNullFromProvides(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * A header value may contain tab and any character from space through '~'; anything else fails.
 * Example: "a\nb" fails at index 1. An empty value passes. The offending value is left out of the
 * message when hi.c_2.q(name) is true.
 */
fun checkHeaderValue(
    value: String,
    name: String,
) {
    for (i in 0 until value.length) {
        val ch = value[i]
        if (ch != '\t' && (' ' > ch || ch >= '\u007f')) {
            throw IllegalArgumentException(
                hi.c_2.i("Unexpected char %#04x at %d in %s value", ch.code, i, name) +
                    (if (hi.c_2.q(name)) "" else ": $value"),
            )
        }
    }
}

/**
 * On API 31 and later, the font weight adjustment comes from C_2.a.a(context); earlier versions
 * use 0. The adjustment goes to the C5.d_2 interceptor, which is paired with a C5.b_2 loader for
 * the same context.
 */
fun createFontFamilyResolver(context: Context): C5.r_2 {
    val fontLoader = C5.b_2(context, 0)
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) C_2.a.a(context) else 0
    val resolveInterceptor = C5.d_2(fontWeightAdjustment)
    return C5.r_2(fontLoader, resolveInterceptor)
}
