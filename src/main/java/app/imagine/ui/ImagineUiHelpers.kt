/*
 * Gathers unrelated helpers: linear-light ARGB blending, a tagged binary format for string-keyed
 * values capped at 10240 bytes, bundle state under one key, reflective WorkDatabase assembly with
 * spec and converter checks, proto-to-model mappers, measurement value conversions, markdown table
 * parsing and grid line averaging. The Composer-taking functions pack per-parameter bits of
 * changed into dirty, skip when the checked bits match and C() returns true, and otherwise emit
 * layout using values cached behind the z4.o_2.a marker. They call one another: imagineScreen
 * hosts imagineContent, errorSheet and feedbackSheet; tickerRow renders tickerRowCard;
 * speedSection wraps speedSlider. writeTypedValue and readTypedValue share type codes 0 to 14.
 */
package app.imagine.ui

import A0.b1_2
import A0.j1_2
import K3.N_2
import O3.t2_2
import Ri.Z_2
import S3.Q0_2
import S3.X0
import S3.e1_2
import S3.w0_2
import U0.S0_2
import U0.X2_2
import U0.a3
import U0.b3_2
import U0.e3_2
import U0.f3_2
import U0.g3_2
import U0.k2
import U0.l2_2
import U3.L_2
import W.D0_2
import X.q0
import X.q1_2
import X.s0_2
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.u0_2
import androidx.work.impl.WorkDatabase
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.N1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.gms.internal.play_billing.t0_2
import pellevo.HighlightsStory
import pellevo.HighlightsStorySource
import pellevo.XPost
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.BitSet
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16SealedRecordLoader
import kotlinx.serialization.KSerializer
import app.chat4.F0_2
import app.chat4.J_2
import app.chat4.M_2
import app.ui6.E3_2
import app.ui6.M4_2
import app.ui6.e4_2
import app.ui6.k4_2
import app.ui6.n0_2
import app.ui6.q2_2
import app.ui6.q4_2
import app.ui6.v5_2
import z4.o0_2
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
import z4.V
import z4.r
import z4.A

object ImagineUiHelpers {
    @JvmField
    var sealedRecordCache: Java16SealedRecordLoader.Cache? = null

    /**
     * Identity is checked first, so two nulls, or the same instance twice, are equal without
     * calling equals. A null a with a non-null b returns false, and otherwise a's equals decides
     * alone, even if b's equals would disagree.
     */
    fun equalsNullable(a: Any?, b: Any?): Boolean = a === b || (a != null && a.equals(b))
    
    /**
     * Blends two ARGB colors. Alpha is mixed as stored, while red, green and blue are converted to
     * linear light with srgbToLinear, mixed and converted back with linearToSrgb, so a midpoint is
     * not the byte-wise average. Each channel pair goes through xf.a_2.a with the end value first
     * and the start value in the second and fourth positions.
     */
    fun lerpColor(fraction: Float, startColor: Int, endColor: Int): Int {
        // Identical colors skip the power-function round trip entirely, so they come back bit for
        // bit, even for fractions outside 0..1.
        if (startColor == endColor) return startColor
        // Fractions at or beyond the ends clamp to the nearest input, e.g. -0.5 returns startColor
        // and 1.7 returns endColor. The arithmetic below therefore only sees fractions strictly
        // between 0 and 1.
        if (fraction <= 0f) return startColor
        if (fraction >= 1f) return endColor
        
        // Extract components
        val sa = (startColor shr 24 and 0xFF) / 255f
        // Only the color channels are linearized; alpha on the line above stays a plain byte/255.
        // For a channel byte of 128: 128/255 is about 0.502, which is above 0.04045, so ((0.502 +
        // 0.055) / 1.055)^2.4 gives about 0.216.
        val sr = srgbToLinear((startColor shr 16 and 0xFF) / 255f)
        val sg = srgbToLinear((startColor shr 8 and 0xFF) / 255f)
        val sb = srgbToLinear((startColor and 0xFF) / 255f)
        
        val ea = (endColor shr 24 and 0xFF) / 255f
        val er = srgbToLinear((endColor shr 16 and 0xFF) / 255f)
        val eg = srgbToLinear((endColor shr 8 and 0xFF) / 255f)
        val eb = srgbToLinear((endColor and 0xFF) / 255f)
        
        // Interpolate
        val a = xf.a_2.a(ea, sa, fraction, sa)
        val r = xf.a_2.a(er, sr, fraction, sr)
        val g = xf.a_2.a(eg, sg, fraction, sg)
        val b = xf.a_2.a(eb, sb, fraction, sb)
        
        // Pack the result
        return Math.round(a * 255f) shl 24 or
               (Math.round(linearToSrgb(r) * 255f) shl 16) or
               (Math.round(linearToSrgb(g) * 255f) shl 8) or
               Math.round(linearToSrgb(b) * 255f)
    }
    
    /**
     * This is the sRGB decoding curve. Inputs up to 0.04045 use the straight segment c/12.92, and
     * larger ones use ((c + 0.055) / 1.055)^2.4. The exponent literal is the Float 2.4 widened to
     * Double, which is why it prints as 2.4000000953674316. Example: 0.04 gives about 0.0031, and
     * 1.0 gives 1.0.
     */
    fun srgbToLinear(c: Float): Float = if (c <= 0.04045f) c / 12.92f else Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
    /**
     * This is the inverse of srgbToLinear. Up to 0.0031308 it multiplies by 12.92; above that it
     * computes 1.055 * c^(1/2.4) - 0.055, each constant being a Float widened to Double.
     * Continuing the lerpColor example, 0.216 gives about 0.502, which times 255 rounds back to
     * 128.
     */
    fun linearToSrgb(c: Float): Float = if (c <= 0.0031308f) c * 12.92f else (Math.pow(c.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    
    /**
     * Reads one value for a type code that the caller has already read, using the codes
     * writeTypedValue writes. Code 0 is null, 1 to 7 are a single Boolean, Byte, Int, Long, Float,
     * Double or modified-UTF String, and 8 to 14 are boxed arrays of those seven types. The key
     * that writeTypedValue writes after the value is not read here, so the caller must read it
     * next. A truncated stream ends in EOFException from DataInputStream, and any code below 0 or
     * above 14 throws IllegalStateException.
     */
    @Throws(java.io.IOException::class)
    fun readTypedValue(inputStream: java.io.DataInputStream, b: Byte): Serializable? {
        return when (b.toInt()) {
            0 -> null
            1 -> inputStream.readBoolean()
            2 -> inputStream.readByte()
            3 -> inputStream.readInt()
            4 -> inputStream.readLong()
            5 -> inputStream.readFloat()
            6 -> inputStream.readDouble()
            7 -> inputStream.readUTF()
            8 -> {
                // Every array form starts with an Int element count. Arrays come back boxed with
                // nullable elements: code 10 with size 3 yields an Array<Int?> of three values,
                // not an IntArray. A negative count makes arrayOfNulls throw
                // NegativeArraySizeException before any element is read.
                val size = inputStream.readInt()
                val boolArray = arrayOfNulls<Boolean>(size)
                for (i in 0 until size) boolArray[i] = inputStream.readBoolean()
                boolArray
            }
            9 -> {
                val size = inputStream.readInt()
                val byteArray = arrayOfNulls<Byte>(size)
                for (i in 0 until size) byteArray[i] = inputStream.readByte()
                byteArray
            }
            10 -> {
                val size = inputStream.readInt()
                val intArray = arrayOfNulls<Int>(size)
                for (i in 0 until size) intArray[i] = inputStream.readInt()
                intArray
            }
            11 -> {
                val size = inputStream.readInt()
                val longArray = arrayOfNulls<Long>(size)
                for (i in 0 until size) longArray[i] = inputStream.readLong()
                longArray
            }
            12 -> {
                val size = inputStream.readInt()
                val floatArray = arrayOfNulls<Float>(size)
                for (i in 0 until size) floatArray[i] = inputStream.readFloat()
                floatArray
            }
            13 -> {
                val size = inputStream.readInt()
                val doubleArray = arrayOfNulls<Double>(size)
                for (i in 0 until size) doubleArray[i] = inputStream.readDouble()
                doubleArray
            }
            14 -> {
                val size = inputStream.readInt()
                val stringArray = arrayOfNulls<String>(size)
                for (i in 0 until size) {
                    var s: String? = inputStream.readUTF()
                    // Marker written in place of null entries
                    if (s == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") s = null
                    stringArray[i] = s
                }
                stringArray
            }
            else -> throw IllegalStateException("Unsupported type $b")
        }
    }
    
    /**
     * Each getter returns one Long field of f5.a_2 unchanged. The pairing of getter to field
     * letter follows no alphabetical order (getSpacingSm reads h, getSpacingMd reads e,
     * getRadiusLarge reads t), so edits must follow this list line by line rather than guess from
     * the letters.
     */
    fun getSpacingXs(): Long = f5.a_2.a
    fun getSpacingSm(): Long = f5.a_2.h
    fun getSpacingMd(): Long = f5.a_2.e
    fun getSpacingLg(): Long = f5.a_2.f
    fun getSpacingXl(): Long = f5.a_2.g
    fun getRadiusSmall(): Long = f5.a_2.d
    fun getRadiusLarge(): Long = f5.a_2.t
    fun getElevationLow(): Long = f5.a_2.w
    fun getElevationHigh(): Long = f5.a_2.c
    fun getOpacityDisabled(): Long = f5.a_2.b
    fun getOpacityHover(): Long = f5.a_2.G
    fun getOpacityPressed(): Long = f5.a_2.F
    fun getStrokeWidth(): Long = f5.a_2.E
    fun getBorderWidth(): Long = f5.a_2.s
    fun getDefaultDuration(): Long = f5.a_2.r

    /**
     * Hashes the vararg array by content. Order matters, each element contributes its own
     * hashCode, null contributes 0, and a call with no arguments returns 1. Nested arrays count by
     * their identity hash, not their contents, because contentHashCode is not deep.
     */
    fun hashAll(vararg values: Any?): Int = values.contentHashCode()
    
    /**
     * Logs at error level under the fixed tag ComposeInternal, with the throwable's stack trace,
     * and returns normally. It never rethrows, so a caller that must stop has to do so itself.
     */
    fun logComposeError(s: String, e: Throwable) {
        android.util.Log.e("ComposeInternal", s, e)
    }
    
    /**
     * Returns true when every change in the list satisfies h5.E_2.a with its i field and 2. It
     * also returns true when the first change that fails this test belongs to an input event from
     * source 8194 or 1048584; otherwise it returns false. An empty change list returns true
     * without looking at the event.
     */
    fun isPointerEvent(pointerEvent: h5.n_2): Boolean {
        val changes = pointerEvent.a as List<*>
        val size = changes.size
        var index = 0
        while (index < size) {
            if (h5.E_2.a((changes[index] as h5.v_2).i, 2)) {
                index++
                continue
            }
            // Not every change is of pointer type 2: decide by the source of the input event
            val event = pointerEvent.a()
            // A null from a() counts as matching neither source. An event with no underlying input
            // event therefore returns false as soon as one change fails the type test.
            if (event == null || !event.isFromSource(8194)) {
                val event1 = pointerEvent.a()
                if (event1 == null || !event1.isFromSource(1048584)) {
                    return false
                }
            }
            // The source test applies to the whole event, so once it passes the loop stops and the
            // remaining changes are not inspected.
            break
        }
        return true
    }

    // File access
    fun getExternalMediaDirectories(context: android.content.Context): Array<java.io.File?> {
        // Returns the platform array as is. Its declared element type is nullable, so callers must
        // null-check each entry.
        return context.externalMediaDirs
    }
    
    // Graphics
    fun createImageReader(width: Int, height: Int, format: Int, maxImages: Int): N1_2 {
        val reader = android.media.ImageReader.newInstance(width, height, format, maxImages)
        return N1_2(reader)
    }
    
    /**
     * DECAL leaves everything outside the source bounds transparent, instead of repeating,
     * mirroring or stretching the edge pixels.
     */
    fun getDecalTileMode(): android.graphics.Shader.TileMode {
        return android.graphics.Shader.TileMode.DECAL
    }
    
    // String/Text operations  
    fun getWordTextSegmentIterator(locale: java.util.Locale): o5.b_2 {
        if (o5.b_2.f == null) {
            val iterator = o5.b_2(1)
            iterator.d = java.text.BreakIterator.getWordInstance(locale)
            o5.b_2.f = iterator
        }
        return o5.b_2.f as o5.b_2
    }
    
    // Bundle state saving methods
    fun saveStateToBundle(bundle: android.os.Bundle, l: K9.l?) {
        // Stores a K9.q under STATE_KEEPER_STATE, the key restoreStateFromBundle reads. lazy
        // defers A.P(12, l, serializer) until its value is first requested; restoreStateFromBundle
        // reads that value only when the restored x is null.
        val serializer = K9.l.Companion.serializer() as KSerializer<*>
        bundle.putParcelable("STATE_KEEPER_STATE", K9.q(l, lazy(A.P(12, l, serializer) as () -> Any?)))
    }

    /**
     * Reads the entry that saveStateToBundle wrote and returns a K9.l or null. No entry gives
     * null, and an entry whose x is set returns x directly. Otherwise the ByteArray from the lazy
     * Y is decoded through Ta.c_2.L with the same serializer, and a null array gives null.
     */
    fun restoreStateFromBundle(bundle: android.os.Bundle): K9.l? {
        val serializer = K9.l.Companion.serializer() as KSerializer<*>
        val classLoader = bundle.classLoader
        val parcelable: K9.q?
        try {
            // getParcelable needs a class loader that can see K9.q, so the bundle's loader is
            // swapped for K9.q's own. The finally block puts the caller's loader back even when
            // unparceling throws.
            bundle.classLoader = K9.q::class.java.classLoader
            parcelable = bundle.getParcelable<K9.q>("STATE_KEEPER_STATE")
        } finally {
            bundle.classLoader = classLoader
        }
        var result: Any? = null
        if (parcelable != null) {
            val state = parcelable.x
            if (state == null) {
                val bytes = (parcelable.Y as Lazy<*>).value as ByteArray?
                if (bytes != null) {
                    result = Ta.c_2.L(bytes, serializer)
                }
            } else {
                result = state
            }
        }
        return result as K9.l?
    }

    fun speedSliderThumb(selectedSpeed: voice.config.D_2, enabled: Boolean, interactionSource: Q3.l, colors: e4_2, modifier: Modifier?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-2107012748)
        // Each parameter owns three bits of dirty, starting at bit 1: selectedSpeed at 0x6,
        // enabled at 0x30, interactionSource at 0x180 and colors at 0xc00. When the caller left a
        // slot at zero, it is filled with 4 if e, h or g returns true and with 2 otherwise.
        // selectedSpeed is passed by its ordinal.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.e(selectedSpeed.ordinal)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(enabled)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(interactionSource)) 256 else 128)
        }
        // The modifier slot is forced to 0x6000, so its value never affects skipping. The skip
        // test masks with 0x2493 and expects 9362: bit 0 must be clear and all five slots must
        // hold the 2 form. Any slot holding 4 fails the test, and the thumb is emitted again.
        val dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.g(colors)) 2048 else 1024) else dirty) or 0x6000
        val resultModifier: Modifier?
        if ((dirty2 and 0x2493) == 9362 && composerImpl.C()) {
            composerImpl.T()
            resultModifier = modifier
        } else {
            val companion = N4.p_2.x
            val shape = Td.a_2.c(composerImpl)
            // The flags for q2_2.b are rebuilt for its own argument order. (dirty2 shr 9) and 0x70
            // moves the modifier slot from bits 13-14 to bits 4-5 for the companion argument.
            // dirty2 and 0x380 keeps interactionSource in slot 2. (dirty2 shl 6) and 0x1c00 moves
            // enabled from bits 4-5 to bits 10-11 for the fourth argument. 0x6006 fixes the first
            // and fifth slots.
            q2_2.b(H4.k_2.c(1843946986, b2.p_2(1, shape, selectedSpeed), composerImpl), companion, interactionSource, enabled,
                H4.k_2.c(-1504099953, D1.l(17, interactionSource, colors), composerImpl), composerImpl,
                ((dirty2 shr 9) and 0x70) or 0x6006 or (dirty2 and 0x380) or ((dirty2 shl 6) and 0x1c00))
            resultModifier = companion
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            // The stored object receives the caller's changed, not dirty, together with
            // resultModifier. resultModifier is N4.p_2.x after a full pass and the incoming
            // modifier after a skip.
            updateScope.d = C.A_2(selectedSpeed, enabled, interactionSource, colors, resultModifier, changed, 11)
        }
    }

    fun appendInlineContent(builder: y5.e_2, id: String, alternateText: String) {
        // The empty-text check runs before any builder call. The three builder calls that follow
        // always run in the order i, c, f, with the fixed tag and the id passed first.
        if (alternateText.length == 0) {
            R3.a_2.a("alternateText can't be an empty string.")
        }
        builder.i("androidx.compose.foundation.text.inlineContent", id)
        builder.c(alternateText)
        builder.f()
    }

    /**
     * Takes field k of O1.c0 when its flag a is true and field e otherwise, then applies half the
     * given alpha through Color.b. The ticker cards pass 1.0 for a normal card, which gives 0.5,
     * and 0.3 for a dimmed one, which gives 0.15.
     */
    fun cardBackgroundColor(alpha: Float, composer: Composer): Long {
        val composerImpl = composer as Composer
        composerImpl.a0(-834895943)
        val color: Long
        if (O1.c0(composerImpl).a) {
            composerImpl.a0(-229312137)
            color = Color.b(O1.c0(composerImpl).k, alpha * 0.5f)
            composerImpl.q(false)
        } else {
            composerImpl.a0(-229225182)
            color = Color.b(O1.c0(composerImpl).e, alpha * 0.5f)
            composerImpl.q(false)
        }
        composerImpl.q(false)
        return color
    }

    /**
     * Rounds up through Double and then Float before truncating to Int: 2.1f gives 3 and -2.7f
     * gives -2. NaN becomes 0, and values outside the Int range clamp to Int.MIN_VALUE or
     * Int.MAX_VALUE, as Kotlin's toInt does.
     */
    fun ceilToInt(value: Float): Int = Math.ceil(value.toDouble()).toFloat().toInt()

    fun clickableWithIndication(modifier: Modifier, onClick: () -> Unit, composer: Composer): Modifier {
        val composerImpl = composer as Composer
        val cached = pc.a_2.g(composerImpl, 1682107466, 1849434622)
        // pc.a_2.g returns whatever is stored for the two keys. When that is the marker object
        // z4.o_2.a, pc.a_2.f supplies a new interaction source; otherwise the stored one is
        // reused.
        val interactionSource = (if (cached === z4.o_2.a) pc.a_2.f(composerImpl) else cached) as Q3.l
        composerImpl.q(false)
        val result = N_2.b(modifier, interactionSource, E3_2.a(0.0f, 7, 0L, false), true, null, null, onClick, 24)
        composerImpl.q(false)
        return result
    }

    /**
     * Builds a database configuration for WorkDatabase and creates the database by reflection. It
     * then checks that the provided auto-migration specs and type converters exactly cover what
     * the database requires. Finally it wires trackers, a processor and schedulers around the
     * database into an r_2. Any mismatch in specs or converters throws IllegalArgumentException,
     * and a missing implementation class throws RuntimeException.
     */
    fun createWorkManager(context: Context, configuration: Q7.b_2): r_2 {
        val executorService = configuration.c
        val taskExecutor = b8.b_2(executorService)
        val applicationContext = context.applicationContext
        val serialExecutor = taskExecutor.a
        // A resource boolean picks the storage. True builds an unnamed builder and sets i, which
        // is read back as allowMainThreadQueries. False uses the fixed name androidx.work.workdb
        // and an open-helper factory from Db.G_2. Unnamed builders later fall back to Db.n_2(2) as
        // their factory.
        val useInMemoryDatabase = context.resources.getBoolean(2131034118)
        val clock = configuration.d
        val builder: x7.p_2
        if (useInMemoryDatabase) {
            builder = x7.p_2(applicationContext, null)
            builder.i = true
        } else {
            if (mh.k_2.U0("androidx.work.workdb")) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            builder = x7.p_2(applicationContext, "androidx.work.workdb")
            builder.h = Db.G_2(applicationContext, 3)
        }
        // Queries run on the task executor's serial executor. Because f is already set here, the
        // executor block further down takes its second branch when g is still null and reuses this
        // same executor for g, which becomes transactionExecutor.
        builder.f = serialExecutor
        val cleanupCallback = a_2(clock)
        val callbacks = builder.c
        callbacks.add(cleanupCallback)
        // Fifteen objects are passed to builder.a in this order. Five of them are f_2 instances
        // built from the application context, and four of those also carry the number pairs (2,
        // 3), (5, 6), (10, 11) and (21, 22).
        builder.a(c_2.h)
        builder.a(f_2(applicationContext, 2, 3))
        builder.a(c_2.i)
        builder.a(c_2.j)
        builder.a(f_2(applicationContext, 5, 6))
        builder.a(c_2.k)
        builder.a(c_2.l)
        builder.a(c_2.m)
        builder.a(f_2(applicationContext))
        builder.a(f_2(applicationContext, 10, 11))
        builder.a(c_2.d)
        builder.a(c_2.e)
        builder.a(c_2.f)
        builder.a(c_2.g)
        builder.a(f_2(applicationContext, 21, 22))
        // k becomes requireMigration and l becomes allowDestructiveMigrationOnDowngrade in the
        // configuration built below, so here the first is off and the second is on.
        builder.k = false
        builder.l = true
        val currentQueryExecutor = builder.f
        // Fills whichever executor is missing from the other. With neither set, P2.b_2.c is used
        // for both; with only f set, f is copied into g; with only g set, g is copied into f. When
        // both are set, nothing changes.
        if (currentQueryExecutor == null && builder.g == null) {
            builder.g = P2.b_2.c
            builder.f = builder.g
        } else if (currentQueryExecutor != null && builder.g == null) {
            builder.g = currentQueryExecutor
        } else if (currentQueryExecutor == null) {
            builder.f = builder.g
        }
        val migrationStartVersions = builder.p
        val migrationsNotRequiredFrom = builder.o as Set<Any?>
        // Any version present in both p and o aborts with the message shown, before the database
        // is created. A null p skips the check.
        if (migrationStartVersions != null) {
            for (version in migrationStartVersions as HashSet<Number>) {
                val intValue = version.toInt()
                if (migrationsNotRequiredFrom.contains(intValue)) {
                    val message = c.b_2.h(intValue,
                        "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: ")
                        .toString()
                    throw IllegalArgumentException(message)
                }
            }
        }
        val openHelperFactory: D7.c_2 = builder.h ?: Db.n_2(2)
        if (builder.m > 0L) {
            if (builder.b != null) {
                throw IllegalArgumentException("Required value was null.")
            }
            throw IllegalArgumentException("Cannot create auto-closing database for an in-memory database.")
        }
        val allowMainThreadQueries = builder.i
        var journalMode = builder.j
        // Journal mode 0 throws immediately. Mode 1 is resolved against the device: with an
        // ActivityManager that is not low-RAM it becomes 3, and on a low-RAM device or without a
        // manager it becomes 2. Mode 3 is what enables write-ahead logging further down, so a
        // normal device ends up with it on.
        if (journalMode == 0) {
            throw NullPointerException()
        }
        val builderContext = builder.a
        if (journalMode == 1) {
            val systemService = builderContext.getSystemService("activity")
            val manager = if (systemService is ActivityManager) systemService else null
            journalMode = if (manager != null && !manager.isLowRamDevice) 3 else 2
        }
        val queryExecutor = builder.f ?: throw IllegalArgumentException("Required value was null.")
        val transactionExecutor = builder.g ?: throw IllegalArgumentException("Required value was null.")
        val requireMigration = builder.k
        val allowDestructiveMigrationOnDowngrade = builder.l
        val typeConverters = builder.d
        val autoMigrationSpecs = builder.e
        val name = builder.b
        val migrationContainer = builder.n
        val databaseConfiguration = x7.e_2(builderContext, name, openHelperFactory, migrationContainer, callbacks, allowMainThreadQueries, journalMode,
            queryExecutor, transactionExecutor, requireMigration, allowDestructiveMigrationOnDowngrade, builder.o, typeConverters, autoMigrationSpecs)
        // The implementation class name is derived from WorkDatabase's own names. For
        // androidx.work.impl.WorkDatabase, the package prefix and the dot after it are cut,
        // leaving WorkDatabase. That name goes through mh.i_2.F0 with '.' and '_' and gets _Impl
        // appended, and the package is put back in front for Class.forName.
        val fullPackage = WorkDatabase::class.java.getPackage()!!.name
        var canonicalName = WorkDatabase::class.java.canonicalName!!
        if (fullPackage.length != 0) {
            canonicalName = canonicalName.substring(fullPackage.length + 1)
        }
        val implName = mh.i_2.F0(canonicalName, '.', '_') + "_Impl"
        val instance: Any
        // The class is loaded and initialized through WorkDatabase's class loader, then created
        // with its no-argument constructor. Only the three listed exceptions become a
        // RuntimeException with a message. Other exceptions from the reflective calls, such as
        // NoSuchMethodException or InvocationTargetException, propagate as they are.
        try {
            val implClass = Class.forName(if (fullPackage.length == 0) implName else "$fullPackage.$implName", true,
                WorkDatabase::class.java.classLoader)
            instance = implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException("Cannot find implementation for " + WorkDatabase::class.java.canonicalName + ". " + implName + " does not exist")
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot access the constructor " + WorkDatabase::class.java.canonicalName)
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to create an instance of " + WorkDatabase::class.java.canonicalName)
        }
        val database = instance as WorkDatabase
        database.c = database.e(databaseConfiguration)
        val requiredSpecs = database.i() as Set<Class<*>>
        val usedSpecs = BitSet()
        val specsByClass = database.g
        val providedSpecs = databaseConfiguration.n as List<Any>
        // For each required spec class, the provided list is scanned from the end, so the last
        // assignable instance wins and its index is marked used. Example: provided specs [S1, S2]
        // that both fit one required class pick S2 at index 1. Unless another required class picks
        // S1, the next loop then rejects index 0 as unexpected.
        for (specClass in requiredSpecs) {
            // Last provided spec that is an instance of the required class
            var foundIndex = -1
            for (index in providedSpecs.indices.reversed()) {
                if (specClass.isAssignableFrom(providedSpecs[index].javaClass)) {
                    usedSpecs.set(index)
                    foundIndex = index
                    break
                }
            }
            if (foundIndex < 0) {
                throw IllegalArgumentException("A required auto migration spec (" + specClass.canonicalName + ") is missing in the database configuration.")
            }
            specsByClass.put(specClass, providedSpecs[foundIndex])
        }
        // Every provided spec must have been picked by some required class; a provided spec that
        // no required class picked throws here.
        for (index in providedSpecs.indices.reversed()) {
            if (!usedSpecs.get(index)) {
                throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
            }
        }
        // Each entry from database.g is added to the container only when the container's map has
        // no entry keyed by its a that holds an inner entry keyed by its b. An entry already
        // present for that pair is kept, and the new one is dropped.
        for (migration in database.g(specsByClass) as List<y7.a_2>) {
            val startVersion = migration.a
            val container = databaseConfiguration.d
            val migrations = container.a
            val containsKey: Boolean
            if (migrations.containsKey(startVersion)) {
                val targetMap = (migrations.get(startVersion) as Map<*, *>?) ?: emptyMap<Any?, Any?>()
                containsKey = targetMap.containsKey(migration.b)
            } else {
                containsKey = false
            }
            if (!containsKey) {
                container.b(migration)
            }
        }
        WorkDatabase.r(x7.s_2::class.java, database.h())
        WorkDatabase.r(x7.a_2::class.java, database.h())
        // Write-ahead logging is enabled exactly when the resolved journal mode is 3, which ties
        // it to the device check above.
        val writeAheadLogging = databaseConfiguration.g == 3
        database.h().setWriteAheadLoggingEnabled(writeAheadLogging)
        database.f = databaseConfiguration.e
        database.b = databaseConfiguration.h
        a8.g_2(databaseConfiguration.i)
        database.e = databaseConfiguration.f
        // Converters are matched the same way as specs, for each class listed under each key of j.
        // The last assignable provided converter wins and is stored in k, so a converter class
        // required under two keys resolves to the same instance. Any provided converter that was
        // never picked throws afterwards.
        val requiredConverters = database.j() as Map<Class<*>, List<Class<*>>>
        val usedConverters = BitSet()
        val providedConverters = databaseConfiguration.m as List<Any>
        for (entry in requiredConverters.entries) {
            val daoClass = entry.key
            for (converterClass in entry.value) {
                var foundIndex = -1
                for (index in providedConverters.indices.reversed()) {
                    if (converterClass.isAssignableFrom(providedConverters[index].javaClass)) {
                        usedConverters.set(index)
                        foundIndex = index
                        break
                    }
                }
                if (foundIndex < 0) {
                    throw IllegalArgumentException("A required type converter (" + converterClass + ") for " + daoClass.canonicalName + " is missing in the database configuration.")
                }
                database.k.put(converterClass, providedConverters[foundIndex])
            }
        }
        for (index in providedConverters.indices.reversed()) {
            if (!usedConverters.get(index)) {
                throw IllegalArgumentException(c.b_2.l("Unexpected type converter ", providedConverters[index],
                    ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."))
            }
        }
        // The construction order follows the arguments. Trackers need only the context and the
        // task executor, the processor needs the database, the schedulers need both trackers and
        // processor, and the returned r_2 receives all of them.
        val trackers = X7.j(context.applicationContext, taskExecutor)
        val processor = e_2(context.applicationContext, configuration, taskExecutor, database)
        val schedulers = s_2.x.s(context, configuration, taskExecutor, database, trackers, processor) as List<*>
        return r_2(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
    }

    /**
     * Looks up an l7.n_2 through a provider built from the owner, the factory l7.o_2.a and the
     * extras e7.a_2.b. The key is a fixed prefix plus the qualified name of l7.n_2, so repeated
     * calls with the same owner use the same key. Local and anonymous classes, which have no
     * qualified name, throw before the lookup.
     */
    fun obtainViewModel(owner: u0_2): l7.n_2 {
        val factory = l7.o_2.a
        val extras = e7.a_2.b
        val provider = com.google.firebase.messaging.s_2(owner, factory, extras)
        val modelClass = l7.n_2::class
        val qualifiedName = K8.g_2.v(modelClass)
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return provider.p(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as l7.n_2
    }

    fun sectionLabel(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(1231406527)
        // This function has no parameters besides changed. The skip is therefore allowed only when
        // the caller passes 0 and C() returns true; any nonzero changed forces the label to be
        // emitted.
        if (changed == 0 && composerImpl.C()) {
            composerImpl.T()
        } else {
            val text = B9.i_2.M(composerImpl, 2131820864)
            val style = TextStyle.b(O1.o0(composerImpl).i, 0L, 0L, FontWeight.J0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
            v5_2.d(text, null, O1.c0(composerImpl).c_3, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composerImpl, 0, 0, 131066)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = A.o_2(changed, 0)
        }
    }

    fun tickerHeaderCard(asset: t.y, chartData: J_2, dimmed: Boolean, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-1565688019)
        // The slots are asset at 0x6, chartData at 0x30 and dimmed at 0x180. The skip test (dirty2
        // and 0x93) == 146 needs bit 0 clear and the 2 form in all three slots.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(asset)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(chartData)) 32 else 16)
        }
        val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(dimmed)) 256 else 128) else dirty
        if ((dirty2 and 0x93) == 146 && composerImpl.C()) {
            composerImpl.T()
        } else {
            // Dimming scales the background (0.15 instead of 0.5 through cardBackgroundColor), the
            // border (0.5 times alpha) and the name and symbol colors. It does not scale the dot
            // color from asset.h or the chart.
            val alpha = if (dimmed) 0.3f else 1.0f
            val companion = N4.p_2.x
            val fillWidth = e1_2.d(companion, 1.0f)
            val background = cardBackgroundColor(alpha, composerImpl)
            val radius = 12f
            val cardModifier = w0_2.t(K3.A_2.e(K3.A_2.d(fillWidth, background, b4.g_2.b(radius)), 1f, Color.b(O1.c0(composerImpl).o, 0.5f * alpha),
                b4.g_2.b(radius)), radius)
            val column = S3.F_2.a(S3.p_2.c, N4.c_2.m, composerImpl, 0)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(cardModifier, composerImpl)
            val constructor = n5.h_2.b
            // This block repeats for the column here and the row below: read T's hash and m(),
            // build the modifier with K8.g_2.C, and call e0. It then calls l with n5.h_2.b when S
            // is true, or o0 when not, and passes the measure policy, locals, hash and modifier to
            // the n5.h_2 setters. Two such blocks open here, and q(true) is called twice after the
            // children, once for each.
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = n5.h_2.f
            z4.k_2.v(column, setMeasurePolicy, composerImpl)
            val setLocals = n5.h_2.e
            z4.k_2.v(locals, setLocals, composerImpl)
            val setHash = n5.h_2.g
            z4.k_2.l(composerImpl, hash, setHash)
            val setHashIfChanged = n5.h_2.h
            z4.k_2.s(composerImpl, setHashIfChanged)
            val setModifier = n5.h_2.d
            z4.k_2.v(materialized, setModifier, composerImpl)
            val centerVertically = N4.c_2.k
            val spacing = 6f
            val row = X0.a(S3.p_2.g(spacing), centerVertically, composerImpl, 54)
            val rowHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.m()
            val rowModifier = K8.g_2.C(companion, composerImpl)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(row, setMeasurePolicy, composerImpl)
            z4.k_2.v(rowLocals, setLocals, composerImpl)
            c.b_2.x(rowHash, composerImpl, setHash, composerImpl, setHashIfChanged)
            z4.k_2.v(rowModifier, setModifier, composerImpl)
            val nameStyle = TextStyle.b(O1.o0(composerImpl).i, 0L, 0L, FontWeight.K0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
            val nameColor = Color.b(O1.c0(composerImpl).c_3, alpha)
            v5_2.d(asset.a, null, nameColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composerImpl, 0, 0,
                131066)
            S3.w_2.a(K3.A_2.d(e1_2.m(companion, spacing), U4.F_2.d(asset.h), b4.g_2.a), composerImpl, 0)
            val symbolStyle = O1.o0(composerImpl).k
            val symbolColor = Color.b(O1.c0(composerImpl).d, alpha)
            v5_2.d(asset.b, null, symbolColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, symbolStyle, composerImpl, 0, 0,
                131066)
            composerImpl.q(true)
            val isCoin = asset.g == app.chat4.C_2.COIN
            // (dirty2 shr 3) and 0xe moves the chartData slot from bits 4-5 to bits 1-2, because
            // chartData is the first argument of a6.e_2.u. The other arguments are passed with no
            // bits.
            a6.e_2.u(chartData, asset.c_3, isCoin, composerImpl, (dirty2 shr 3) and 0xe)
            composerImpl.q(true)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = A.n_2(asset, chartData, dimmed, changed, 0)
        }
    }

    fun tickerRowCard(asset: t.y, rangeIndex: Int, dimmed: Boolean, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-2092840034)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(asset)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.e(rangeIndex)) 32 else 16)
        }
        val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(dimmed)) 256 else 128) else dirty
        if ((dirty2 and 0x93) == 146 && composerImpl.C()) {
            composerImpl.T()
        } else {
            val format = Ua.c_2.x(asset.c_3, 0, 0, composerImpl, 6)
            // The range for rangeIndex comes from ig.g_2.S0 over asset.i. A null range, or one
            // with fewer than two points, leaves delta null. That hides the change line at the
            // bottom, while the price still shows.
            val range = ig.g_2.S0(rangeIndex, asset.i) as t.v_2?
            var change: Double? = null
            val points = range?.b
            // delta is the b of the point from Y0 minus the b of the point from P0, and only point
            // lists with at least two entries produce one.
            val delta: Number? = if (points != null && points.size >= 2) {
                val first = (ig.g_2.P0(points) as M_2).b
                (ig.g_2.Y0(points) as M_2).b - first
            } else {
                null
            }
            val price = asset.d
            if (delta != null) {
                val deltaValue = delta.toDouble()
                // delta is treated as a percentage and turned into an absolute change relative to
                // the current price: price 110 with delta 10 gives 110 * 10 / 110 = 10. A delta of
                // -100 divides by zero in Double arithmetic, which yields an infinite or NaN
                // change instead of throwing.
                change = price * deltaValue / (100 + deltaValue)
            }
            val alpha = if (dimmed) 0.3f else 1.0f
            val companion = N4.p_2.x
            val background = cardBackgroundColor(alpha, composerImpl)
            val radius = 12f
            val cardModifier = w0_2.t(K3.A_2.e(K3.A_2.d(companion, background, b4.g_2.b(radius)), 1f, Color.b(O1.c0(composerImpl).o, 0.5f * alpha),
                b4.g_2.b(radius)), radius)
            val smallSpacing = 4f
            val column = S3.F_2.a(S3.p_2.g(smallSpacing), N4.c_2.m, composerImpl, 6)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(cardModifier, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = n5.h_2.f
            z4.k_2.v(column, setMeasurePolicy, composerImpl)
            val setLocals = n5.h_2.e
            z4.k_2.v(locals, setLocals, composerImpl)
            val setHash = n5.h_2.g
            z4.k_2.l(composerImpl, hash, setHash)
            val setHashIfChanged = n5.h_2.h
            z4.k_2.s(composerImpl, setHashIfChanged)
            val setModifier = n5.h_2.d
            z4.k_2.v(materialized, setModifier, composerImpl)
            val centerVertically = N4.c_2.k
            val row = X0.a(S3.p_2.g(6f), centerVertically, composerImpl, 54)
            val rowHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.m()
            val rowModifier = K8.g_2.C(companion, composerImpl)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(row, setMeasurePolicy, composerImpl)
            z4.k_2.v(rowLocals, setLocals, composerImpl)
            c.b_2.x(rowHash, composerImpl, setHash, composerImpl, setHashIfChanged)
            z4.k_2.v(rowModifier, setModifier, composerImpl)
            composerImpl.a0(1008231360)
            // The icon appears only for non-COIN assets with a non-null e, drawn at size 16 and
            // clipped with a 4 corner shape. Coins, and assets without an e, start directly with
            // the name.
            if (asset.g != app.chat4.C_2.COIN) {
                val iconUrl = asset.e
                if (iconUrl != null) {
                    v1.h_2.a(iconUrl, null, R4.h_2.b(e1_2.m(companion, 16f), b4.g_2.b(smallSpacing)), null, null, null, composerImpl, 48, 2040)
                }
            }
            composerImpl.q(false)
            val nameStyle = TextStyle.b(O1.o0(composerImpl).i, 0L, 0L, FontWeight.K0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
            val nameColor = Color.b(O1.c0(composerImpl).c_3, alpha)
            v5_2.d(asset.a, null, nameColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composerImpl, 0, 0,
                131066)
            S3.w_2.a(K3.A_2.d(e1_2.m(companion, 8f), U4.F_2.d(asset.h), b4.g_2.a), composerImpl, 0)
            composerImpl.q(true)
            val symbolStyle = O1.o0(composerImpl).l
            val symbolColor = Color.b(O1.c0(composerImpl).d, alpha)
            v5_2.d(asset.b, null, symbolColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, symbolStyle, composerImpl, 0,
                24576, 114682)
            val priceText = format.format(price)
            val priceStyle = TextStyle.b(O1.o0(composerImpl).h, 0L, 0L, FontWeight.J0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
            v5_2.d(priceText, null, Color.b(O1.c0(composerImpl).c_3, alpha), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, priceStyle, composerImpl, 0, 0, 131066)
            composerImpl.a0(-2114430220)
            if (delta != null) {
                // change is always set whenever delta is, so the 0.0 fallback only satisfies the
                // type. 3072 sets both bits of the fourth slot, where the literal true is passed.
                A.G_2.d(change ?: 0.0, delta.toDouble(), format, true, composerImpl, 3072, 0)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = A.q(asset, rangeIndex, dimmed, changed)
        }
    }

    fun tickerRow(assets: List<t.y>, selectedNames: Set<String>, rangeIndex: Int, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(1918346121)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(assets)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(selectedNames)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.e(rangeIndex)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composerImpl.C()) {
            composerImpl.T()
        } else {
            val rowModifier = K3.A_2.h(e1_2.d(N4.p_2.x, 1.0f), K3.A_2.k(0, composerImpl, 0, 1))
            val row = X0.a(S3.p_2.g(12f), N4.c_2.j, composerImpl, 6)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(rowModifier, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(row, n5.h_2.f, composerImpl)
            z4.k_2.v(locals, n5.h_2.e, composerImpl)
            z4.k_2.l(composerImpl, hash, n5.h_2.g)
            z4.k_2.s(composerImpl, n5.h_2.h)
            z4.k_2.v(materialized, n5.h_2.d, composerImpl)
            composerImpl.a0(1482709229)
            for (asset in assets) {
                // Dim every asset that is not selected while a selection exists
                tickerRowCard(asset, rangeIndex, !selectedNames.isEmpty() && !selectedNames.contains(asset.a), composerImpl, (dirty shr 3) and 0x70)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = A.p_2(assets, selectedNames, rangeIndex, changed, 0)
        }
    }

    /**
     * Forwards event.a to showGenerationErrorSnackbar, swapping context and snackbarHostState to
     * match its signature. It returns only once that function has resumed.
     */
    suspend fun handleGenerationError(event: X2_2, context: Context, snackbarHostState: SnackbarHostState, onAction: () -> Unit) {
        if (event !is X2_2) {
            throw NoWhenBranchMatchedException()
        }
        showGenerationErrorSnackbar(event.a, snackbarHostState, context, onAction)
    }

    /**
     * Shows one snackbar for the error and suspends until SnackbarHostState.b resumes it. Only peak-hours
     * errors (e3_2) carry an action label, and onAction runs only when the result is
     * M4_2.ActionPerformed. An error of any unlisted type throws NoWhenBranchMatchedException
     * before anything is shown.
     */
    suspend fun showGenerationErrorSnackbar(error: g3_2, snackbarHostState: SnackbarHostState, context: Context, onAction: () -> Unit) {
        val isPeakHours = error is e3_2
        val message: String
        if (isPeakHours) {
            val peakHours = (error as e3_2).a
            // Without peak-hour details the fixed message is used. With them, the template's
            // start_time is filled from a and its end_time from b before formatting.
            if (peakHours == null) {
                message = context.getString(2131821211)
            } else {
                val phrase = xd.e_2.c(context, 2131821212)
                phrase.e("start_time", peakHours.a)
                phrase.e("end_time", peakHours.b)
                message = phrase.b().toString()
            }
        } else if (error is a3) {
            message = context.getString(2131821210)
        } else if (error is f3_2) {
            message = context.getString(2131821213)
        } else {
            if (error !is b3_2) {
                throw NoWhenBranchMatchedException()
            }
            message = context.getString(2131821209)
        }
        if (!isPeakHours) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                SnackbarHostState.b(snackbarHostState, message, null, null, continuation, 14)
            }
            return
        }
        val actionLabel = context.getString(2131821898)
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            SnackbarHostState.b(snackbarHostState, message, actionLabel, null, continuation, 12)
        }
        if ((result as M4_2) == M4_2.ActionPerformed) {
            onAction.invoke()
        }
    }

    /**
     * Slot 0 for sheet is computed with g when bit 8 of changed is clear and with i when it is
     * set; imagineScreen passes 8, so there i decides. A null sheet emits nothing, but the update
     * scope is still stored.
     */
    fun feedbackSheet(sheet: U0.p_2?, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-708009252)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.g(sheet) else composerImpl.i(sheet)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(onEvent)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composerImpl.C()) {
            composerImpl.T()
        } else if (sheet != null) {
            composerImpl.a0(-1633490746)
            val onEventChanged = (dirty and 0x70) == 32
            // The select callback is rebuilt when the sheet slot holds 4, when bit 8 is set and
            // i(sheet) returns true, or when onEvent's slot holds 32. Because of short-circuiting,
            // i is only called after the first test fails.
            val invalid = (!((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composerImpl.i(sheet)))) or onEventChanged
            var cachedSelect = composerImpl.N()
            val empty = z4.o_2.a
            if (invalid || cachedSelect === empty) {
                cachedSelect = D1.j(onEvent, sheet, 1)
                composerImpl.l0(cachedSelect)
            }
            val onOptionSelected = cachedSelect as (Any?) -> Unit
            composerImpl.q(false)
            composerImpl.a0(5004770)
            var cachedDismiss = composerImpl.N()
            // The dismiss callback captures only onEvent, so only an onEvent change or an empty
            // slot rebuilds it. A new sheet keeps the old dismiss object.
            if (onEventChanged || cachedDismiss === empty) {
                cachedDismiss = b1_2(onEvent, 26)
                composerImpl.l0(cachedDismiss)
            }
            val onDismiss = cachedDismiss as () -> Unit
            composerImpl.q(false)
            pi.l.c(0, onDismiss, onOptionSelected, composerImpl)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = D1.c_2(sheet, onEvent, changed, 1)
        }
    }

    fun tickerListScreen(state: t.z_2, modifier: Modifier?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(1500363445)
        // The state slot sits at 0x6, and the modifier slot is forced to 0x30, so only state and
        // C() decide the skip.
        val dirty = (if ((changed and 6) == 0) (if (composerImpl.g(state)) 4 else 2) or changed else changed) or 0x30
        val resultModifier: Modifier?
        if ((dirty and 0x13) == 18 && composerImpl.C()) {
            composerImpl.T()
            resultModifier = modifier
        } else {
            resultModifier = N4.p_2.x
            composerImpl.a0(1849434622)
            var cachedRange = composerImpl.N()
            val empty = z4.o_2.a
            // The initial index is computed only when nothing is stored yet, so later changes to
            // state do not move the selected index. Example: with range names [1D, 1W], where only
            // 1W has non-empty points for some asset, the result is 1. No match, including an
            // empty name list, gives 0.
            if (cachedRange === empty) {
                // First range that has data for at least one asset, else the first range
                var initialIndex = (state.f as Iterable<String>).indexOfFirst { rangeName ->
                    (state.e as Iterable<t.y>).any { asset ->
                        (asset.i as Iterable<t.v_2>).any { range ->
                            mh.i_2.C0(range.a, rangeName, true) && !(range.b as Collection<*>).isEmpty()
                        }
                    }
                }
                if (initialIndex < 0) {
                    initialIndex = 0
                }
                cachedRange = o0_2(initialIndex)
                composerImpl.l0(cachedRange)
            }
            val selectedRangeState = cachedRange as MutableIntState
            // The selection state starts as an empty set. It is created once and then reused along
            // with the range state for the content passed to Z_2.e.
            var cachedSelection = C.D_2.g(1849434622, composerImpl, false)
            if (cachedSelection === empty) {
                cachedSelection = z4.k_2.n(emptySet<Any>())
                composerImpl.l0(cachedSelection)
            }
            val selectedNamesState = cachedSelection as MutableState
            composerImpl.q(false)
            Z_2.e(resultModifier, H4.k_2.c(-2116893014, A.t_2(state as Any, selectedNamesState as Any, selectedRangeState as Any, 0), composerImpl),
                composerImpl, ((dirty shr 3) and 0xe) or 0x30)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = A.m_2(state, resultModifier, changed, 0)
        }
    }

    /**
     * Reads the current state from component.T0 and takes its a as the generation. Together with a
     * scroll state and component.W0_3, these feed two content lambdas for f2.f_2.d. (dirty2 shr 9)
     * and 0xe moves the modifier slot from bits 10-11 to bits 1-2, because modifier is that call's
     * first argument.
     */
    fun imagineContent(contentScope: Od.v_2, component: Q0.o_2, paddingValues: PaddingValues, modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(311012987)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(contentScope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(component)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(paddingValues)) 256 else 128)
        }
        val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composerImpl.g(modifier)) 2048 else 1024) else dirty
        // Masking with 0x493 and expecting 1170 requires bit 0 clear and the 2 form in all four
        // slots before C() is asked.
        if ((dirty2 and 0x493) == 1170 && composerImpl.C()) {
            composerImpl.T()
        } else {
            val stateHolder = z4.k_2.f(component.T0, null, composerImpl, 0, 1)
            val generation = (stateHolder.value as S0_2).a
            val scrollState = of.e_2.h(composerImpl)
            val refreshState = component.W0_3
            f2.f_2.d(modifier, null, H4.k_2.c(936129740, Ye.b_2(contentScope, stateHolder, component, scrollState, generation, 2), composerImpl), null,
                null, 0, true, null, null, null, true, true, refreshState,
                H4.k_2.c(2032578945, O.e_2(2, component, paddingValues, scrollState, contentScope, generation, stateHolder), composerImpl),
                composerImpl, ((dirty2 shr 9) and 0xe) or 0x180180, 3126, 954)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = s1.g_2(contentScope, component, paddingValues, modifier, changed, 1)
        }
    }

    fun imageCarousel(images: List<*>, onImageClick: (Any?, Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(1745434475)
        val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.i(images)) 4 else 2) else changed
        val dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.i(onImageClick)) 32 else 16) else dirty) or 0x180
        val resultModifier: Modifier?
        if ((dirty2 and 0x93) == 146 && composerImpl.C()) {
            composerImpl.T()
            resultModifier = modifier
        } else {
            val companion = N4.p_2.x
            composerImpl.a0(5004770)
            val imagesChanged = composerImpl.g(images)
            var cachedRatio = composerImpl.N()
            val empty = z4.o_2.a
            // The aspect ratio is recomputed only when g(images) returns true or nothing is
            // stored. It is the first image's d when positive, otherwise 1.0, and an empty list
            // also gives 1.0, so the division below never uses zero or a negative ratio.
            if (imagesChanged || cachedRatio === empty) {
                val firstImage = ig.g_2.R0(images) as M1.g_2?
                val ratio: Float = if (firstImage != null) {
                    firstImage.d.takeIf { it > 0.0f } ?: 1.0f
                } else {
                    1.0f
                }
                cachedRatio = ratio
                composerImpl.l0(cachedRatio)
            }
            val aspectRatio = (cachedRatio as Number).toFloat()
            composerImpl.q(false)
            composerImpl.a0(-1809448460)
            // The width comes from screenWidthDp of the current Configuration local, so it is the
            // whole screen width in dp, not the carousel's measured width.
            val screenWidth = (composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
            val padding = 12f
            // The item height fits the image into the screen width minus 48 (two 12 paddings plus
            // 24), divided by the ratio. Example: a width of 400 with ratio 1.5 gives (400 - 48) /
            // 1.5, about 234.7.
            val itemHeight = (screenWidth - padding - 24 - padding) / aspectRatio
            composerImpl.q(false)
            val pagerState = L_2.a(0, 0, composerImpl, 0, 3)
            composerImpl.a0(5004770)
            val pagerChanged = composerImpl.g(pagerState)
            var cachedSnap = composerImpl.N()
            if (pagerChanged || cachedSnap === empty) {
                val snapPosition = P3.q.a
                cachedSnap = P3.c_2(pagerState, snapPosition)
                composerImpl.l0(cachedSnap)
            }
            val snapLayoutInfo = cachedSnap as P3.o_2
            composerImpl.q(false)
            val flingBehavior = P3.n_2.e(snapLayoutInfo, composerImpl)
            val columnModifier = w0_2.x(e1_2.d(companion, 1.0f), 0.0f, padding, 0.0f, 0.0f, 13)
            val centerHorizontally = N4.c_2.n
            val column = S3.F_2.a(S3.p_2.c, centerHorizontally, composerImpl, 48)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(columnModifier, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = n5.h_2.f
            z4.k_2.v(column, setMeasurePolicy, composerImpl)
            val setLocals = n5.h_2.e
            z4.k_2.v(locals, setLocals, composerImpl)
            val setHash = n5.h_2.g
            z4.k_2.l(composerImpl, hash, setHash)
            val setHashIfChanged = n5.h_2.h
            z4.k_2.s(composerImpl, setHashIfChanged)
            val setModifier = n5.h_2.d
            z4.k_2.v(materialized, setModifier, composerImpl)
            val itemSpacing = S3.p_2.g(padding)
            val contentPadding = w0_2.c(0.0f, 0.0f, padding, 0.0f, 10)
            val pagerModifier = e1_2.d(companion, 1.0f)
            composerImpl.a0(-1746271574)
            // The page content is rebuilt when onImageClick's slot holds 32, when i(images) is
            // true or when d(itemHeight) is true. Kotlin's or on Booleans does not short-circuit,
            // so all three calls always run.
            val invalid = ((dirty2 and 0x70) == 32) or (composerImpl.i(images) or composerImpl.d(itemHeight))
            var cachedContent = composerImpl.N()
            if (invalid || cachedContent === empty) {
                cachedContent = t2_2(images, itemHeight, onImageClick, 1)
                composerImpl.l0(cachedContent)
            }
            val pageContent = cachedContent as (Any?) -> Unit
            composerImpl.q(false)
            B9.i_2.h(pagerModifier, pagerState, contentPadding, false, itemSpacing, null, flingBehavior, false, null, pageContent, composerImpl, 6, 424)
            val dotSpacing = 8f
            val indicatorArrangement = S3.p_2.h(dotSpacing, centerHorizontally)
            val centerVertically = N4.c_2.k
            val indicatorModifier = w0_2.x(e1_2.d(companion, 1.0f), 0.0f, dotSpacing, 0.0f, 0.0f, 13)
            val row = X0.a(indicatorArrangement, centerVertically, composerImpl, 54)
            val rowHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.m()
            val rowModifier = K8.g_2.C(indicatorModifier, composerImpl)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(row, setMeasurePolicy, composerImpl)
            z4.k_2.v(rowLocals, setLocals, composerImpl)
            c.b_2.x(rowHash, composerImpl, setHash, composerImpl, setHashIfChanged)
            z4.k_2.v(rowModifier, setModifier, composerImpl)
            val imageCount = images.size
            composerImpl.a0(240357198)
            composerImpl.a0(-1633490746)
            // The current-page state is rebuilt when the pager state or the image count changes,
            // and its value is read immediately to color the dots.
            val countChanged = composerImpl.g(pagerState) or composerImpl.e(imageCount)
            var cachedPage = composerImpl.N()
            if (countChanged || cachedPage === empty) {
                cachedPage = z4.k_2.h(P0.y(imageCount, pagerState, 1))
                composerImpl.l0(cachedPage)
            }
            val currentPageState = cachedPage as State
            composerImpl.q(false)
            val currentPage = (currentPageState.value as Number).toInt()
            composerImpl.q(false)
            composerImpl.a0(-1742631420)
            val dotCount = images.size
            // Draws one dot of size 6 per image, using color b of the color set for the current
            // page and o for the rest; an empty list draws no dots. The color set comes from
            // Td.c_2.a when present. Otherwise the provider in Td.c_2.b is applied to the theme
            // from Od.I_2.a, or to d3.d_2.N0 when that theme is null.
            for (index in 0 until dotCount) {
                val dotModifier = e1_2.m(companion, 6f)
                val dotColor: Long
                if (currentPage == index) {
                    composerImpl.a0(-854920590)
                    val colors = (composerImpl.k(Td.c_2.a) as Td.b_2?) ?: run {
                        val provider = composerImpl.k(Td.c_2.b) as Td.d_2
                        val theme = (composerImpl.k(Od.I_2.a) as Od.H_2?) ?: d3.d_2.N0(composerImpl)
                        provider.a(theme, composerImpl)
                    }
                    dotColor = colors.b
                    composerImpl.q(false)
                } else {
                    composerImpl.a0(-854824397)
                    val colors = (composerImpl.k(Td.c_2.a) as Td.b_2?) ?: run {
                        val provider = composerImpl.k(Td.c_2.b) as Td.d_2
                        val theme = (composerImpl.k(Od.I_2.a) as Od.H_2?) ?: d3.d_2.N0(composerImpl)
                        provider.a(theme, composerImpl)
                    }
                    dotColor = colors.o
                    composerImpl.q(false)
                }
                S3.w_2.a(K3.A_2.d(dotModifier, dotColor, Td.a_2.b(composerImpl)), composerImpl, 0)
            }
            pc.a_2.u(composerImpl, false, true, true)
            resultModifier = companion
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = Od.a_2(images, onImageClick, resultModifier, changed, 2)
        }
    }

    /**
     * The slots are visible 0x6, personalities 0x30, voices 0x180, selectedSpeed by ordinal 0xc00,
     * the three selection callbacks 0x6000, 0x30000 and 0x180000, and onDismiss 0xc00000. The
     * modifier slot is forced to 0x6000000. Skipping needs dirty2 masked with 0x2492493 to equal
     * 38347922, meaning bit 0 clear and the 2 form in all nine slots.
     */
    fun voiceSettingsSheet(visible: Boolean, personalities: List<*>, voices: List<*>, selectedSpeed: voice.config.D_2, onPersonalitySelected: (Any?) -> Unit,
            onVoiceSelected: (Any?) -> Unit, onSpeedSelected: (Any?) -> Unit, onDismiss: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-1751750165)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.h(visible)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(personalities)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(voices)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.e(selectedSpeed.ordinal)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.i(onPersonalitySelected)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.i(onVoiceSelected)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.i(onSpeedSelected)) 1048576 else 524288)
        }
        val dirty2 = (if ((changed and 0xc00000) == 0) dirty or (if (composerImpl.i(onDismiss)) 8388608 else 4194304) else dirty) or 0x6000000
        val resultModifier: Modifier?
        if ((dirty2 and 0x2492493) == 38347922 && composerImpl.C()) {
            composerImpl.T()
            resultModifier = modifier
        } else {
            resultModifier = N4.p_2.x
            // Nothing is emitted while visible is false, and the sheet state from D1_2.V is
            // obtained only inside this branch.
            if (visible) {
                val sheetState = D1_2.V(composerImpl)
                val content = H4.k_2.c(-173297648, O.e_2(personalities, onPersonalitySelected, voices, onVoiceSelected, selectedSpeed, onSpeedSelected),
                    composerImpl)
                // shifted = dirty2 shr 21 moves onDismiss from bits 22-23 to bits 1-2 and the
                // modifier slot from bits 25-26 to bits 4-5, matching t0_2.d's first two
                // arguments. 0xc00000 sets both bits of the slot that carries content.
                val shifted = dirty2 shr 21
                t0_2.d(onDismiss, resultModifier, sheetState, null, null, null, null, content, composerImpl,
                    (shifted and 0xe) or 0xc00000 or (shifted and 0x70), 120)
            }
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = p2.q(visible, personalities, voices, selectedSpeed, onPersonalitySelected, onVoiceSelected, onSpeedSelected, onDismiss,
                resultModifier, changed)
        }
    }

    /**
     * Splits the text into lines, passes each through mh.k_2.q1 and drops those left with length
     * 0. Blank lines anywhere, including between rows, therefore disappear before rows are
     * counted. No lines give empty headers and rows, and a single line gives headers only.
     * Otherwise the first line becomes the headers, and the lines returned by L0 with 2 become
     * rows, each parsed by parseTableRow.
     */
    fun parseMarkdownTable(markdown: String): N.a_2 {
        val lines = markdown.lineSequence().toList().map { mh.k_2.q1(it).toString() }
        val nonEmptyLines = lines.filter { it.length > 0 }
        if (nonEmptyLines.isEmpty()) {
            val empty = emptyList<Any>()
            return N.a_2(empty, empty)
        }
        val header = ig.g_2.R0(nonEmptyLines) as String?
        val headers = parseTableRow(header ?: "")
        // Skip the header and the separator line
        val bodyLines = (if (nonEmptyLines.size >= 2) ig.g_2.L0(nonEmptyLines, 2) else emptyList<String>()) as Iterable<String>
        val rows = bodyLines.map { parseTableRow(it) }
        return N.a_2(headers, rows)
    }

    /**
     * Emits a full-width column holding the title and a lazy row whose padding and item spacing
     * come from Od.B_2.f and Od.B_2.d. (dirty2 shl 21) and 0x70000000 moves the lazyRowContent
     * slot from bits 7-8 to bits 28-29, the slot of B9.i_2.h's tenth argument. dirty2 and 0xe
     * passes the title slot to C9.g_2.l unchanged.
     */
    fun titledLazyRow(title: String, modifier: Modifier, lazyRowContent: (Any?) -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(212111849)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(title)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
        }
        val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composerImpl.i(lazyRowContent)) 256 else 128) else dirty
        if ((dirty2 and 0x93) == 146 && composerImpl.C()) {
            composerImpl.T()
        } else {
            val columnModifier = e1_2.d(modifier, 1.0f)
            val column = S3.F_2.a(S3.p_2.c, N4.c_2.m, composerImpl, 0)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(columnModifier, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(column, n5.h_2.f, composerImpl)
            z4.k_2.v(locals, n5.h_2.e, composerImpl)
            z4.k_2.l(composerImpl, hash, n5.h_2.g)
            z4.k_2.s(composerImpl, n5.h_2.h)
            z4.k_2.v(materialized, n5.h_2.d, composerImpl)
            C9.g_2.l(title, null, null, null, composerImpl, dirty2 and 0xe, 14)
            val spacing = Od.B_2.d
            val arrangement = S3.p_2.g(spacing)
            val horizontalPadding = Od.B_2.f
            B9.i_2.h(null, null, Q0_2(horizontalPadding, spacing, horizontalPadding, spacing), false, arrangement, null, null, false, null,
                lazyRowContent, composerImpl, (dirty2 shl 21) and 0x70000000, 491)
            composerImpl.q(true)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = Od.a_2(title, modifier, lazyRowContent, changed, 26)
        }
    }

    /**
     * parseMarkdownTable uses this for the header and for every body line, so both follow the same
     * cell rules. Cells are returned in order and never padded or cut to the header count, so a
     * body row may have more or fewer cells than there are headers.
     */
    fun parseTableRow(line: String): List<*> {
        val trimmed = mh.k_2.q1(mh.k_2.r1(line, '|')).toString()
        if (trimmed.length == 0) {
            return emptyList<Any>()
        }
        val cells = mh.k_2.f1(trimmed, charArrayOf('|'), 6) as Iterable<String>
        return cells.map { mh.k_2.q1(it).toString() }
    }

    fun statusLabel(status: q0, modifier: Modifier?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-1387523940)
        val dirty = (if ((changed and 6) == 0) (if (composerImpl.e(status.ordinal)) 4 else 2) or changed else changed) or 0x30
        val resultModifier: Modifier?
        if ((dirty and 0x13) == 18 && composerImpl.C()) {
            composerImpl.T()
            resultModifier = modifier
        } else {
            val companion = N4.p_2.x
            val groupKey: Int
            val labelRes: Int
            // Ordinals 0, 1 and 2 each pick a group key and a string resource. Any other ordinal
            // throws the exception built by pc.a_2.p, so every new status value needs a branch
            // here.
            when (status.ordinal) {
                0 -> {
                    groupKey = -1970638518
                    labelRes = 2131821816
                }
                1 -> {
                    groupKey = -1970635861
                    labelRes = 2131821818
                }
                2 -> {
                    groupKey = -1970633108
                    labelRes = 2131821817
                }
                else -> throw pc.a_2.p(-1970640139, composerImpl, false)
            }
            // The label from pc.a_2.l is shown after the icon f2.f_2.R, which is drawn at size 24
            // and tinted c_3, in a row spaced 12 and centered vertically.
            val label = pc.a_2.l(composerImpl, groupKey, labelRes, composerImpl, false)
            val row = X0.a(S3.p_2.g(12f), N4.c_2.k, composerImpl, 54)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(companion, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(row, n5.h_2.f, composerImpl)
            z4.k_2.v(locals, n5.h_2.e, composerImpl)
            z4.k_2.l(composerImpl, hash, n5.h_2.g)
            z4.k_2.s(composerImpl, n5.h_2.h)
            z4.k_2.v(materialized, n5.h_2.d, composerImpl)
            val icon = f2.f_2.R
            val tint = O1.c0(composerImpl).c_3
            n2_2.S(icon, null, e1_2.m(companion, 24f), tint, false, composerImpl, 432, 16)
            val style = TextStyle.b(O1.o0(composerImpl).h, 0L, 0L, FontWeight.J0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
            v5_2.d(label, null, O1.c0(composerImpl).c_3, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composerImpl, 0, 0, 131066)
            composerImpl.q(true)
            resultModifier = companion
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = E.b_2(status, resultModifier, changed, 0)
        }
    }

    /**
     * The content scale is fixed to l5.u_2.Z but still gets its own slot at 0xc00. changed is the
     * first parameter, yet slot 0 tracks url, followed by fallbackUrl, contentDescription,
     * contentScale and modifier.
     */
    fun fallbackImage(changed: Int, modifier: Modifier, url: String, fallbackUrl: String?, contentDescription: String?, composer: Composer) {
        val contentScale = l5.u_2.Z
        val composerImpl = composer as Composer
        composerImpl.c0(2750077)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(url)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(fallbackUrl)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(contentDescription)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.g(contentScale)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composerImpl.C()) {
            composerImpl.T()
        } else {
            composerImpl.a0(5004770)
            // The failure flag is keyed only on the url slot. When that slot holds 4, a fresh
            // false flag is created, so a failure from the previous url does not carry over. A
            // change to fallbackUrl alone keeps the current flag.
            val urlChanged = (dirty and 0xe) == 4
            var cachedFailed = composerImpl.N()
            val empty = z4.o_2.a
            if (urlChanged || cachedFailed === empty) {
                cachedFailed = z4.k_2.n(false)
                composerImpl.l0(cachedFailed)
            }
            val failedState = cachedFailed as MutableState
            composerImpl.q(false)
            // Switch to the fallback once loading the primary url failed
            val model = if ((failedState.value as Boolean) && fallbackUrl != null && !mh.k_2.U0(fallbackUrl)) fallbackUrl else url
            composerImpl.a0(5004770)
            val stateChanged = composerImpl.g(failedState)
            var cachedOnError = composerImpl.N()
            if (stateChanged || cachedOnError === empty) {
                cachedOnError = A.s_2(failedState, 10)
                composerImpl.l0(cachedOnError)
            }
            val onError = cachedOnError as (Any?) -> Unit
            composerImpl.q(false)
            // (dirty shr 3) and 0x70 moves contentDescription from bits 7-8 into the second slot,
            // and (dirty shr 6) and 0x380 moves modifier from bits 13-14 into the third. These
            // match their argument positions in v1.h_2.a.
            v1.h_2.a(model, contentDescription, modifier, onError, null, contentScale, composerImpl,
                ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x380) or ((dirty shl 9) and 0x380000), 1960)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = j1_2(url, fallbackUrl, contentDescription, modifier, changed, 14)
        }
    }

    /**
     * Stores a V3.G_2(0, 0, 1) factory and passes it, with no input keys and the saver X3.A_2.x,
     * to K4.l.d. invalid combines two e(0) calls, and the factory is replaced only when invalid is
     * true or nothing is stored.
     */
    fun rememberGridState(composer: Composer): X3.A_2 {
        val inputs = arrayOfNulls<Any>(0)
        val saver = X3.A_2.x
        val invalid = (composer as Composer).e(0) or composer.e(0)
        val composerImpl = composer
        var cached = composerImpl.N()
        if (invalid || cached === z4.o_2.a) {
            cached = V3.G_2(0, 0, 1)
            composerImpl.l0(cached)
        }
        return K4.l.d(inputs, saver, cached as Function0<*>, composerImpl, 0) as X3.A_2
    }

    /**
     * Creates a reference to the component's onEvent, rebuilt only when i(component) is true, and
     * derives five callbacks from it, each rebuilt when g(onEvent) is true. Three of them go to
     * Ta.c_2.j together with component.V0. Inside one box, imagineContent is emitted first,
     * followed by errorSheet, feedbackSheet, the notice for state.f and the share UI for
     * state.l.b.b, all reading the same state from component.T0.
     */
    fun imagineScreen(contentScope: Od.v_2, component: Q0.o_2, paddingValues: PaddingValues, modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(1731254168)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(contentScope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(component)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(paddingValues)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
        }
        if ((dirty and 0x493) == 1170 && composerImpl.C()) {
            composerImpl.T()
        } else {
            composerImpl.a0(5004770)
            val componentChanged = composerImpl.i(component)
            var cachedOnEvent = composerImpl.N()
            val empty = z4.o_2.a
            if (componentChanged || cachedOnEvent === empty) {
                val onEventReference = X1.j(1, component, Q0.o_2::class.java, "onEvent",
                    "onEvent(Lai/x/grom/image/api/model/ImagineComponentContract\$Event;)V", 0, 26)
                composerImpl.l0(onEventReference)
                cachedOnEvent = onEventReference
            }
            val onEvent = cachedOnEvent as KFunction<*>
            composerImpl.q(false)
            composerImpl.a0(5004770)
            val changed1 = composerImpl.g(onEvent)
            var cached1 = composerImpl.N()
            if (changed1 || cached1 === empty) {
                cached1 = D1.k_2(onEvent, 1)
                composerImpl.l0(cached1)
            }
            val firstAction = cached1 as () -> Unit
            composerImpl.q(false)
            composerImpl.a0(5004770)
            val changed2 = composerImpl.g(onEvent)
            var cached2 = composerImpl.N()
            if (changed2 || cached2 === empty) {
                cached2 = D1.k_2(onEvent, 2)
                composerImpl.l0(cached2)
            }
            val secondAction = cached2 as () -> Unit
            composerImpl.q(false)
            composerImpl.a0(5004770)
            val changed3 = composerImpl.g(onEvent)
            var cached3 = composerImpl.N()
            if (changed3 || cached3 === empty) {
                cached3 = s1.f_2(onEvent, 0)
                composerImpl.l0(cached3)
            }
            val selectAction = cached3 as (Any?) -> Unit
            composerImpl.q(false)
            Ta.c_2.j(component.V0, firstAction, secondAction, selectAction, composerImpl, 0)
            val stateHolder = z4.k_2.f(component.T0, null, composerImpl, 0, 1)
            val boxModifier = C1.a_2.c(modifier, composerImpl)
            val box = S3.w_2.d(N4.c_2.a, false)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(boxModifier, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(box, n5.h_2.f, composerImpl)
            z4.k_2.v(locals, n5.h_2.e, composerImpl)
            z4.k_2.l(composerImpl, hash, n5.h_2.g)
            z4.k_2.s(composerImpl, n5.h_2.h)
            z4.k_2.v(materialized, n5.h_2.d, composerImpl)
            // The flags for imagineContent keep the first three slots in place through (dirty and
            // 0xe), (dirty and 0x70) and (dirty and 0x380). They force 0xc00 for the modifier
            // built here with e1_2.c.
            imagineContent(contentScope, component, paddingValues, e1_2.c(N4.p_2.x, 1.0f), composerImpl,
                (dirty and 0xe) or 0xc00 or (dirty and 0x70) or (dirty and 0x380))
            val currentState = stateHolder.value as S0_2
            val onEventFunction = onEvent as (Any?) -> Unit
            // Both sheets get changed 8. Their first-slot bits are zero, so each sheet computes
            // that slot itself, and bit 8 makes them use i rather than g for their state argument.
            errorSheet(currentState, onEventFunction, composerImpl, 8)
            feedbackSheet((stateHolder.value as S0_2).h, onEventFunction, composerImpl, 8)
            val noticeState = (stateHolder.value as S0_2).f
            composerImpl.a0(5004770)
            val changed4 = composerImpl.g(onEvent)
            var cached4 = composerImpl.N()
            if (changed4 || cached4 === empty) {
                cached4 = s1.f_2(onEvent, 1)
                composerImpl.l0(cached4)
            }
            val noticeAction = cached4 as (Any?) -> Unit
            composerImpl.q(false)
            f5.c_2.a(noticeState, noticeAction, composerImpl, 0)
            val shareState = (stateHolder.value as S0_2).l.b.b
            composerImpl.a0(5004770)
            val changed5 = composerImpl.g(onEvent)
            var cached5 = composerImpl.N()
            if (changed5 || cached5 === empty) {
                cached5 = D1.k_2(onEvent, 3)
                composerImpl.l0(cached5)
            }
            val shareAction = cached5 as () -> Unit
            composerImpl.q(false)
            w1.f_2.a(shareState, shareAction, null, composerImpl, 0)
            composerImpl.q(true)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = s1.g_2(contentScope, component, paddingValues, modifier, changed, 0)
        }
    }

    /**
     * Serializes the map in data.a: a two-short header of -21521 and 1, an Int entry count, then
     * for each entry writeTypedValue's type code, value and key. Example: one Int entry under key
     * "k" takes 4 + 4 + 1 + 4 + 3 = 16 bytes. Output over 10240 bytes throws
     * IllegalStateException, which is not caught here. An IOException, including writeUTF
     * rejecting a string whose encoding exceeds 65535 bytes, is logged and turned into an empty
     * array.
     */
    fun dataToByteArray(data: Q7.k_2): ByteArray {
        return try {
            val stream = ByteArrayOutputStream()
            DataOutputStream(stream).use { output ->
                output.writeShort(-21521)
                output.writeShort(1)
                val values = data.a as Map<String, Any?>
                output.writeInt(values.size)
                for (entry in values.entries) {
                    writeTypedValue(output, entry.key, entry.value)
                }
                output.flush()
                // The limit is checked only after the whole map has been written to memory, so the
                // complete output is built before it can be rejected.
                if (output.size() > 10240) {
                    throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                }
                stream.toByteArray()
            }
        } catch (e: IOException) {
            // An empty map still produces 8 bytes of header and count, so a zero-length result
            // from this method always means a write failed.
            Q7.z_2.d().c(Q7.l.a, "Error in Data#toByteArray: ", e)
            ByteArray(0)
        }
    }

    fun statusDialog(status: s0_2, onDismissRequest: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(881429769)
        // The slots are status 0x6 and onDismissRequest 0x30, with the modifier forced to 0x180.
        // (dirty2 shr 3) and 0x7e shifts onDismissRequest into slot 0 and the modifier slot into
        // slot 1, matching u4.b3_2.a's first two arguments.
        val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.g(status)) 4 else 2) else changed
        val dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.i(onDismissRequest)) 32 else 16) else dirty) or 0x180
        val resultModifier: Modifier?
        if ((dirty2 and 0x93) == 146 && composerImpl.C()) {
            composerImpl.T()
            resultModifier = modifier
        } else {
            val companion = N4.p_2.x
            u4.b3_2.a(onDismissRequest, companion, null, 0.0f, false, null, f2.g_2.b(composerImpl), 0L, 0.0f, 0L, null, null, null,
                H4.k_2.c(-1830997273, E.c_2(status, 0), composerImpl), composerImpl, (dirty2 shr 3) and 0x7e, 3072, 8124)
            resultModifier = companion
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = E.a_2(status, onDismissRequest, resultModifier, changed, 0)
        }
    }

    /**
     * Writes the type code, then the value, then the key; a reader must call readTypedValue and
     * then read the key. Only exact boxed array classes are accepted: Array<Int> or Array<Int?>
     * matches code 10. An IntArray is not an Array<*>, and an Array<Any> holding Ints matches no
     * branch, so both throw IllegalArgumentException.
     */
    @Throws(IOException::class)
    fun writeTypedValue(stream: DataOutputStream, key: String, value: Any?) {
        if (value == null) {
            stream.writeByte(0)
        } else if (value is Boolean) {
            stream.writeByte(1)
            stream.writeBoolean(value)
        } else if (value is Byte) {
            stream.writeByte(2)
            stream.writeByte(value.toInt())
        } else if (value is Int) {
            stream.writeByte(3)
            stream.writeInt(value)
        } else if (value is Long) {
            stream.writeByte(4)
            stream.writeLong(value)
        } else if (value is Float) {
            stream.writeByte(5)
            stream.writeFloat(value)
        } else if (value is Double) {
            stream.writeByte(6)
            stream.writeDouble(value)
        } else if (value is String) {
            stream.writeByte(7)
            stream.writeUTF(value)
        } else {
            if (value !is Array<*>) {
                throw IllegalArgumentException("Unsupported value type " + value::class.simpleName)
            }
            val typeId = when (value::class) {
                Array<Boolean>::class -> 8
                Array<Byte>::class -> 9
                Array<Int>::class -> 10
                Array<Long>::class -> 11
                Array<Float>::class -> 12
                Array<Double>::class -> 13
                Array<String>::class -> 14
                else -> throw IllegalArgumentException("Unsupported value type " + value::class.qualifiedName)
            }
            stream.writeByte(typeId)
            stream.writeInt(value.size)
            // Null elements are written as zero-like defaults in the numeric and boolean arrays,
            // so arrayOf<Int?>(1, null) reads back as [1, 0]. Only the String array keeps its
            // nulls, through the marker below.
            for (element in value) {
                when (typeId) {
                    8 -> stream.writeBoolean((element as? Boolean) ?: false)
                    9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                    10 -> stream.writeInt((element as? Int) ?: 0)
                    11 -> stream.writeLong((element as? Long) ?: 0L)
                    12 -> stream.writeFloat((element as? Float) ?: 0.0f)
                    13 -> stream.writeDouble((element as? Double) ?: 0.0)
                    // Null entries are written as a marker string
                    14 -> stream.writeUTF((element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                }
            }
        }
        stream.writeUTF(key)
    }

    /**
     * Emits a column spaced 16: statusLabel for status.c_3, then the title b and the message a
     * when each is non-null and mh.k_2.U0 returns false for it. Last comes the date d, formatted
     * through a template with a date placeholder. The date is only null-checked, so an empty date
     * string still renders the template. Typography comes from Od.r_2.a, or else from the provider
     * in Od.r_2.b applied to the theme or to d3.d_2.N0.
     */
    fun statusDetails(status: s0_2, modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-440953382)
        val dirty = if ((changed and 6) == 0) (if (composerImpl.g(status)) 4 else 2) or changed else changed
        val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composerImpl.g(modifier)) 32 else 16) else dirty
        if ((dirty2 and 0x13) == 18 && composerImpl.C()) {
            composerImpl.T()
        } else {
            val column = S3.F_2.a(S3.p_2.g(16f), N4.c_2.m, composerImpl, 6)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(modifier, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(column, n5.h_2.f, composerImpl)
            z4.k_2.v(locals, n5.h_2.e, composerImpl)
            z4.k_2.l(composerImpl, hash, n5.h_2.g)
            z4.k_2.s(composerImpl, n5.h_2.h)
            z4.k_2.v(materialized, n5.h_2.d, composerImpl)
            statusLabel(status.c_3, null, composerImpl, 0)
            composerImpl.a0(140330349)
            val title = status.b
            if (title != null && !mh.k_2.U0(title)) {
                val typography = (composerImpl.k(Od.r_2.a) as Od.q?) ?: run {
                    val provider = composerImpl.k(Od.r_2.b) as Od.s_2
                    val theme = composerImpl.k(Od.I_2.a) as Od.H_2?
                    provider.a(theme ?: d3.d_2.N0(composerImpl), composerImpl)
                }
                val style = typography.i
                val color = Od.G_2.u
                v5_2.d(title, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 0,
                    0, 131066)
            }
            composerImpl.q(false)
            composerImpl.a0(140338852)
            val message = status.a
            if (message != null && !mh.k_2.U0(message)) {
                val typography = (composerImpl.k(Od.r_2.a) as Od.q?) ?: run {
                    val provider = composerImpl.k(Od.r_2.b) as Od.s_2
                    val theme = composerImpl.k(Od.I_2.a) as Od.H_2?
                    provider.a(theme ?: d3.d_2.N0(composerImpl), composerImpl)
                }
                val style = TextStyle.b(typography.i, 0L, 0L, null, null, 0L, J5.l.d, null, 0, 0L, null, null, 0, 16773119)
                val color = Od.G_2.G
                v5_2.d(message, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl,
                    0, 0, 131066)
            }
            composerImpl.q(false)
            composerImpl.a0(140351369)
            val date = status.d
            if (date != null) {
                val phrase = xd.e_2.c(composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context, 2131821819)
                phrase.e("date", date)
                val text = phrase.b().toString()
                val style = O1.o0(composerImpl).l
                v5_2.d(text, null, O1.c0(composerImpl).d, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composerImpl, 0, 0, 131066)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = A.m_2(status, modifier, changed, 8)
        }
    }

    /**
     * Returns null, after warning each logger from re.b_2.a(Warn) if that returns any, when
     * story_id is null or empty. Otherwise nullable fields are carried over, and null titles,
     * followup ids, labels and prompts, web result urls and titles, and suggestion labels become
     * empty strings. Times become epoch milliseconds. Sources other than the two named ones,
     * including unspecified and unrecognized values, become UNSPECIFIED, which toProtoSource maps
     * back to HIGHLIGHTS_SOURCE_UNSPECIFIED.
     */
    fun toHighlightsStory(proto: HighlightsStory): r0.x_2? {
        val storyId = proto.story_id
        if (storyId != null && storyId.length != 0) {
            val title = proto.title ?: ""
            val summary = proto.summary
            val createTime = proto.create_time?.toEpochMilli()
            val updateTime = proto.update_time?.toEpochMilli()
            val followups = D9.f_2.O(proto.followups.map { followup ->
                r0.i_2(followup.followup_id ?: "", followup.label ?: "", followup.prompt ?: "")
            })
            val grokAnalysis = proto.grok_analysis
            val source = when (proto.source) {
                HighlightsStorySource.HIGHLIGHTS_SOURCE_HIGHLIGHTS -> M1.u_2.HIGHLIGHTS
                HighlightsStorySource.HIGHLIGHTS_SOURCE_PHOENIX -> M1.u_2.PHOENIX
                else -> M1.u_2.UNSPECIFIED
            }
            val thumbnailImageUrl = proto.thumbnail_image_url
            val coverImageUrl = proto.cover_image_url
            val article = proto.article
            val mappedArticle: r0.c_2?
            if (article != null) {
                val content = article.content
                val webResults = D9.f_2.O(article.web_results.map { result ->
                    app.highlights.D_2(result.url ?: "", result.title ?: "", result.preview, result.description, result.site_name, result.favicon,
                        result.image, result.citation_id)
                })
                // Posts go through toXPost, which also maps each post's parent and quote chains.
                val posts = D9.f_2.O(article.x_posts.map { toXPost(it) })
                val attachments = D9.f_2.O(article.card_attachments)
                val suggestions = D9.f_2.O(article.follow_up_suggestions.map { suggestion -> r0.f_2(suggestion.label ?: "") })
                mappedArticle = r0.c_2(content, webResults, posts, attachments, suggestions)
            } else {
                mappedArticle = null
            }
            return r0.x_2(storyId, title, summary, createTime, updateTime, followups, grokAnalysis, source, thumbnailImageUrl, coverImageUrl,
                mappedArticle)
        }
        val loggers = re.b_2.a(re.a_2.Warn)
        if (loggers != null) {
            for (logger in loggers as Iterable<re.c_2>) {
                logger.e(null, "HighlightsModelMappers", "Story missing story_id")
            }
        }
        return null
    }

    /**
     * Maps one post and, through recursion, its parent and quote, so the nesting depth follows the
     * proto. Missing ids, names and text become empty strings. The view count prefers the
     * top-level field over public_metrics, and missing entity lists become rh.h_2.Y.
     */
    fun toXPost(proto: XPost): app.highlights.H_2 {
        val postId = proto.post_id ?: ""
        val username = proto.username ?: ""
        val name = proto.name ?: ""
        val text = proto.text ?: ""
        val createTime = proto.create_time?.toEpochMilli()
        val profileImageUrl = proto.profile_image_url
        val verifiedType = proto.verified_type
        val viewCount = proto.view_count ?: proto.public_metrics?.view_count
        val likeCount = proto.public_metrics?.like_count
        val replyCount = proto.public_metrics?.reply_count
        val retweetCount = proto.public_metrics?.retweet_count
        val media = proto.entities?.media?.let { list ->
            D9.f_2.O(list.map { item ->
                val mediaKey = item.media_key
                // Types are compared after Kotlin's locale-independent lowercase, so "Photo" maps
                // to PHOTO. Null and unrecognized types map to UNKNOWN.
                val type = item.type?.lowercase()
                val mediaType = when (type) {
                    "photo" -> r0.q.PHOTO
                    "video" -> r0.q.VIDEO
                    "animated_gif" -> r0.q.ANIMATED_GIF
                    else -> r0.q.UNKNOWN
                }
                r0.o_2(mediaKey, mediaType, item.url, item.preview_image_url, item.width, item.height)
            })
        } ?: rh.h_2.Y
        val urls = proto.entities?.urls?.let { list ->
            D9.f_2.O(list.mapNotNull { item ->
                val shortUrl = item.url.takeIf { it.length > 0 }
                if (shortUrl == null) {
                    null
                } else {
                    val expandedUrl = item.expanded_url.takeIf { it.length > 0 } ?: shortUrl
                    val displayUrl = item.display_url.takeIf { it.length > 0 } ?: shortUrl
                    app.highlights.A_2(shortUrl, expandedUrl, displayUrl, item.start, item.end)
                }
            })
        } ?: rh.h_2.Y
        val mentions = proto.entities?.mentions?.let { list ->
            D9.f_2.O(list.mapNotNull { item ->
                val mentionedUsername = item.username.takeIf { it.length > 0 }
                if (mentionedUsername == null) null else r0.t_2(mentionedUsername, item.start, item.end)
            })
        } ?: rh.h_2.Y
        val hashtags = proto.entities?.hashtags?.let { list ->
            D9.f_2.O(list.mapNotNull { item ->
                val tag = item.tag.takeIf { it.length > 0 }
                if (tag == null) null else r0.l(tag, item.start, item.end)
            })
        } ?: rh.h_2.Y
        val parent = proto.parent?.let { toXPost(it) }
        val quote = proto.quote?.let { toXPost(it) }
        return app.highlights.H_2(postId, username, name, text, createTime, profileImageUrl, verifiedType, viewCount, likeCount, replyCount, retweetCount,
            media, urls, mentions, hashtags, parent, quote)
    }

    /**
     * changed comes first, yet slot 0 tracks personalities and slot 1 the callback, with the
     * modifier slot forced to 0x180. The section is a full-width column with a title from a string
     * resource followed by p2.v_2.b for the list. After a full pass, the stored modifier is
     * N4.p_2.x.
     */
    fun personalitySection(changed: Int, modifier: Modifier?, personalities: List<*>, onPersonalitySelected: (Any?) -> Unit, composer: Composer) {
        val composerImpl = composer as Composer
        composerImpl.c0(-674640229)
        val dirty = if ((changed and 6) == 0) (if (composerImpl.g(personalities)) 4 else 2) or changed else changed
        val dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.i(onPersonalitySelected)) 32 else 16) else dirty) or 0x180
        var resultModifier = modifier
        if ((dirty2 and 0x93) == 146 && composerImpl.C()) {
            composerImpl.T()
        } else {
            resultModifier = N4.p_2.x
            val columnModifier = e1_2.d(resultModifier, 1.0f)
            val column = S3.F_2.a(S3.p_2.c, N4.c_2.m, composerImpl, 0)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(columnModifier, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(column, n5.h_2.f, composerImpl)
            z4.k_2.v(locals, n5.h_2.e, composerImpl)
            z4.k_2.l(composerImpl, hash, n5.h_2.g)
            z4.k_2.s(composerImpl, n5.h_2.h)
            z4.k_2.v(materialized, n5.h_2.d, composerImpl)
            C9.g_2.l(B9.i_2.M(composerImpl, 2131821248), null, null, null, composerImpl, 0, 14)
            p2.v_2.b(((dirty2 shl 6) and 0x1c00) or ((dirty2 and 0xe) or 0x30), null, personalities, onPersonalitySelected, composerImpl)
            composerImpl.q(true)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = F0.o_2(personalities, onPersonalitySelected, resultModifier, changed, 5)
        }
    }

    /**
     * The when covers the three enum values plus null, so adding a value to M1.u_2 stops this from
     * compiling until a branch is added. null and UNSPECIFIED both give
     * HIGHLIGHTS_SOURCE_UNSPECIFIED.
     */
    fun toProtoSource(source: M1.u_2?): HighlightsStorySource {
        return when (source) {
            M1.u_2.HIGHLIGHTS -> HighlightsStorySource.HIGHLIGHTS_SOURCE_HIGHLIGHTS
            M1.u_2.PHOENIX -> HighlightsStorySource.HIGHLIGHTS_SOURCE_PHOENIX
            M1.u_2.UNSPECIFIED, null -> HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED
        }
    }

    /**
     * Bits of defaults mark omitted arguments: 0x10 modifier, 0x20 enabled, 0x40 maxLines, 0x100
     * style, 0x200 linkColor and 0x400 onTextClick. Omitted ones become N4.p_2.x, true,
     * Int.MAX_VALUE, the typography's i, the color set's c_3 and a cached q1_2(13). Nothing is
     * emitted when mh.k_2.U0(text) is true, but the update scope is still stored.
     */
    fun entityText(text: String, displayTextRange: xe.f_2, entityList: xe.v_2, onEntityClicked: (Any?) -> Unit, modifier: Modifier?, enabled: Boolean,
            maxLines: Int, annotation: y5.i_2?, style: TextStyle?, linkColor: Long, onTextClick: (() -> Unit)?, onTextLayout: ((Any?) -> Unit)?,
            composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(1422089864)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(displayTextRange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(entityList)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.i(onEntityClicked)) 2048 else 1024)
        }
        val modifierDefault = defaults and 0x10
        if (modifierDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 16384 else 8192)
        }
        val enabledDefault = defaults and 0x20
        if (enabledDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.h(enabled)) 131072 else 65536)
        }
        val maxLinesDefault = defaults and 0x40
        if (maxLinesDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.e(maxLines)) 1048576 else 524288)
        }
        // The annotation slot (slot 7) is forced to 0xc00000, and onTextLayout's slot in dirty3 to
        // 0x30. A defaulted style or linkColor fills its slot with 33554432 or 268435456, because
        // the g or f call is made only when the default bit is clear.
        var dirty2 = dirty or 0xc00000
        if ((changed and 0x6000000) == 0) {
            dirty2 = dirty2 or (if ((defaults and 0x100) == 0 && composerImpl.g(style)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty2 = dirty2 or (if ((defaults and 0x200) == 0 && composerImpl.f(linkColor)) 536870912 else 268435456)
        }
        val onTextClickDefault = defaults and 0x400
        val dirty3 = (if (onTextClickDefault != 0) {
            changed1 or 6
        } else if ((changed1 and 6) == 0) {
            changed1 or (if (composerImpl.i(onTextClick)) 4 else 2)
        } else {
            changed1
        }) or 0x30
        var currentEnabled = enabled
        var currentMaxLines = maxLines
        var currentLinkColor = linkColor
        val resultModifier: Modifier?
        val resultAnnotation: y5.i_2?
        val resultStyle: TextStyle?
        val resultOnTextClick: (() -> Unit)?
        val resultOnTextLayout: ((Any?) -> Unit)?
        if ((dirty2 and 0x12492493) == 306783378 && (dirty3 and 0x13) == 18 && composerImpl.C()) {
            composerImpl.T()
            resultModifier = modifier
            resultAnnotation = annotation
            resultStyle = style
            resultOnTextClick = onTextClick
            resultOnTextLayout = onTextLayout
        } else {
            composerImpl.V()
            // With bit 0 of changed set and A() false, the given arguments are kept. The slots of
            // a defaulted style or linkColor are still cleared with 0xf1ffffff and 0x8fffffff,
            // which remove bits 25-27 and 28-30.
            if ((changed and 1) != 0 && !composerImpl.A()) {
                composerImpl.T()
                if ((defaults and 0x100) != 0) {
                    dirty2 = dirty2 and 0xf1ffffff.toInt()
                }
                if ((defaults and 0x200) != 0) {
                    dirty2 = dirty2 and 0x8fffffff.toInt()
                }
                resultModifier = modifier
                resultAnnotation = annotation
                resultStyle = style
                resultOnTextClick = onTextClick
                resultOnTextLayout = onTextLayout
            } else {
                resultModifier = if (modifierDefault != 0) N4.p_2.x else modifier
                if (enabledDefault != 0) {
                    currentEnabled = true
                }
                if (maxLinesDefault != 0) {
                    currentMaxLines = Int.MAX_VALUE
                }
                if ((defaults and 0x100) != 0) {
                    val typography = (composerImpl.k(Od.r_2.a) as Od.q?) ?: run {
                        val provider = composerImpl.k(Od.r_2.b) as Od.s_2
                        val theme = composerImpl.k(Od.I_2.a) as Od.H_2?
                        provider.a(theme ?: d3.d_2.N0(composerImpl), composerImpl)
                    }
                    resultStyle = typography.i
                    dirty2 = dirty2 and 0xf1ffffff.toInt()
                } else {
                    resultStyle = style
                }
                if ((defaults and 0x200) != 0) {
                    val colors = (composerImpl.k(Td.c_2.a) as Td.b_2?) ?: run {
                        val provider = composerImpl.k(Td.c_2.b) as Td.d_2
                        val theme = composerImpl.k(Od.I_2.a) as Od.H_2?
                        provider.a(theme ?: d3.d_2.N0(composerImpl), composerImpl)
                    }
                    currentLinkColor = colors.c_3
                    dirty2 = dirty2 and 0x8fffffff.toInt()
                }
                val empty = z4.o_2.a
                if (onTextClickDefault != 0) {
                    composerImpl.a0(1849434622)
                    var cachedClick = composerImpl.N()
                    if (cachedClick === empty) {
                        cachedClick = q1_2(13)
                        composerImpl.l0(cachedClick)
                    }
                    resultOnTextClick = cachedClick as () -> Unit
                    composerImpl.q(false)
                } else {
                    resultOnTextClick = onTextClick
                }
                composerImpl.a0(1849434622)
                var cachedLayout = composerImpl.N()
                if (cachedLayout === empty) {
                    cachedLayout = D0_2(10)
                    composerImpl.l0(cachedLayout)
                }
                resultOnTextLayout = cachedLayout as (Any?) -> Unit
                composerImpl.q(false)
                resultAnnotation = null
            }
            composerImpl.r()
            if (!mh.k_2.U0(text)) {
                val fillWidth = e1_2.d(resultModifier, 1.0f)
                val shifted = dirty2 shr 6
                // The flags follow ef.h_2.a's argument order. text stays in slot 0,
                // onEntityClicked moves from bits 10-12 to 4-6, displayTextRange from 4-6 to
                // 13-15, enabled stays at 16-18, style moves from 25-27 to 19-21 and linkColor
                // from 28-30 to 22-24. In the second int, maxLines and annotation move from bits
                // 19-24 to 1-6, and onTextClick and onTextLayout from dirty3 bits 1-6 to 7-12.
                val shifted1 = dirty3 shl 6
                ef.h_2.a(text, onEntityClicked, entityList.f, fillWidth, displayTextRange, currentEnabled, resultStyle, currentLinkColor, false, 2,
                    currentMaxLines, resultAnnotation, resultOnTextClick, resultOnTextLayout, null, null, composerImpl,
                    (dirty2 and 0xe) or 0x30000000 or (shifted and 0x70) or ((dirty2 shl 9) and 0xe000) or (0x70000 and dirty2)
                        or (0x380000 and shifted) or (shifted and 0x1c00000),
                    ((dirty2 shr 18) and 0x7e) or (shifted1 and 0x380) or (shifted1 and 0x1c00))
            }
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = af.a_2(text, displayTextRange, entityList, onEntityClicked, resultModifier, currentEnabled, currentMaxLines,
                resultAnnotation, resultStyle, currentLinkColor, resultOnTextClick, resultOnTextLayout, changed, changed1, defaults)
        }
    }

    /**
     * Averages the main-axis size of the visible lines and adds layoutInfo.t. Consecutive items
     * with the same line index form one line, sized by its largest item, and items with index -1
     * are skipped. Example, vertical: heights [100, 121] on one line and [80] on the next give
     * (121 + 80) / 2 = 100 by integer division, plus t. An empty item list returns 0.
     */
    fun averageLineSize(layoutInfo: LazyGridLayoutInfo): Int {
        val vertical = layoutInfo.r == O3.M0_2.Vertical
        val items = layoutInfo.m as List<*>
        if (items.isEmpty()) {
            return 0
        }
        var index = 0
        var totalSize = 0
        var lineCount = 0
        while (index < items.size) {
            val lineIndex = itemLineIndex(vertical, layoutInfo, index)
            if (lineIndex == -1) {
                index++
                continue
            }
            var lineSize = 0
            while (index < items.size && itemLineIndex(vertical, layoutInfo, index) == lineIndex) {
                // Packed size: height in the low 32 bits, width in the high 32 bits
                val packedSize = (items[index] as LazyGridItemInfo).t
                lineSize = Math.max(lineSize, (if (vertical) packedSize and 0xffffffffL else packedSize shr 32).toInt())
                index++
            }
            totalSize += lineSize
            lineCount++
        }
        return totalSize / lineCount + layoutInfo.t
    }

    /**
     * Emits nothing when state.g.a equals k2.a, shows pi.d_2.h with the sheet's b options and its
     * c for an l2_2, and throws for any other kind. The select callback is rebuilt when onEvent
     * changes or i(sheetType) is true, and the dismiss callback b1_2(onEvent, 25) only when
     * onEvent changes.
     */
    fun errorSheet(state: S0_2, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-1737445152)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.g(state) else composerImpl.i(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(onEvent)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composerImpl.C()) {
            composerImpl.T()
        } else {
            val sheetType = state.g.a
            if (sheetType != k2.a) {
                if (sheetType !is l2_2) {
                    throw NoWhenBranchMatchedException()
                }
                val sheet = state.g
                val options = sheet.b
                composerImpl.a0(-1633490746)
                val onEventChanged = (dirty and 0x70) == 32
                val invalid = onEventChanged or composerImpl.i(sheetType)
                var cachedSelect = composerImpl.N()
                val empty = z4.o_2.a
                if (invalid || cachedSelect === empty) {
                    cachedSelect = D1.d_2(onEvent, sheetType, 1)
                    composerImpl.l0(cachedSelect)
                }
                val onOptionSelected = cachedSelect as (Any?) -> Unit
                composerImpl.q(false)
                composerImpl.a0(5004770)
                var cachedDismiss = composerImpl.N()
                if (onEventChanged || cachedDismiss === empty) {
                    cachedDismiss = b1_2(onEvent, 25)
                    composerImpl.l0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as () -> Unit
                composerImpl.q(false)
                pi.d_2.h(options, sheet.c, onOptionSelected, onDismiss, composerImpl, 0)
            }
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = m7.k_2(state, onEvent, changed, 5)
        }
    }

    /**
     * Returns field v of the item at index for a vertical grid and field w otherwise.
     * averageLineSize treats -1 from either field as an item that belongs to no line.
     */
    fun itemLineIndex(vertical: Boolean, layoutInfo: LazyGridLayoutInfo, index: Int): Int {
        return if (vertical) {
            ((layoutInfo.m as List<*>)[index] as LazyGridItemInfo).v
        } else {
            ((layoutInfo.m as List<*>)[index] as LazyGridItemInfo).w
        }
    }

    /**
     * Emits a full-width row of three columns, each given rowScope.a(companion, 1.0f, true): the
     * home team, a center column and the away team. A started match shows the score, when it is
     * non-null and mh.k_2.U0 returns false, above the date. A match that has not started shows
     * centerLabel, or a string resource when that is null, above the date.
     */
    fun matchScoreboard(homeTeam: F0_2, awayTeam: F0_2, dateLabel: String, score: String?, centerLabel: String?, started: Boolean,
            modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(1247144270)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(homeTeam)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(awayTeam)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(dateLabel)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.g(score)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.g(centerLabel)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.h(started)) 131072 else 65536)
        }
        // Bit 0x40 of defaults marks an omitted modifier: its slot is forced to 0x180000 and
        // N4.p_2.x is used. Skipping needs (dirty and 0x92493) == 599186, meaning the 2 form in
        // all seven slots and bit 0 clear.
        val modifierDefault = defaults and 0x40
        var resultModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 1048576 else 524288)
        }
        if ((dirty and 0x92493) == 599186 && composerImpl.C()) {
            composerImpl.T()
        } else {
            val companion = N4.p_2.x
            if (modifierDefault != 0) {
                resultModifier = companion
            }
            val rowModifier = e1_2.d(resultModifier, 1.0f)
            val row = X0.a(S3.p_2.g, N4.c_2.k, composerImpl, 54)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(rowModifier, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = n5.h_2.f
            z4.k_2.v(row, setMeasurePolicy, composerImpl)
            val setLocals = n5.h_2.e
            z4.k_2.v(locals, setLocals, composerImpl)
            val setHash = n5.h_2.g
            z4.k_2.l(composerImpl, hash, setHash)
            val setHashIfChanged = n5.h_2.h
            z4.k_2.s(composerImpl, setHashIfChanged)
            val setModifier = n5.h_2.d
            z4.k_2.v(materialized, setModifier, composerImpl)
            val rowScope = S3.b1_2.a
            val homeModifier = rowScope.a(companion, 1.0f, true)
            teamColumn(homeTeam.a, homeTeam.b, homeTeam.c, homeModifier, composerImpl, 0)
            val centerModifier = rowScope.a(companion, 1.0f, true)
            val centerHorizontally = N4.c_2.n
            val column = S3.F_2.a(S3.p_2.g(4f), centerHorizontally, composerImpl, 54)
            val columnHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.m()
            val columnModifier = K8.g_2.C(centerModifier, composerImpl)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(column, setMeasurePolicy, composerImpl)
            z4.k_2.v(columnLocals, setLocals, composerImpl)
            c.b_2.x(columnHash, composerImpl, setHash, composerImpl, setHashIfChanged)
            z4.k_2.v(columnModifier, setModifier, composerImpl)
            if (started) {
                composerImpl.a0(533071948)
                composerImpl.a0(848480157)
                if (score != null && !mh.k_2.U0(score)) {
                    val scoreStyle = TextStyle.b(O1.o0(composerImpl).i, 0L, 0L, FontWeight.J0, null, 0L, null, null, 0, 0L, null, null, 0,
                        16777211)
                    // (dirty shr 9) and 0xe moves the score slot from bits 10-11 into the text's
                    // slot 0. The date below uses (dirty shr 6) and 0xe to move dateLabel's bits
                    // 7-8 the same way.
                    v5_2.d(score, null, O1.c0(composerImpl).c_3, null, 0L, null, null, null, 0L, null, J5.k_2(3), 0L, 0, false,
                        0, 0, null, scoreStyle, composerImpl, (dirty shr 9) and 0xe, 0, 130042)
                }
                composerImpl.q(false)
                val dateStyle = O1.o0(composerImpl).i
                v5_2.d(dateLabel, null, O1.c0(composerImpl).d, null, 0L, null, null, null, 0L, null, J5.k_2(3), 0L, 0, false, 0, 0,
                    null, dateStyle, composerImpl, (dirty shr 6) and 0xe, 0, 130042)
                composerImpl.q(false)
            } else {
                composerImpl.a0(533714392)
                composerImpl.a0(848502762)
                // An empty centerLabel is shown as it is; only null falls back to the resource
                // string.
                val label = centerLabel ?: B9.i_2.M(composerImpl, 2131821133)
                composerImpl.q(false)
                val labelStyle = TextStyle.b(O1.o0(composerImpl).i, 0L, 0L, FontWeight.J0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
                v5_2.d(label, null, O1.c0(composerImpl).c_3, null, 0L, null, null, null, 0L, null, J5.k_2(3), 0L, 0, false, 0, 0,
                    null, labelStyle, composerImpl, 0, 0, 130042)
                val dateStyle = O1.o0(composerImpl).i
                v5_2.d(dateLabel, null, O1.c0(composerImpl).d, null, 0L, null, null, null, 0L, null, J5.k_2(3), 0L, 0, false, 0, 0,
                    null, dateStyle, composerImpl, (dirty shr 6) and 0xe, 0, 130042)
                composerImpl.q(false)
            }
            composerImpl.q(true)
            val awayModifier = rowScope.a(companion, 1.0f, true)
            teamColumn(awayTeam.a, awayTeam.b, awayTeam.c, awayModifier, composerImpl, 0)
            composerImpl.q(true)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = M.i_2(homeTeam, awayTeam, dateLabel, score, centerLabel, started, resultModifier, changed, defaults)
        }
    }

    /**
     * Converts plain values recursively: null gives n_2.h, a String goes to q, and Double, Long
     * and Int go to g_2 as Double. Boolean goes to e_2, Map to k_2 and List to d_2. Longs above
     * 2^53 lose precision: 9007199254740993 becomes 9007199254740992. Float, Short and any other
     * type throw IllegalArgumentException.
     */
    fun toMeasurementValue(value: Any?): com.google.android.gms.internal.measurement.n_2 {
        if (value == null) {
            return com.google.android.gms.internal.measurement.n_2.h
        }
        if (value is String) {
            return com.google.android.gms.internal.measurement.q(value)
        }
        if (value is Double) {
            return com.google.android.gms.internal.measurement.g_2(value)
        }
        if (value is Long) {
            return com.google.android.gms.internal.measurement.g_2(value.toDouble())
        }
        if (value is Int) {
            return com.google.android.gms.internal.measurement.g_2(value.toDouble())
        }
        if (value is Boolean) {
            return com.google.android.gms.internal.measurement.e_2(value)
        }
        if (value is Map<*, *>) {
            val result = com.google.android.gms.internal.measurement.k_2()
            // Each value is converted before its key is checked, so an unsupported value under a
            // null key still throws even though that entry would be skipped. Non-String keys are
            // stored under their toString().
            for (key in value.keys) {
                val converted = toMeasurementValue(value[key])
                if (key != null) {
                    val name = if (key !is String) key.toString() else key
                    result.j(name, converted)
                }
            }
            return result
        }
        if (value !is List<*>) {
            throw IllegalArgumentException("Invalid value type")
        }
        val result = com.google.android.gms.internal.measurement.d_2()
        for (element in value) {
            val converted = toMeasurementValue(element)
            result.t(result.q(), converted)
        }
        return result
    }

    /**
     * Emits a centered column spaced 8. It shows the logo through Da.f_2.p at size 80 when logoUrl
     * is non-null and mh.k_2.U0 returns false, otherwise w0_2.d with e1_2.e(companion, 80f). Then
     * come the name and, only when score is not null, the score as text. (dirty2 shr 3) and 0xe
     * moves logoUrl's slot into slot 0 for the image call.
     */
    fun teamColumn(name: String, logoUrl: String?, score: Int?, modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-1857416162)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(name)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(logoUrl)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(score)) 256 else 128)
        }
        val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composerImpl.g(modifier)) 2048 else 1024) else dirty
        if ((dirty2 and 0x493) == 1170 && composerImpl.C()) {
            composerImpl.T()
        } else {
            val centerHorizontally = N4.c_2.n
            val column = S3.F_2.a(S3.p_2.g(8f), centerHorizontally, composerImpl, 54)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(modifier, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(column, n5.h_2.f, composerImpl)
            z4.k_2.v(locals, n5.h_2.e, composerImpl)
            z4.k_2.l(composerImpl, hash, n5.h_2.g)
            z4.k_2.s(composerImpl, n5.h_2.h)
            z4.k_2.v(materialized, n5.h_2.d, composerImpl)
            val companion = N4.p_2.x
            if (logoUrl != null && !mh.k_2.U0(logoUrl)) {
                composerImpl.a0(-1851908068)
                val logoSize = 80f
                Da.f_2.p(logoUrl, null, R4.h_2.b(e1_2.e(e1_2.q(companion, logoSize), logoSize), Td.a_2.d(composerImpl)), null, null, null,
                    composerImpl, ((dirty2 shr 3) and 0xe) or 0x30, 56)
                composerImpl.q(false)
            } else {
                composerImpl.a0(-1851625255)
                w0_2.d(e1_2.e(companion, 80f), composerImpl)
                composerImpl.q(false)
            }
            val nameStyle = TextStyle.b(O1.o0(composerImpl).i, 0L, 0L, FontWeight.J0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
            v5_2.d(name, null, O1.c0(composerImpl).c_3, null, 0L, null, null, null, 0L, null, J5.k_2(3), 0L, 0, false, 0, 0,
                null, nameStyle, composerImpl, dirty2 and 0xe, 0, 130042)
            composerImpl.a0(-59718508)
            if (score != null) {
                val scoreText = score.toString()
                val scoreStyle = TextStyle.b(O1.o0(composerImpl).g, 0L, 0L, FontWeight.K0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
                v5_2.d(scoreText, null, O1.c0(composerImpl).c_3, null, 0L, null, null, null, 0L, null, J5.k_2(3), 0L, 0, false, 0, 0,
                    null, scoreStyle, composerImpl, 0, 0, 130042)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = j1_2(name, logoUrl, score, modifier, changed, 7)
        }
    }

    /**
     * Turns an entity back into a value according to x() minus 1: 1 is a string, 2 a number, 3 a
     * boolean, and 4 an object named by q() whose arguments are converted recursively in order.
     * Example: an x() of 3 gives case 2, which uses w() when v() is true and g_2(null) otherwise.
     * A null entity gives n_2.g, not the n_2.h that toMeasurementValue uses for null.
     */
    fun fromMeasurementEntity(entity: A1_2?): com.google.android.gms.internal.measurement.n_2 {
        if (entity == null) {
            return com.google.android.gms.internal.measurement.n_2.g
        }
        return when (entity.x() - 1) {
            1 -> if (entity.r()) {
                com.google.android.gms.internal.measurement.q(entity.s())
            } else {
                com.google.android.gms.internal.measurement.n_2.n
            }
            2 -> if (entity.v()) {
                com.google.android.gms.internal.measurement.g_2(entity.w())
            } else {
                com.google.android.gms.internal.measurement.g_2(null)
            }
            3 -> if (entity.t()) {
                com.google.android.gms.internal.measurement.e_2(entity.u())
            } else {
                com.google.android.gms.internal.measurement.e_2(null)
            }
            4 -> {
                val arguments = ArrayList<Any?>()
                for (argument in entity.p() as List<A1_2>) {
                    arguments.add(fromMeasurementEntity(argument))
                }
                com.google.android.gms.internal.measurement.o_2(entity.q(), arguments)
            }
            else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }
    }

    /**
     * The slots are title, description, selected, showBadge, the modifier forced to 0x6000, and
     * onClick at 0x30000; skipping needs (dirty3 and 0x12493) == 74898. A selected card gets its
     * border color from G1_2.s and full opacity. An unselected card uses palette.x for the border
     * and is drawn at 0.8. The click wrapper is rebuilt only when onClick's slot holds 131072.
     */
    fun optionCard(title: String, description: String, selected: Boolean, showBadge: Boolean, modifier: Modifier?, onClick: () -> Unit,
            composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(942663850)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(title)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(description)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(selected)) 256 else 128)
        }
        val dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.h(showBadge)) 2048 else 1024) else dirty) or 0x6000
        val dirty3 = if ((0x30000 and changed) == 0) dirty2 or (if (composerImpl.i(onClick)) 131072 else 65536) else dirty2
        val resultModifier: Modifier?
        if ((dirty3 and 0x12493) == 74898 && composerImpl.C()) {
            composerImpl.T()
            resultModifier = modifier
        } else {
            val companion = N4.p_2.x
            val shape = Td.a_2.c(composerImpl)
            val clipped = R4.h_2.b(companion, shape)
            composerImpl.a0(5004770)
            val onClickChanged = (dirty3 and 0x70000) == 131072
            var cachedClick = composerImpl.N()
            if (onClickChanged || cachedClick === z4.o_2.a) {
                cachedClick = io.intercom.android.sdk.ui.component.c_2(4, onClick)
                composerImpl.l0(cachedClick)
            }
            val clickHandler = cachedClick as () -> Unit
            composerImpl.q(false)
            val clickable = N_2.d(clipped, false, null, null, clickHandler, 15)
            val borderWidth = 2f
            val palette = We.d_2.d
            val borderColor: Long
            if (selected) {
                composerImpl.a0(-1892000794)
                composerImpl.a0(1312117539)
                borderColor = G1_2.s(O1.c0(composerImpl).c_3, O1.c0(composerImpl).b, O1.c0(composerImpl).c_3, composerImpl)
                composerImpl.q(false)
                composerImpl.q(false)
            } else {
                composerImpl.a0(-1891913746)
                borderColor = palette.x(composerImpl)
                composerImpl.q(false)
            }
            val cardModifier = R4.h_2.a(w0_2.t(K3.A_2.d(K3.A_2.e(clickable, borderWidth, borderColor, shape), palette.x(composerImpl), shape), 16f),
                if (selected) 1.0f else 0.8f)
            val spacing = 8f
            val column = S3.F_2.a(S3.p_2.g(spacing), N4.c_2.m, composerImpl, 6)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(cardModifier, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = n5.h_2.f
            z4.k_2.v(column, setMeasurePolicy, composerImpl)
            val setLocals = n5.h_2.e
            z4.k_2.v(locals, setLocals, composerImpl)
            val setHash = n5.h_2.g
            z4.k_2.l(composerImpl, hash, setHash)
            val setHashIfChanged = n5.h_2.h
            z4.k_2.s(composerImpl, setHashIfChanged)
            val setModifier = n5.h_2.d
            z4.k_2.v(materialized, setModifier, composerImpl)
            val centerVertically = N4.c_2.k
            val row = X0.a(S3.p_2.a, centerVertically, composerImpl, 48)
            val rowHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.m()
            val rowModifier = K8.g_2.C(companion, composerImpl)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(row, setMeasurePolicy, composerImpl)
            z4.k_2.v(rowLocals, setLocals, composerImpl)
            c.b_2.x(rowHash, composerImpl, setHash, composerImpl, setHashIfChanged)
            z4.k_2.v(rowModifier, setModifier, composerImpl)
            val typography = (composerImpl.k(Od.r_2.a) as Od.q?) ?: run {
                val provider = composerImpl.k(Od.r_2.b) as Od.s_2
                val theme = composerImpl.k(Od.I_2.a) as Od.H_2?
                provider.a(theme ?: d3.d_2.N0(composerImpl), composerImpl)
            }
            val titleStyle = TextStyle.b(typography.i, 0L, 0L, FontWeight.K0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
            v5_2.d(title, null, palette.z(composerImpl), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                composerImpl, dirty3 and 0xe, 0, 131066)
            composerImpl.a0(1395848273)
            // The badge text comes from a string resource and sits after the title in the same row
            // at 0.8 opacity; with showBadge false, the row holds only the title.
            if (showBadge) {
                a6.e_2.o(B9.i_2.M(composerImpl, 2131821247), R4.h_2.a(w0_2.x(companion, spacing, 0.0f, 0.0f, 0.0f, 14), 0.8f), null, null,
                    null, composerImpl, 48, 28)
            }
            composerImpl.q(false)
            composerImpl.q(true)
            val descriptionColor = palette.z(composerImpl)
            v5_2.d(description, null, descriptionColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                (dirty3 shr 3) and 0xe, 0, 262138)
            composerImpl.q(true)
            resultModifier = companion
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = ff.c_2(title, description, selected, showBadge, resultModifier, onClick, changed)
        }
    }

    /**
     * Rebuilds the row content F.g_2(voices, 3, onVoiceSelected) when the voices slot holds 4 or
     * the callback slot holds 32. The content then goes to titledLazyRow with (dirty2 shr 3) and
     * 0x70, which moves the forced modifier slot from bits 7-8 into titledLazyRow's modifier slot
     * at bits 4-5.
     */
    fun voiceSection(changed: Int, modifier: Modifier?, voices: List<*>, onVoiceSelected: (Any?) -> Unit, composer: Composer) {
        val composerImpl = composer as Composer
        composerImpl.c0(534975667)
        val dirty = if ((changed and 6) == 0) (if (composerImpl.g(voices)) 4 else 2) or changed else changed
        val dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.i(onVoiceSelected)) 32 else 16) else dirty) or 0x180
        var resultModifier = modifier
        if ((dirty2 and 0x93) == 146 && composerImpl.C()) {
            composerImpl.T()
        } else {
            val companion = N4.p_2.x
            resultModifier = companion
            val title = B9.i_2.M(composerImpl, 2131821249)
            composerImpl.a0(-1633490746)
            val invalid = ((dirty2 and 0xe) == 4) or ((dirty2 and 0x70) == 32)
            var cachedContent = composerImpl.N()
            if (invalid || cachedContent === z4.o_2.a) {
                cachedContent = F.g_2(voices, 3, onVoiceSelected)
                composerImpl.l0(cachedContent)
            }
            val rowContent = cachedContent as (Any?) -> Unit
            composerImpl.q(false)
            titledLazyRow(title, companion, rowContent, composerImpl, (dirty2 shr 3) and 0x70)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = F0.o_2(voices, onVoiceSelected, resultModifier, changed, 4)
        }
    }

    /**
     * Emits a full-width column with a title, o9.o_2.q and speedSlider. dirty2 and 0x7e passes the
     * selectedSpeed and onSpeedSelected slots through unchanged, because speedSlider takes those
     * arguments in the same positions.
     */
    fun speedSection(selectedSpeed: voice.config.D_2, onSpeedSelected: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-913280501)
        val dirty = if ((changed and 6) == 0) (if (composerImpl.e(selectedSpeed.ordinal)) 4 else 2) or changed else changed
        val dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.i(onSpeedSelected)) 32 else 16) else dirty) or 0x180
        var resultModifier = modifier
        if ((dirty2 and 0x93) == 146 && composerImpl.C()) {
            composerImpl.T()
        } else {
            val companion = N4.p_2.x
            resultModifier = companion
            val columnModifier = e1_2.d(companion, 1.0f)
            val column = S3.F_2.a(S3.p_2.c, N4.c_2.m, composerImpl, 0)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = K8.g_2.C(columnModifier, composerImpl)
            val constructor = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(column, n5.h_2.f, composerImpl)
            z4.k_2.v(locals, n5.h_2.e, composerImpl)
            z4.k_2.l(composerImpl, hash, n5.h_2.g)
            z4.k_2.s(composerImpl, n5.h_2.h)
            z4.k_2.v(materialized, n5.h_2.d, composerImpl)
            C9.g_2.l(B9.i_2.M(composerImpl, 2131821256), null, null, null, composerImpl, 0, 14)
            o9.o_2.q(composerImpl, 0)
            speedSlider(selectedSpeed, onSpeedSelected, null, composerImpl, dirty2 and 0x7e)
            composerImpl.q(true)
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = p2.r_2(selectedSpeed, onSpeedSelected, resultModifier, changed, 0)
        }
    }

    /**
     * The slider value is the selected ordinal as a Float, the range runs from 0 to o9.o_2.S of
     * the speed list, and steps is the list size minus 2, so five speeds give 3. The thumb and
     * active track use color b and the inactive track h; every other color slot is Color.k unless
     * that equals 16L. Value changes go through c4.e1_2(12, selectedSpeed, onSpeedSelected),
     * rebuilt when either slot changes. positionedState starts false and is passed to A.s_2 and to
     * the thumb content.
     */
    fun speedSlider(selectedSpeed: voice.config.D_2, onSpeedSelected: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-1787373943)
        val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.e(selectedSpeed.ordinal)) 4 else 2) else changed
        val dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.i(onSpeedSelected)) 32 else 16) else dirty) or 0x180
        val resultModifier: Modifier?
        if ((dirty2 and 0x93) == 146 && composerImpl.C()) {
            composerImpl.T()
            resultModifier = modifier
        } else {
            val companion = N4.p_2.x
            composerImpl.a0(1849434622)
            val cachedSource = composerImpl.N()
            val empty = z4.o_2.a
            // The stored interaction source is reused when something other than z4.o_2.a is
            // stored; otherwise pc.a_2.f supplies one, the same scheme clickableWithIndication
            // uses.
            val interactionSource = (if (cachedSource === empty) pc.a_2.f(composerImpl) else cachedSource) as Q3.l
            var cachedPositioned = C.D_2.g(1849434622, composerImpl, false)
            if (cachedPositioned === empty) {
                cachedPositioned = z4.k_2.n(false)
                composerImpl.l0(cachedPositioned)
            }
            val positionedState = cachedPositioned as MutableState
            composerImpl.q(false)
            val value = selectedSpeed.ordinal.toFloat()
            val thumbColor = O1.c0(composerImpl).b
            val activeTrackColor = O1.c0(composerImpl).b
            val inactiveTrackColor = O1.c0(composerImpl).h
            val transparent = Color.k
            val defaultColors = k4_2.e(composerImpl.k(u4.o0_2.a) as n0_2)
            // 16L is the unspecified color: fall back to the default colors
            val colors = e4_2(
                if (thumbColor == 16L) defaultColors.a else thumbColor,
                if (activeTrackColor == 16L) defaultColors.b else activeTrackColor,
                if (transparent != 16L) transparent else defaultColors.c,
                if (inactiveTrackColor == 16L) defaultColors.d else inactiveTrackColor,
                if (transparent != 16L) transparent else defaultColors.e,
                if (transparent != 16L) transparent else defaultColors.f,
                if (transparent != 16L) transparent else defaultColors.g,
                if (transparent != 16L) transparent else defaultColors.h,
                if (transparent != 16L) transparent else defaultColors.i,
                if (transparent != 16L) transparent else defaultColors.j)
            val speeds = voice.config.D_2.G0
            val maxValue = o9.o_2.S(speeds).toFloat()
            val valueRange = xg.b_2(0.0f, maxValue)
            val steps = speeds.size - 2
            val sliderModifier = e1_2.d(companion, 1.0f)
            composerImpl.a0(5004770)
            var cachedPositionCallback = composerImpl.N()
            if (cachedPositionCallback === empty) {
                cachedPositionCallback = A.s_2(positionedState, 21)
                composerImpl.l0(cachedPositionCallback)
            }
            val onPositioned = cachedPositionCallback as (Any?) -> Unit
            composerImpl.q(false)
            val paddedModifier = w0_2.v(l5.t0_2.j(sliderModifier, 0.0f, onPositioned, 7), Od.B_2.f, 0.0f, 2)
            composerImpl.a0(-1633490746)
            val invalid = ((dirty2 and 0xe) == 4) or ((dirty2 and 0x70) == 32)
            var cachedChange = composerImpl.N()
            if (invalid || cachedChange === empty) {
                cachedChange = c4.e1_2(12, selectedSpeed, onSpeedSelected)
                composerImpl.l0(cachedChange)
            }
            val onValueChange = cachedChange as (Any?) -> Unit
            composerImpl.q(false)
            q4_2.a(value, onValueChange, paddedModifier, false, null, colors, interactionSource, steps,
                H4.k_2.c(375196613, O.f_2(selectedSpeed, interactionSource, colors, positionedState, 3), composerImpl), null, valueRange,
                composerImpl, 102236160, 0)
            resultModifier = companion
        }
        val updateScope = composerImpl.s()
        if (updateScope != null) {
            updateScope.d = p2.r_2(selectedSpeed, onSpeedSelected, resultModifier, changed, 1)
        }
    }
}
