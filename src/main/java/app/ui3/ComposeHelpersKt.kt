/*
 * Collects standalone helpers and composable functions: newline scanning, nanosecond formatting,
 * octal byte escaping, small wrappers over the Be.c_2 result type, and UI pieces such as buttons,
 * suggestion lists, an input field, a card, a table and a selection handle. Every composable
 * follows one recipe. It packs a three-bit field per argument into dirty ints from the caller's
 * changed and defaults masks, and decides from those bits whether to run or skip its body. It then
 * swaps in defaults for flagged arguments, rebuilds cached holders only when the relevant fields
 * or identity checks say so, and forwards a re-shifted mask to the inner call. At the end each one
 * stores in scope.d an object built from its resolved arguments plus the original changed and
 * defaults values, and BorderedButton and TextButton resolve their own defaults and then call
 * Button with defaults 0.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui3

import A.u_2
import A.v_2
import A0.T0_2
import A0.e1_2
import A0.j1_2
import Gb.u0_2
import H3.d1_2
import H3.i0_2
import H6.m_2
import K3.A_2
import K3.I_2
import L4.w_2
import Od.G_2
import P6.x_2
import Q3.l
import S3.B0_2
import S3.B_2
import S3.X0
import S3.w0_2
import U4.F_2
import U4.b0_2
import W.K0_2
import Wi.g_2
import Z7.k_2
import Z7.r_2
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.widget.PopupWindow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import app.conversation2.J0_2
import app.conversation2.s0_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.f2_2
import com.google.android.gms.internal.measurement.n2_2
import kotlinx.coroutines.flow.StateFlow
import l5.E_2
import l5.t0_2
import n5.L_2
import n5.U_2
import ui.compose.host.q0
import of.q
import q4.H0_2
import q4.I0_2
import q4.k0_2
import app.chat4.q2_2
import app.ui6.H_2
import app.ui6.K_2
import app.ui6.M_2
import app.ui6.P
import app.ui6.R4_2
import app.ui6.V3_2
import app.ui6.i3_2
import app.ui6.i5_2
import app.ui6.n0_2
import app.ui6.o0_2
import app.ui6.v5_2
import app.ui6.z0_2
import y4.j
import z4.N_2
import z4.o_2
import zh.v0_2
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
import kotlinx.coroutines.CoroutineScope

@JvmField
var sharedInstance: g_2? = null

/**
 * Exposed the same bare static way as sharedInstance; it starts false.
 */
@JvmField
var isInitialized: Boolean = false

/**
 * Returns the index of the first '\n' at or after startIndex, or sequence.length when there is
 * none, so the result can serve as an end bound for subSequence. Example: for "ab\ncd", start 0
 * gives 2 and start 3 gives 5. A startIndex at or past the length skips the loop and returns the
 * length; startIndex must not be negative, since sequence[i] would then be read at a negative
 * index.
 */
internal fun indexOfNextNewline(sequence: CharSequence, startIndex: Int): Int {
  for (i in startIndex until sequence.length) {
    if (sequence[i] == '\n') return i
  }
  return sequence.length
}

/**
 * Returns the start of the line containing position startIndex by checking the character before
 * each position while walking back, stopping right after a '\n' or returning 0. Example: for
 * "ab\ncd", start 4 looks at 'c', then finds '\n' before position 3 and returns 3; start 2 sees
 * 'b' and 'a' and returns 0, since a newline counts as the end of the line before it. startIndex
 * may equal the length but not exceed it.
 */
internal fun indexOfPrevNewline(sequence: CharSequence, startIndex: Int): Int {
  for (i in startIndex downTo 1) {
    if (sequence[i - 1] == '\n') return i
  }
  return 0
}

/**
 * Rounds a nanosecond count half away from zero into microseconds, milliseconds or seconds and
 * right-aligns it to six characters; %6s pads but never truncates, so longer numbers widen the
 * result. Each threshold sits half a unit below 1000, so a value that would round to 1000 moves to
 * the next unit: 999499 ns gives (999499 + 500) / 1000 = "999 µs", while 999500 ns gives (999500 +
 * 500000) / 1000000 = "  1 ms". The seconds suffix is "s " so all three units take two columns.
 */
internal fun formatNanoDuration(nanos: Long): String = String.format(
    "%6s",
    when {
        // Negative values subtract the half before integer division, which truncates toward zero,
        // so they also round away from zero: -1500 ns falls into the microsecond branch and gives
        // (-1500 - 500) / 1000 = -2, shown as " -2 µs".
        nanos <= -999500000 -> ((nanos - 500000000) / 1000000000).toString() + " s "
        nanos <= -999500 -> ((nanos - 500000) / 1000000).toString() + " ms"
        nanos <= 0 -> ((nanos - 500) / 1000).toString() + " \u00b5s"
        nanos < 999500 -> ((nanos + 500) / 1000).toString() + " \u00b5s"
        nanos < 999500000 -> ((nanos + 500000) / 1000000).toString() + " ms"
        else -> ((nanos + 500000000) / 1000000000).toString() + " s "
    },
)

/**
 * Builds a new k_2 from this r_2's a and t fields only.
 */
internal fun r_2.toSnapshot(): k_2 = k_2(this.a, this.t)

/**
 * Lists, for each child of the node behind measureScope, either its m() or its n() result,
 * choosing once from the parent node through isLookaheadMeasurement so every entry comes from the
 * same kind of pass. measureScope must be a U_2, or the cast throws ClassCastException. The list
 * is presized from children.x.Z and filled in child order.
 */
fun getChildLayoutNodes(measureScope: E_2): ArrayList<Any?> {
  val layoutNode = (measureScope as U_2).C0()
  val lookahead = isLookaheadMeasurement(layoutNode)
  val children = layoutNode.p() as B4.b_2
  val result = ArrayList<Any?>(children.x.Z)
  val size = children.size
  for (index in 0 until size) {
    val child = children.get(index) as L_2
    result.add(if (lookahead) child.m() else child.n())
  }
  return result
}

/**
 * Picks the source by SDK level: below 34 the set comes from Ua.c_2.p(), from 34 on from m_2.a().
 */
internal fun getPlatformSet(): Set<String> {
  val sdkInt = Build.VERSION.SDK_INT
  return if (sdkInt < 34) {
    Ua.c_2.p()
  } else {
    m_2.a()
  }
}

/**
 * Reads Configuration.locales, an API 24 property, and wraps the LocaleList in f6.d_2 and then
 * f6.c_2.
 */
internal fun locales(configuration: Configuration): f6.c_2 {
  val locales: LocaleList = configuration.locales
  return f6.c_2(f6.d_2(locales))
}

/**
 * Be.b_2 yields its a field and Be.a_2 yields null; the when has no else branch, so these two are
 * the only cases of Be.c_2 it must handle.
 */
internal fun <T> Be.c_2<T>.getValueOrNull(): T? {
    return when (this) {
        is Be.a_2 -> null
        is Be.b_2 -> a
    }
}

/**
 * Passes G_2.k and two fixed color constants to G1_2.s and returns its Long; the call sits between
 * impl.a0(-593179351) and impl.q(false), the same open-and-close pairing every composable below
 * keeps balanced around keyed blocks.
 */
internal fun getThemeColor(composer: Composer): Long {
    val impl = composer as Composer
    impl.a0(-593179351)
    val color = G1_2.s(G_2.k, F_2.d(0xFF1C2938), F_2.d(0xFF2F3336), impl)
    impl.q(false)
    return color
}

/**
 * Returns the cache in refHolder.a when it was built for this same SQLiteDatabase; otherwise
 * builds a new E7.c_2 for the database and stores it, so the holder keeps one cache at a time and
 * a call with a different database replaces it.
 */
internal fun getOrCreateCache(refHolder: E7.d_2, sqLiteDatabase: SQLiteDatabase): E7.c_2 {
    var cache = refHolder.a
    if (cache == null || cache.x != sqLiteDatabase) {
        cache = E7.c_2(sqLiteDatabase).also { refHolder.a = it }
    }
    return cache
}

/**
 * Wraps the message into the failure case Be.a_2 together with an IllegalStateException carrying
 * the same text, so a caller gets both a message and a throwable.
 */
internal fun createErrorResult(message: String): Be.a_2 {
    return Be.a_2(message, IllegalStateException(message))
}

// Decides from the node's layout state whether lookahead measurables are used; idle nodes defer to their parent.
fun isLookaheadMeasurement(node: L_2): Boolean {
    when (node.j1.d.ordinal) {
        0 -> return false
        1 -> return true
        2 -> return false
        3 -> return true
        4 -> {
            val parent = node.v() ?: throw IllegalArgumentException("no parent for idle node")
            return isLookaheadMeasurement(parent)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Keeps the outcome but drops the value: a success becomes a fresh Be.b_2(Unit), and a failure is
 * returned as the same instance, message and exception included.
 */
internal fun <T> Be.c_2<T>.toUnitResult(): Be.c_2<Unit> {
    return when (this) {
        is Be.b_2 -> Be.b_2(Unit)
        is Be.a_2 -> this
    }
}

/**
 * Writes the raw layout type 2 through PopupWindow.windowLayoutType, a setter available from API
 * 23.
 */
fun setApplicationWindowType(window: PopupWindow) {
    window.windowLayoutType = 2
}

/**
 * Fills the Bundle with the server client id as given (null included), an explicit null nonce and
 * hosted-domain filter, auto-select switched on, and the token subtype entry. Bundle lookups go by
 * exact key and value type, so changing a key string, or swapping putString or putBoolean for
 * another type, hides the value from whatever reads it.
 */
fun createSignInBundle(serverClientId: String?): Bundle {
    val bundle = Bundle()
    bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
    bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE", null)
    bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED", true)
    bundle.putString(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE",
        "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL",
    )
    return bundle
}

// Escapes bytes the way text-format output expects: C escapes, printable ASCII as is, the rest as octal.
fun escapeBytes(bytes: f2_2): String {
    // The capacity is only the unescaped size; escaped bytes take two or four characters, and the
    // builder grows as needed.
    val builder = StringBuilder(bytes.i())
    var index = 0
    while (index < bytes.i()) {
        // Byte is signed, so bytes from 0x80 up arrive as negative Ints; they match no case and
        // fall outside the printable range, so they go to the octal branch.
        val value = bytes.a(index).toInt()
        when (value) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                // 32 to 126 is printable ASCII and is copied as the character itself; quote,
                // apostrophe and backslash never get here because the cases above take them first.
                if (value >= 32 && value <= 126) {
                    builder.append(value.toChar())
                } else {
                    builder.append('\\')
                    // The three octal digits come from bits 6-7, 3-5 and 0-2, each plus 48, the
                    // code of '0'. The mask 3 on the top digit drops the sign-extended bits of a
                    // negative value: byte 0xFF arrives as -1, (-1 ushr 6) and 3 gives 3, and the
                    // other two digits give 7 and 7, so the output is "\377"; byte 0 gives "\000".
                    builder.append((((value ushr 6) and 3) + 48).toChar())
                    builder.append((((value ushr 3) and 7) + 48).toChar())
                    builder.append(((value and 7) + 48).toChar())
                }
            }
        }
        index++
    }
    return builder.toString()
}

/**
 * Resolves every defaulted argument, picks container and content colors from the enabled flag,
 * optionally animates elevation from the latest interaction, and hands the result to R4_2.c.
 * BorderedButton and TextButton call this with defaults 0, so every argument they pass, a null
 * elevation or interaction included, is used as given.
 */
fun Button(
    onClick: Function0<Unit>,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: H_2?,
    elevation: M_2?,
    border: I_2?,
    contentPadding: PaddingValues?,
    interactionSource: l?,
    content: Function3<Any?, Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as Composer
    impl.c0(-1310015664)
    // Each parameter owns a three-bit field at bits 3k+1 to 3k+3 of dirty, where k is its
    // position: onClick has bits 1-3, modifier bits 4-6, enabled bits 7-9, and so on. When changed
    // leaves the lower two bits of a field zero, the field is filled here with 4 when impl.i or
    // impl.g returns true for the argument and with 2 otherwise; bit 0 of changed passes through.
    var dirty = if ((changed and 6) == 0) (if (impl.i(onClick)) 4 else 2) or changed else changed
    // The defaults mask has one bit per parameter position: 2 modifier, 4 enabled, 8 shape, 0x10
    // colors, 0x20 elevation, 0x40 border, 0x80 contentPadding, 0x100 interactionSource; onClick
    // and content have none. For example, defaults 0x82 replaces only modifier and contentPadding.
    val modifierDefault = 2 and defaults
    var currentModifier = modifier
    if (modifierDefault != 0) {
        // A defaulted argument gets field value 6 (0x30 in this slot) without being inspected,
        // because the default path discards the passed value.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    var currentEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // Shape, colors and elevation are marked 2 rather than 6 when defaulted, since their
        // defaults are computed in the body; the body later clears these fields to zero.
        dirty = dirty or (if ((defaults and 8) == 0 && impl.g(shape)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && impl.g(colors)) 16384 else 8192)
    }
    var currentElevation = elevation
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && impl.g(elevation)) 131072 else 65536)
    }
    val borderDefault = defaults and 0x40
    var currentBorder = border
    if (borderDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.g(border)) 1048576 else 524288)
    }
    val paddingDefault = 0x80 and defaults
    if (paddingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.g(contentPadding)) 8388608 else 4194304)
    }
    val interactionDefault = defaults and 0x100
    if (interactionDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.g(interactionSource)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (impl.i(content)) 536870912 else 268435456)
    }
    val currentPadding: PaddingValues?
    val currentShape: Shape?
    val currentInteraction: l?
    val currentColors: H_2?
    if (impl.Q(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        impl.V()
        // With bit 0 of changed set and impl.A() false, the passed arguments are kept even for
        // slots whose defaults bit is set; only the shape, colors and elevation fields are cleared
        // when their defaults bits are set.
        if ((changed and 1) != 0 && !impl.A()) {
            impl.T()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((0x10 and defaults) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            currentShape = shape
            currentColors = colors
            currentInteraction = interactionSource
            if ((0x20 and defaults) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            currentPadding = contentPadding
        } else {
            // The default path replaces each flagged argument: N4.p_2.x for modifier, true for
            // enabled, V3_2.b(j.b, impl) for shape, colors from the o0_2.a local, elevation from
            // I_2.b, a null border, I_2.a padding and a null interaction.
            if (modifierDefault != 0) {
                currentModifier = N4.p_2.x
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            if ((defaults and 8) != 0) {
                currentShape = V3_2.b(j.b, impl)
                dirty = dirty and 0x1c00.inv()
            } else {
                currentShape = shape
            }
            if ((0x10 and defaults) != 0) {
                currentColors = app.ui6.I_2.c(impl.k(o0_2.a) as n0_2)
                dirty = dirty and 0xe000.inv()
            } else {
                currentColors = colors
            }
            if ((0x20 and defaults) != 0) {
                currentElevation = app.ui6.I_2.b(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 31)
                dirty = dirty and 0x70000.inv()
            }
            if (borderDefault != 0) {
                currentBorder = null
            }
            currentPadding = if (paddingDefault != 0) app.ui6.I_2.a else contentPadding
            // A null interaction here, whether defaulted or passed, is replaced by the one built
            // below.
            currentInteraction = if (interactionDefault != 0) null else interactionSource
        }
        impl.r()
        val empty = o_2.a
        val interaction: l
        // pc.a_2.f(impl) builds the interaction only while impl.N() returns the o_2.a sentinel;
        // any other value from impl.N() is cast to l and used. The non-null branch still opens and
        // closes its own keyed group, under a different key, so both branches leave the same group
        // structure.
        if (currentInteraction == null) {
            impl.a0(1691738187)
            val remembered = impl.N()
            interaction = (if (remembered == empty) pc.a_2.f(impl) else remembered) as l
            impl.q(false)
        } else {
            impl.a0(-499617780)
            impl.q(false)
            interaction = currentInteraction
        }
        // Enabled picks colors a and b, disabled picks c and d. colors must be non-null here: with
        // the colors defaults bit clear, or on the bit-0 path, a null colors argument reaches the
        // !! and throws NullPointerException.
        val containerColor = if (currentEnabled) currentColors!!.a else currentColors!!.c
        val contentColor = if (currentEnabled) currentColors.b else currentColors.d
        val elevationState: I3.o_2?
        if (currentElevation == null) {
            impl.a0(1691921830)
            impl.q(false)
            elevationState = null
        } else {
            impl.a0(-499611205)
            // Builds a two-field mask for the animation check: (dirty shr 6) and 0xe moves the
            // enabled field from bits 7-9 to bits 1-3, and (dirty shr 9) and 0x380 moves the
            // elevation field from bits 16-18 to bits 7-9.
            val elevationDirty = ((dirty shr 6) and 0xe) or ((dirty shr 9) and 0x380)
            var interactionsHolder = impl.N()
            // The w_2 interaction list is created once; the K_2 collector that fills it is rebuilt
            // whenever impl.g(interaction) reports true, and it is handed to N_2.f together with
            // the interaction.
            if (interactionsHolder == empty) {
                interactionsHolder = w_2()
                impl.l0(interactionsHolder)
            }
            val interactions = interactionsHolder as w_2
            val interactionChanged = impl.g(interaction)
            var collector = impl.N()
            if (interactionChanged || collector == empty) {
                collector = K_2(interaction, interactions, null)
                impl.l0(collector)
            }
            N_2.f(interaction, collector as Function2<Any?, Any?, Any?>, impl)
            // lastInteraction is whatever ig.g_2.Z0 picks from that list, possibly null, and it
            // selects the target below.
            val lastInteraction = ig.g_2.Z0(interactions) as Q3.k_2?
            val targetElevation: Float = if (!currentEnabled) {
                currentElevation.e
            } else if (lastInteraction is Q3.o_2) {
                currentElevation.b
            } else if (lastInteraction is Q3.h_2) {
                currentElevation.d
            } else if (lastInteraction is Q3.d_2) {
                currentElevation.c
            } else {
                currentElevation.a
            }
            var animatableHolder = impl.N()
            if (animatableHolder == empty) {
                // The animatable starts at the first target and is created once; later target
                // changes reach it only through the animation object rebuilt below.
                animatableHolder = I3.e_2(Dp(targetElevation), I3.f_2.k, null, 12)
                impl.l0(animatableHolder)
            }
            val animatable = animatableHolder as I3.e_2
            val target = Dp(targetElevation)
            // Kotlin's infix or on Booleans evaluates every operand, so each impl check here runs
            // on every pass and in the same order. For the enabled field, value 4 gives true at
            // once, value 0 makes (0 xor 6) = 6 > 4 and asks impl.h(currentEnabled), and values 2
            // or 6 give false. The elevation field uses the same test shifted six bits up.
            val animationInvalid = impl.i(animatable) or impl.d(targetElevation) or
                ((((elevationDirty and 0xe) xor 6) > 4 && impl.h(currentEnabled)) || (elevationDirty and 6) == 4) or
                ((((elevationDirty and 0x380) xor 0x180) > 256 && impl.g(currentElevation)) || (elevationDirty and 0x180) == 256) or
                impl.i(lastInteraction)
            var animation = impl.N()
            if (animationInvalid || animation == empty) {
                // u4.L_2 bundles the animatable, the target and its inputs; N_2.f receives the Dp
                // target with it, so a new target value reaches the animation.
                animation = u4.L_2(animatable, targetElevation, currentEnabled, currentElevation, lastInteraction, null)
                impl.l0(animation)
            }
            N_2.f(target, animation as Function2<Any?, Any?, Any?>, impl)
            elevationState = animatable.c
            impl.q(false)
        }
        // Reads the current Dp from elevationState.Y and uses its x value as the shadow elevation.
        val shadowElevation = if (elevationState != null) (elevationState.Y.getValue() as Dp).x else 0.0f
        var semantics = impl.N()
        if (semantics == empty) {
            // se.b_2(9) is built once, and v5.r_2.b wraps the modifier with it.
            semantics = se.b_2(9)
            impl.l0(semantics)
        }
        // The first mask puts the fields where R4_2.c takes the same arguments: dirty and 0x1f8e
        // keeps onClick (bits 1-3), enabled (7-9) and shape (10-12) in place, and (dirty shl 6)
        // and 0xe000000 moves border from bits 19-21 to 25-27, R4_2.c's ninth argument. The
        // modifier field is dropped because the modifier was wrapped.
        R4_2.c(
            onClick, v5.r_2.b(currentModifier, false, semantics as Function1<Any?, Unit>), currentEnabled, currentShape,
            containerColor, contentColor, 0.0f, shadowElevation, currentBorder, interaction,
            H4.k_2.c(-535639973, K0_2(contentColor, currentPadding, content, 1), impl), impl,
            (dirty and 0x1f8e) or (0xe000000 and (dirty shl 6)), 64,
        )
    } else {
        // The skip path records the raw arguments, so scope.d receives them unresolved.
        impl.T()
        currentShape = shape
        currentColors = colors
        currentPadding = contentPadding
        currentInteraction = interactionSource
    }
    val scope = impl.s()
    if (scope != null) {
        // Button passes 2 as the last argument, while BorderedButton and TextButton build the same
        // N_2 type with 1 and 0; the object also carries the original changed and defaults.
        scope.d = app.ui6.N_2(
            onClick, currentModifier, currentEnabled, currentShape, currentColors, currentElevation, currentBorder,
            currentPadding, currentInteraction, content, changed, defaults, 2,
        )
    }
}

/**
 * Keeps a selected group index in a MutableIntState and passes state and that index to Ri.Z_2.e
 * through an A.H_2 content lambda.
 */
fun GroupSection(state: app.chat4.N_2, modifier: Modifier?, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.c0(884401108)
    // Only state is inspected; the modifier field is forced to 6 (0x30) because the run path uses
    // N4.p_2.x instead of the argument, and that value is also what scope.d receives.
    val dirty = (if ((changed and 6) == 0) (if (impl.g(state)) 4 else 2) or changed else changed) or 0x30
    var currentModifier = modifier
    // (dirty and 0x13) == 18 needs bit 0 clear and the state field's lowest bit set: a state field
    // of 2 gives 0x32 and 0x13 = 0x12, so the body can skip, while a field of 4 gives 0x10 and the
    // body runs.
    if ((dirty and 0x13) == 18 && impl.C()) {
        impl.T()
    } else {
        currentModifier = N4.p_2.x
        impl.a0(1849434622)
        var remembered = impl.N()
        if (remembered == o_2.a) {
            // Starts at the first group that has items, or at the first group when all are empty.
            val iterator = state.i.iterator()
            // For groups whose b lists have sizes 0, 0 and 3 the loop stops at index 2; all empty,
            // or no groups, give -1, which becomes null and then 0.
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (!((iterator.next() as app.chat4.G_2).b as Collection<*>).isEmpty()) {
                    break
                }
                index++
            }
            val firstNonEmpty: Int? = if (index < 0) null else index
            // The initial index is computed only while the slot holds the o_2.a sentinel; later
            // passes use whatever impl.N() returns rather than recomputing from state.i.
            val selected = z4.o0_2(firstNonEmpty ?: 0)
            impl.l0(selected)
            remembered = selected
        }
        val selectedIndex = remembered as MutableIntState
        impl.q(false)
        // ((dirty shr 3) and 0xe) or 0x30 moves the modifier field from bits 4-6 to bits 1-3 and
        // marks the content lambda as 6. The modifier field is always 6 here, so the first
        // forwarded field is 6 as well.
        Ri.Z_2.e(
            currentModifier, H4.k_2.c(1358853961, A.H_2(0, state, selectedIndex), impl), impl,
            ((dirty shr 3) and 0xe) or 0x30,
        )
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = A.m_2(state, currentModifier, changed, 2)
    }
}

/**
 * Shows the suggestions through O1.d only when the set is non-empty, using enter and exit values
 * built from cached x_2 lambdas and the modifier aligned by B_2.a.a to N4.c_2.h.
 */
fun S3.D_2.SuggestionsPanel(
    state: q,
    suggestions: Set<*>,
    onSuggestionClicked: Function1<Any?, Unit>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as Composer
    impl.c0(-1331021923)
    // The receiver takes the first field, so state, suggestions, onSuggestionClicked and modifier
    // occupy fields one to four.
    var dirty = if ((changed and 6) == 0) (if (impl.g(this)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(suggestions)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(onSuggestionClicked)) 2048 else 1024)
    }
    val fullDirty = if ((changed and 0x6000) == 0) dirty or (if (impl.g(modifier)) 16384 else 8192) else dirty
    // 0x2493 and 9362 cover bit 0 and the lowest bit of all five fields.
    if ((fullDirty and 0x2493) == 9362 && impl.C()) {
        impl.T()
    } else {
        val visible = !suggestions.isEmpty()
        impl.a0(1849434622)
        var enterOffset = impl.N()
        val empty = o_2.a
        if (enterOffset == empty) {
            // x_2(15) and x_2(16) are built once each; FollowUpSuggestions uses 17 and 18 in the
            // same places.
            enterOffset = x_2(15)
            impl.l0(enterOffset)
        }
        impl.q(false)
        // enter joins i0_2.p over the offset lambda with i0_2.f through .a; exit below joins
        // i0_2.s and i0_2.g the same way.
        val enter = i0_2.p(enterOffset as Function1<Any?, Any?>).a(i0_2.f(null, 0.0f, 3))
        impl.a0(1849434622)
        var exitOffset = impl.N()
        if (exitOffset == empty) {
            exitOffset = x_2(16)
            impl.l0(exitOffset)
        }
        impl.q(false)
        val exit = i0_2.s(exitOffset as Function1<Any?, Any?>, 1).a(i0_2.g(null, 3))
        val alignment = N4.c_2.h
        // 200064 is 0x30d80, which marks enter (field 2), exit (field 3) and the content lambda
        // (field 5) as 6, while the visible and modifier fields stay zero. The 16 sets the
        // defaults bit of index 4, the null argument.
        O1.d(
            visible, B_2.a.a(modifier, alignment), enter, exit, null,
            H4.k_2.c(-955055675, A.t_2(suggestions, state, onSuggestionClicked, 10), impl), impl, 200064, 16,
        )
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = e1_2(this, state, suggestions, onSuggestionClicked, modifier, changed, 9)
    }
}

/**
 * Draws one suggestion inside R4_2.a with a shape from Td.a_2.a, a container color from theme
 * field k passed with 0.4f to Color.b, and a cached click handler around onClick.
 */
fun SuggestionChip(
    suggestion: q2_2,
    state: q,
    onClick: Function0<Unit>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as Composer
    impl.c0(-1250511505)
    var dirty = if ((changed and 6) == 0) (if (impl.g(suggestion)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 2048 else 1024)
    }
    // 0x493 and 1170 test bit 0 and the lowest bit of the four fields.
    if ((dirty and 0x493) == 1170 && impl.C()) {
        impl.T()
    } else {
        val shape = Td.a_2.a(impl)
        val containerColor = Color.b(O1.c0(impl).k, 0.4f)
        // The modifier is wrapped from the inside out: by R4.h_2.b with the shape, by u0_2.S with
        // state, then by A_2.e with 1, theme field o and the same shape. Td.a_2.a is called again
        // for each use.
        val styled = A_2.e(
            u0_2.S(R4.h_2.b(modifier, Td.a_2.a(impl)), state, null, impl, 2), 1, O1.c0(impl).o, Td.a_2.a(impl),
        )
        impl.a0(5004770)
        // The handler is rebuilt only when the onClick field equals 4 (256 at bits 7-9), or on
        // first use; with a field of 2 or 6, the T0_2 from an earlier pass, holding the earlier
        // onClick, stays in use.
        val onClickChanged = (dirty and 0x380) == 256
        var clickHandler = impl.N()
        if (onClickChanged || clickHandler == o_2.a) {
            clickHandler = T0_2(12, onClick)
            impl.l0(clickHandler)
        }
        impl.q(false)
        // K3.N_2.d attaches the handler to the styled modifier. 12582912 is 0xc00000, value 6 in
        // the eighth field, the content lambda, and 120 sets the defaults bits of indices 3 to 6:
        // 0L, 0.0f, 0.0f and null.
        R4_2.a(
            K3.N_2.d(styled, false, null, null, clickHandler as Function0<Unit>, 15), shape, containerColor, 0L,
            0.0f, 0.0f, null, H4.k_2.c(672521546, H0.m_2(suggestion, 7), impl), impl, 12582912, 120,
        )
    }
    val scope = impl.s()
    if (scope != null) {
        // The same j1_2 type is used by DataTable, which passes 8 instead of 16 as the last
        // argument.
        scope.d = j1_2(suggestion as Any, state as Any, onClick as Any, modifier as Any, changed, 16)
    }
}

/**
 * Resolves defaults, builds a text style, a color set and a cursor brush, and hands everything
 * with a decoration lambda to c4.w_2.b; singleLine is derived from maxLines rather than passed.
 */
fun OutlinedInputField(
    value: String,
    onValueChange: Function1<Any?, Unit>,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle?,
    label: Function2<Composer, Int, Unit>?,
    trailingIcon: Function2<Composer, Int, Unit>?,
    keyboardOptions: s0_2?,
    keyboardActions: c4.r0_2?,
    maxLines: Int,
    minLines: Int,
    visualTransformation: D5.L_2?,
    interactionSource: l?,
    colors: i5_2?,
    onTrailingIconClick: Function0<Unit>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Two changed ints split the fields: changed covers value through keyboardActions (ten
    // fields), and changed1 covers maxLines through onTrailingIconClick. The defaults mask uses
    // the overall parameter index, so maxLines (index 10) is 0x400 and onTrailingIconClick (index
    // 15) is 0x8000.
    val impl = composer as Composer
    impl.c0(2060857789)
    var dirty = if ((changed and 6) == 0) (if (impl.g(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(enabled)) 2048 else 1024)
    }
    val readOnlyDefault = defaults and 0x10
    if (readOnlyDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(readOnly)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        // The textStyle field is set to 2 without reading textStyle, because the default path
        // always builds its own style; the field is cleared later with 0x70000.inv().
        dirty = dirty or 0x10000
    }
    val labelDefault = defaults and 0x40
    if (labelDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.i(label)) 1048576 else 524288)
    }
    val trailingDefault = 0x80 and defaults
    if (trailingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.i(trailingIcon)) 8388608 else 4194304)
    }
    val keyboardOptionsDefault = 0x100 and defaults
    if (keyboardOptionsDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.g(keyboardOptions)) 67108864 else 33554432)
    }
    // keyboardActions is marked 6 unchecked, as the default path always uses c4.r0_2.g.
    val fullDirty = dirty or 0x30000000
    val maxLinesDefault = defaults and 0x400
    var dirty1 = if (maxLinesDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (impl.e(maxLines)) 4 else 2)
    } else {
        changed1
    }
    val minLinesDefault = defaults and 0x800
    if (minLinesDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        // The test is inverted, but the mapping is unchanged: impl.e(minLines) true yields 32 and
        // false yields 16.
        dirty1 = dirty1 or (if (!impl.e(minLines)) 16 else 32)
    }
    // visualTransformation is marked 6 unchecked, because the default path always uses D5.K_2.x.
    var fullDirty1 = dirty1 or 0x180
    val interactionDefault = defaults and 0x2000
    if (interactionDefault != 0) {
        // This builds from dirty1 rather than fullDirty1, but 0xd80 already contains 0x180, so the
        // result equals fullDirty1 with 0xc00 added.
        fullDirty1 = dirty1 or 0xd80
    } else if ((changed1 and 0xc00) == 0) {
        fullDirty1 = fullDirty1 or (if (impl.g(interactionSource)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        // colors is marked 2 unchecked and cleared later with 0xe000.inv(), since the default path
        // always builds new colors.
        fullDirty1 = fullDirty1 or 0x2000
    }
    val onClickDefault = 0x8000 and defaults
    if (onClickDefault != 0) {
        fullDirty1 = fullDirty1 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        fullDirty1 = fullDirty1 or (if (impl.i(onTrailingIconClick)) 131072 else 65536)
    }
    var currentEnabled = enabled
    var currentReadOnly = readOnly
    var currentMaxLines = maxLines
    var currentMinLines = minLines
    val currentTextStyle: TextStyle?
    val currentLabel: Function2<Composer, Int, Unit>?
    val currentKeyboardOptions: s0_2?
    val currentKeyboardActions: c4.r0_2?
    val currentTransformation: D5.L_2?
    val currentInteraction: l?
    val currentOnClick: Function0<Unit>?
    val currentTrailing: Function2<Composer, Int, Unit>?
    val currentColors: i5_2?
    if ((fullDirty and 0x12492493) == 306783378 && (0x12493 and fullDirty1) == 74898 && impl.C()) {
        impl.T()
        currentTextStyle = textStyle
        currentLabel = label
        currentKeyboardOptions = keyboardOptions
        currentKeyboardActions = keyboardActions
        currentTransformation = visualTransformation
        currentInteraction = interactionSource
        currentOnClick = onTrailingIconClick
        currentTrailing = trailingIcon
        currentColors = colors
    } else {
        impl.V()
        val resolvedDirty: Int
        val resolvedDirty1: Int
        // With bit 0 of changed set and impl.A() false, every argument is kept as passed, enabled,
        // readOnly, maxLines and minLines included; only the textStyle and colors fields are
        // cleared.
        if ((changed and 1) != 0 && !impl.A()) {
            impl.T()
            resolvedDirty = fullDirty and 0x70000.inv()
            resolvedDirty1 = 0xe000.inv() and fullDirty1
            currentTextStyle = textStyle
            currentLabel = label
            currentTrailing = trailingIcon
            currentKeyboardOptions = keyboardOptions
            currentKeyboardActions = keyboardActions
            currentTransformation = visualTransformation
            currentInteraction = interactionSource
            currentColors = colors
            currentOnClick = onTrailingIconClick
        } else {
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            currentReadOnly = if (readOnlyDefault != 0) false else readOnly
            // The style starts from the v5_2.a local and takes its color from the z0_2.a local;
            // the textStyle argument is not read on this path.
            val baseStyle = impl.k(v5_2.a) as TextStyle
            val contentColorLocal = z0_2.a
            currentTextStyle = TextStyle.b(
                baseStyle, (impl.k(contentColorLocal) as Color).a, 0L, null, null, 0L, null, null, 0, 0L, null,
                null, 0, 16777214,
            )
            resolvedDirty = fullDirty and 0x70000.inv()
            currentLabel = if (labelDefault != 0) null else label
            currentTrailing = if (trailingDefault != 0) null else trailingIcon
            currentKeyboardOptions = if (keyboardOptionsDefault != 0) s0_2.g else keyboardOptions
            currentKeyboardActions = c4.r0_2.g
            // A defaulted maxLines is Int.MAX_VALUE, so singleLine below is true only when a
            // caller passes exactly 1.
            currentMaxLines = if (maxLinesDefault != 0) Int.MAX_VALUE else maxLines
            currentMinLines = if (minLinesDefault != 0) 1 else minLines
            val noTransformation = D5.K_2.x
            currentInteraction = if (interactionDefault != 0) null else interactionSource
            impl.a0(589752155)
            val accentColor1 = O1.c0(impl).d
            val accentColor2 = O1.c0(impl).d
            // The color set comes from i3_2.d on the o0_2.a local with a long slot list. Most
            // slots get Color.k, and the rest take theme fields d, o, b and k or the z0_2.a
            // content color; each theme read calls O1.c0(impl) again.
            val outlineColor = O1.c0(impl).o
            val baseColor1 = O1.c0(impl).b
            val mutedColor1 = O1.c0(impl).k
            val mutedColor2 = O1.c0(impl).k
            val mutedColor3 = O1.c0(impl).k
            val accentColor3 = O1.c0(impl).d
            val accentColor4 = O1.c0(impl).d
            val baseColor2 = O1.c0(impl).b
            val contentColor = (impl.k(contentColorLocal) as Color).a
            val baseColor3 = O1.c0(impl).b
            val clearColor = Color.k
            currentColors = i3_2.d(impl.k(o0_2.a) as n0_2, impl).a(
                contentColor, clearColor, clearColor, clearColor, mutedColor1, mutedColor2, mutedColor3, clearColor,
                baseColor3, clearColor, null, baseColor1, outlineColor, clearColor, clearColor, accentColor1,
                clearColor, clearColor, clearColor, accentColor2, clearColor, clearColor, clearColor, baseColor2,
                accentColor4, clearColor, clearColor, accentColor3, clearColor, clearColor, clearColor, clearColor,
                clearColor, clearColor, clearColor, clearColor, clearColor, clearColor, clearColor, clearColor,
                clearColor, clearColor, clearColor,
            )
            impl.q(false)
            resolvedDirty1 = fullDirty1 and 0xe000.inv()
            currentTransformation = noTransformation
            currentOnClick = if (onClickDefault != 0) null else onTrailingIconClick
        }
        impl.r()
        impl.a0(504440665)
        val interaction: l
        // As in Button, a null interaction is replaced by pc.a_2.f(impl) while impl.N() returns
        // the o_2.a sentinel; here both branches sit inside the group opened with key 504440665.
        if (currentInteraction == null) {
            impl.a0(1849434622)
            val remembered = impl.N()
            interaction = (if (remembered == o_2.a) pc.a_2.f(impl) else remembered) as l
            impl.q(false)
        } else {
            interaction = currentInteraction
        }
        impl.q(false)
        val singleLine = currentMaxLines == 1
        // currentColors must be non-null here, or the !! throws; the brush is b0_2 of colors field
        // i.
        val cursorBrush = b0_2(currentColors!!.i)
        val decoration = H4.k_2.c(
            829881056,
            Ue.g_2(
                value, currentEnabled, singleLine, currentTransformation, interaction, currentLabel, currentColors,
                currentTrailing, currentOnClick,
            ),
            impl,
        )
        // Fields move to where c4.w_2.b takes them. 0x7fffe keeps fields 0-5 in place; shr 6 moves
        // keyboardOptions from bits 25-27 to 19-21 and keyboardActions from 28-30 to 22-24; shl 27
        // moves maxLines from bits 1-3 of the second int to 28-30. The second mask takes minLines
        // and visualTransformation via shr 3, 0x30000 marks the decoration lambda as 6, and 4096
        // flags the null at index 12.
        val shiftedDirty = resolvedDirty shr 6
        val shiftedDirty1 = resolvedDirty1 shr 3
        c4.w_2.b(
            value, onValueChange, modifier, currentEnabled, currentReadOnly, currentTextStyle, currentKeyboardOptions,
            currentKeyboardActions, singleLine, currentMaxLines, currentMinLines, currentTransformation, null,
            interaction, cursorBrush, decoration, impl,
            (shiftedDirty and 0x1c00000) or ((0x7fffe and resolvedDirty) or (0x380000 and shiftedDirty)) or
                ((resolvedDirty1 shl 27) and 0x70000000),
            (shiftedDirty1 and 0xe) or 0x30000 or (shiftedDirty1 and 0x70), 4096,
        )
    }
    val scope = impl.s()
    if (scope != null) {
        // scope.d receives the resolved values, including the derived text style, colors and
        // transformation, with both changed ints and defaults.
        scope.d = Ue.e_2(
            value, onValueChange, modifier, currentEnabled, currentReadOnly, currentTextStyle, currentLabel,
            currentTrailing, currentKeyboardOptions, currentKeyboardActions, currentMaxLines, currentMinLines,
            currentTransformation, currentInteraction, currentColors, currentOnClick, changed, changed1, defaults,
        )
    }
}

/**
 * Lays out an icon and an optional label in a row, all clickable through a cached handler around
 * onClick; the run path uses N4.p_2.x in place of the modifier argument.
 */
fun SuggestionRow(suggestion: q2_2, onClick: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.c0(-472916150)
    val dirty = if ((changed and 6) == 0) changed or (if (impl.g(suggestion)) 4 else 2) else changed
    // The modifier field is forced to 6 (0x180) unchecked, since only N4.p_2.x is used.
    val fullDirty = (if ((changed and 0x30) == 0) dirty or (if (impl.i(onClick)) 32 else 16) else dirty) or 0x180
    val currentModifier: Modifier?
    if ((fullDirty and 0x93) == 146 && impl.C()) {
        impl.T()
        currentModifier = modifier
    } else {
        val base = N4.p_2.x
        val verticalAlignment = N4.c_2.k
        val clipped = R4.h_2.b(S3.e1_2.d(base, 1.0f), Td.a_2.d(impl))
        impl.a0(5004770)
        // 32 is value 4 in the onClick field (bits 4-6); only then, or on first use, is T0_2(13,
        // onClick) rebuilt.
        val onClickChanged = (fullDirty and 0x70) == 32
        var clickHandler = impl.N()
        if (onClickChanged || clickHandler == o_2.a) {
            clickHandler = T0_2(13, onClick)
            impl.l0(clickHandler)
        }
        impl.q(false)
        // Modifiers wrap in this order: S3.e1_2.d with 1.0f, R4.h_2.b with the Td.a_2.d shape,
        // K3.N_2.d with the click handler, then w0_2.u with 8 and 12.
        val padded = w0_2.u(8, 12, K3.N_2.d(clipped, false, null, null, clickHandler as Function0<Unit>, 15))
        // X0.a builds rowPolicy from S3.p_2.a and the vertical alignment; the policy, the local
        // map from impl.m(), compositeKey and the modifier passed through K8.g_2.C are then
        // written by the z4.k_2 calls with the n5.h_2 setters.
        val rowPolicy = X0.a(S3.p_2.a, verticalAlignment, impl, 48)
        val compositeKey = impl.T.hashCode()
        val localMap = impl.m()
        val materialized = K8.g_2.C(padded, impl)
        val nodeFactory = n5.h_2.b
        // impl.e0() opens the block that impl.q(true) closes after the label, and the icon,
        // o9.o_2.v and the label sit between them. impl.S chooses between impl.l(nodeFactory) and
        // impl.o0(), and the setter calls follow either choice.
        impl.e0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.o0()
        }
        z4.k_2.v(rowPolicy, n5.h_2.f, impl)
        z4.k_2.v(localMap, n5.h_2.e, impl)
        z4.k_2.l(impl, compositeKey, n5.h_2.g)
        z4.k_2.s(impl, n5.h_2.h)
        z4.k_2.v(materialized, n5.h_2.d, impl)
        val icon = f2.f_2.i
        val tint = O1.c0(impl).d
        n2_2.S(icon, null, R4.h_2.h(base, 180.0f), tint, false, impl, 432, 16)
        o9.o_2.v(impl, 0)
        val followUp = suggestion.a
        val label = followUp?.label
        impl.a0(-2120405315)
        // The a0/q(false) pair around the label runs even when label is null, so the group
        // structure is the same with or without text; nothing is emitted when suggestion.a or its
        // label is null.
        if (label != null) {
            val style = TextStyle.b(
                O1.o0(impl).j, O1.c0(impl).d, 0L, null, null, 0L, null, null, 0, 0L, null, null, 0, 16777214,
            )
            if (!(1.0f > 0.0)) {
                T3.a_2.a("invalid weight; must be greater than zero")
            }
            v5_2.d(
                label, B0_2(kotlin.ranges.a_2.W(1.0f, Float.MAX_VALUE), true), 0L, null, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, style, impl, 0, 0, 131068,
            )
        }
        impl.q(false)
        impl.q(true)
        currentModifier = base
    }
    val scope = impl.s()
    if (scope != null) {
        // The same Od.a_2 type is used by FollowUpSuggestions, which passes 4 instead of 5 as the
        // last argument.
        scope.d = Od.a_2(suggestion, onClick, currentModifier, changed, 5)
    }
}

/**
 * Takes changed first, yet its fields still follow suggestions, onSuggestionClicked and modifier
 * at fields 0 to 2. Like SuggestionsPanel, it shows the set through O1.d only when the set is
 * non-empty.
 */
fun FollowUpSuggestions(
    changed: Int,
    modifier: Modifier,
    suggestions: Set<*>,
    onSuggestionClicked: Function1<Any?, Unit>,
    composer: Composer,
) {
    val impl = composer as Composer
    impl.c0(-1856722007)
    var dirty = if ((changed and 6) == 0) (if (impl.g(suggestions)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(onSuggestionClicked)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 256 else 128)
    }
    // 0x93 and 146 check bit 0 and the lowest bit of the three fields.
    if ((dirty and 0x93) == 146 && impl.C()) {
        impl.T()
    } else {
        val visible = !suggestions.isEmpty()
        impl.a0(1849434622)
        var enterOffset = impl.N()
        val empty = o_2.a
        if (enterOffset == empty) {
            enterOffset = x_2(17)
            impl.l0(enterOffset)
        }
        impl.q(false)
        val enter = i0_2.p(enterOffset as Function1<Any?, Any?>).a(i0_2.f(null, 0.0f, 3))
        impl.a0(1849434622)
        var exitOffset = impl.N()
        if (exitOffset == empty) {
            exitOffset = x_2(18)
            impl.l0(exitOffset)
        }
        impl.q(false)
        // (dirty shr 3) and 0x70 moves the modifier field from bits 7-9 to bits 4-6, O1.d's
        // modifier position. 0x30d80 marks enter, exit and the content lambda as 6, and 16 flags
        // the null fifth argument as defaulted.
        O1.d(
            visible, modifier, enter, i0_2.s(exitOffset as Function1<Any?, Any?>, 1).a(i0_2.g(null, 3)), null,
            H4.k_2.c(-1331247663, A.H_2(23, suggestions, onSuggestionClicked), impl), impl,
            ((dirty shr 3) and 0x70) or 0x30d80, 16,
        )
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = Od.a_2(suggestions, onSuggestionClicked, modifier, changed, 4)
    }
}

/**
 * Builds the item lambda for B9.i_2.g from libraries, the seven slot composables, the three
 * handlers, itemDecorator, itemModifier, options and the uriHandler local, and rebuilds it only
 * when one of those inputs is flagged. Spacing comes from dimensions.a.
 */
fun LibrariesList(
    libraries: ph.b_2,
    modifier: Modifier,
    itemModifier: Modifier,
    listState: LazyListState,
    contentPadding: PaddingValues,
    options: Vc.d_2,
    dimensions: Vc.c_2,
    firstSlot: Function4<Any?, Any?, Composer, Int, Unit>,
    secondSlot: Function4<Any?, Any?, Composer, Int, Unit>,
    thirdSlot: Function4<Any?, Any?, Composer, Int, Unit>,
    fourthSlot: Function4<Any?, Any?, Composer, Int, Unit>,
    fifthSlot: Function4<Any?, Any?, Composer, Int, Unit>,
    sixthSlot: Function4<Any?, Any?, Composer, Int, Unit>,
    seventhSlot: Function4<Any?, Any?, Composer, Int, Unit>,
    firstHandler: Function1<Any?, Unit>,
    itemDecorator: Function3<Any?, Composer, Int, Unit>,
    secondHandler: Function1<Any?, Unit>,
    thirdHandler: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    val impl = composer as Composer
    impl.c0(1462139254)
    // libraries and all slot and handler lambdas are checked with impl.i, and the other arguments
    // with impl.g.
    var dirty = if ((changed and 6) == 0) (if (impl.i(libraries)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(itemModifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.g(listState)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.g(contentPadding)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.g(options)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.g(dimensions)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.i(firstSlot)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.i(secondSlot)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (impl.i(thirdSlot)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.i(fourthSlot)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (impl.i(fifthSlot)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (impl.i(sixthSlot)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (impl.i(seventhSlot)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (impl.i(firstHandler)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (impl.i(itemDecorator)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (impl.i(secondHandler)) 1048576 else 524288)
    }
    val fullDirty1 =
        if ((changed1 and 0xc00000) == 0) dirty1 or (if (impl.i(thirdHandler)) 8388608 else 4194304) else dirty1
    // 0x12492493 checks all ten fields of dirty, and 0x492493 with 4793490 checks the eight fields
    // of fullDirty1.
    if ((dirty and 0x12492493) == 306783378 && (0x492493 and fullDirty1) == 4793490 && impl.C()) {
        impl.T()
    } else {
        impl.V()
        // There are no defaults to resolve, so the bit-0 path only calls impl.T().
        if ((changed and 1) != 0 && !impl.A()) {
            impl.T()
        }
        impl.r()
        val uriHandler = impl.k(q0.r) as o5.a0_2
        val spacing = S3.p_2.g(dimensions.a)
        impl.a0(-1224400529)
        // Vc.g_2 captures fifteen values, and each is tested: thirteen by their field equalling 4
        // (16384, for example, is 4 at bits 13-15, firstHandler), and libraries and uriHandler
        // through impl.i. options uses the three-way test: field 4 gives true, field 0 makes
        // 0x30000 > 131072 and asks impl.g(options), and fields 2 and 6 give false. modifier,
        // listState, contentPadding and dimensions are not tested, since Vc.g_2 doesn't take them.
        val invalid = ((fullDirty1 and 0x380000) == 1048576) or (
            ((0xe000 and fullDirty1) == 16384) or impl.i(libraries) or ((dirty and 0x380) == 256) or
                ((fullDirty1 and 0x1c00000) == 8388608) or impl.i(uriHandler) or
                ((0x1c00000 and dirty) == 8388608) or ((0xe000000 and dirty) == 67108864) or
                ((0x70000000 and dirty) == 536870912) or ((fullDirty1 and 0xe) == 4) or
                ((fullDirty1 and 0x70) == 32) or ((fullDirty1 and 0x380) == 256) or
                ((fullDirty1 and 0x1c00) == 2048) or
                ((((dirty and 0x70000) xor 0x30000) > 131072 && impl.g(options)) || (dirty and 0x30000) == 131072) or
                ((0x70000 and fullDirty1) == 131072)
            )
        var listContent = impl.N()
        if (invalid || listContent == o_2.a) {
            val built = Vc.g_2(
                firstHandler, libraries, secondHandler, itemModifier, thirdHandler, uriHandler, options,
                itemDecorator, firstSlot, secondSlot, thirdSlot, fourthSlot, fifthSlot, sixthSlot, seventhSlot,
            )
            impl.l0(built)
            listContent = built
        }
        impl.q(false)
        val shiftedDirty = dirty shr 6
        // Forwarding moves modifier (bits 4-6 to 1-3), listState (10-12 to 4-6) and contentPadding
        // (13-15 to 7-9) into B9.i_2.g's first three fields. 488 (0x1e8) flags indices 3, 5, 6, 7
        // and 8, the false, null, null, false and null arguments, as defaulted, while spacing at
        // index 4 is passed.
        B9.i_2.g(
            modifier, listState, contentPadding, false, spacing, null, null, false, null,
            listContent as Function1<Any?, Unit>, impl,
            ((dirty shr 3) and 0xe) or (shiftedDirty and 0x70) or (shiftedDirty and 0x380), 488,
        )
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = Vc.h_2(
            libraries, modifier, itemModifier, listState, contentPadding, options, dimensions, firstSlot, secondSlot,
            thirdSlot, fourthSlot, fifthSlot, sixthSlot, seventhSlot, firstHandler, itemDecorator, secondHandler,
            thirdHandler, changed, changed1,
        )
    }
}

/**
 * Resolves only its own shape default, then calls Button with defaults 0. On the default path,
 * enabled is forced true and elevation and interaction are null, so Button runs no elevation
 * animation and creates the interaction itself.
 */
fun BorderedButton(
    onClick: Function0<Unit>,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape?,
    colors: H_2,
    elevation: M_2?,
    border: I_2?,
    contentPadding: PaddingValues,
    interactionSource: l?,
    content: Function3<Any?, Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var currentEnabled = true
    val impl = composer as Composer
    impl.c0(399974542)
    val dirty = if ((changed and 6) == 0) (if (impl.i(onClick)) 4 else 2) or changed else changed
    // enabled (0x180), elevation (0x30000 below) and interactionSource (0x6000000) are marked 6
    // without checks, since the default path ignores them.
    var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (impl.g(modifier)) 32 else 16) else dirty) or 0x180
    var currentShape = shape
    if ((changed and 0xc00) == 0) {
        dirty2 = dirty2 or (if ((defaults and 8) == 0 && impl.g(shape)) 2048 else 1024)
    }
    var dirty3 =
        (if ((changed and 0x6000) == 0) dirty2 or (if (impl.g(colors)) 16384 else 8192) else dirty2) or 0x30000
    if ((0x180000 and changed) == 0) {
        dirty3 = dirty3 or (if (impl.g(border)) 1048576 else 524288)
    }
    var fullDirty = (
        if ((0xc00000 and changed) == 0) dirty3 or (if (impl.g(contentPadding)) 8388608 else 4194304) else dirty3
        ) or 0x6000000
    if ((0x30000000 and changed) == 0) {
        fullDirty = fullDirty or (if (impl.i(content)) 536870912 else 268435456)
    }
    val currentElevation: M_2?
    val currentInteraction: l?
    if (impl.Q(fullDirty and 1, (0x12492493 and fullDirty) != 306783378)) {
        impl.V()
        if ((changed and 1) != 0 && !impl.A()) {
            impl.T()
            currentEnabled = enabled
            currentElevation = elevation
            if ((defaults and 8) != 0) {
                fullDirty = fullDirty and 0x1c00.inv()
            }
            currentInteraction = interactionSource
        } else {
            if ((defaults and 8) != 0) {
                currentShape = V3_2.b(j.b, impl)
                fullDirty = fullDirty and 0x1c00.inv()
            }
            currentElevation = null
            currentInteraction = null
        }
        impl.r()
        // The parameters line up with Button's, so fullDirty passes through field for field;
        // 0x7ffffffe clears bits 0 and 31, and defaults 0 makes Button use every value as given.
        Button(
            onClick, modifier, currentEnabled, currentShape, colors, currentElevation, border, contentPadding,
            currentInteraction, content, impl, fullDirty and 0x7ffffffe, 0,
        )
    } else {
        impl.T()
        currentEnabled = enabled
        currentElevation = elevation
        currentInteraction = interactionSource
    }
    val scope = impl.s()
    if (scope != null) {
        // scope.d receives the resolved values and the original changed and defaults, with 1 as
        // the last argument.
        scope.d = app.ui6.N_2(
            onClick, modifier, currentEnabled, currentShape, colors, currentElevation, border, contentPadding,
            currentInteraction, content, changed, defaults, 1,
        )
    }
}

/**
 * Wraps content in a6.e_2.e with a shape from Td.a_2.c and a P color set in which three slots take
 * theme field k and one takes c_3.
 */
fun BorderedCard(modifier: Modifier, content: H4.j, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.c0(-1325371144)
    val dirty = if ((changed and 6) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
    val fullDirty = if ((changed and 0x30) == 0) dirty or (if (impl.i(content)) 32 else 16) else dirty
    // 0x13 and 18 check bit 0 and the lowest bit of both fields.
    if ((fullDirty and 0x13) == 18 && impl.C()) {
        impl.T()
    } else {
        val shape = Td.a_2.c(impl)
        impl.a0(-979571395)
        val cardColor1 = O1.c0(impl).k
        val accentColor = O1.c0(impl).c_3
        val cardColor2 = O1.c0(impl).k
        val cardColor3 = O1.c0(impl).k
        // P receives cardColor1, accentColor, cardColor3 and cardColor2 in that order; all but the
        // accent come from theme field k.
        val cardColors = P(cardColor1, accentColor, cardColor3, cardColor2)
        impl.q(false)
        // The modifier wraps from the inside out: S3.e1_2.d with 1.0f, w0_2.x with 12, R4.h_2.b
        // with the shape, A_2.d with color k and the shape, then A_2.e with 1, color o and the
        // shape. 196608 (0x30000) marks the content lambda at index 5 as 6, and 24 flags the two
        // nulls at indices 3 and 4 as defaulted.
        a6.e_2.e(
            A_2.e(
                A_2.d(
                    R4.h_2.b(w0_2.x(S3.e1_2.d(modifier, 1.0f), 0.0f, 12, 0.0f, 0.0f, 13), shape),
                    O1.c0(impl).k, shape,
                ),
                1, O1.c0(impl).o, shape,
            ),
            shape, cardColors, null, null, H4.k_2.c(-1023780794, v_2(content, 1), impl), impl, 196608, 24,
        )
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = u_2(modifier, content, changed, 1)
    }
}

/**
 * Converts rows to M.a_2 cells and passes them to M.h_2.e with the caption wrapped in M.b_2 and
 * the headers; the run path uses N4.p_2.x in place of the modifier argument.
 */
fun DataTable(
    caption: String,
    headers: List<*>,
    rows: ArrayList<M.p_2>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as Composer
    impl.c0(2147310818)
    var dirty = if ((changed and 6) == 0) (if (impl.g(caption)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(headers)) 32 else 16)
    }
    // The modifier field is forced to 6 (0xc00) unchecked.
    val fullDirty = (if ((changed and 0x180) == 0) dirty or (if (impl.g(rows)) 256 else 128) else dirty) or 0xc00
    val currentModifier: Modifier?
    if ((fullDirty and 0x493) == 1170 && impl.C()) {
        impl.T()
        currentModifier = modifier
    } else {
        val base = N4.p_2.x
        // The cells list is rebuilt from rows on every run of the body, with one M.a_2 per row
        // from its a, b and c fields and a null fourth value.
        val cells = rows.map { row -> M.a_2(row.a, row.b, row.c, null) }
        // fullDirty and 0x1c70 forwards the headers field (bits 4-6) and the modifier field (bits
        // 10-12) in place; the caption and rows fields are dropped because both reach M.h_2.e only
        // as new objects. 48 flags the 0.0f and null at indices 4 and 5 as defaulted.
        M.h_2.e(M.b_2(caption), headers, cells, base, 0.0f, null, impl, fullDirty and 0x1c70, 48)
        currentModifier = base
    }
    val scope = impl.s()
    if (scope != null) {
        // The same j1_2 type is used by SuggestionChip, with 16 there and 8 here as the last
        // argument.
        scope.d = j1_2(caption, headers, rows, currentModifier, changed, 8)
    }
}

/**
 * Hands content, wrapped by v_2(content, 4), to d1_2.a with a null first argument.
 */
fun ThemedContent(content: H4.j, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.c0(-494276838)
    val dirty = if ((changed and 6) == 0) (if (impl.i(content)) 4 else 2) or changed else changed
    // With a single field the test is (dirty and 3) == 2: bit 0 clear and the lowest bit of
    // content's field set.
    if ((dirty and 3) == 2 && impl.C()) {
        impl.T()
    } else {
        // 48 marks the wrapped content, the second argument, as 6, and defaults 1 flags the
        // leading null.
        d1_2.a(null, H4.k_2.c(-795196004, v_2(content, 4), impl), impl, 48, 1)
    }
    val scope = impl.s()
    if (scope != null) {
        // Oc.t_2 takes changed first and content last, unlike this function's parameter order.
        scope.d = Oc.t_2(changed, 1, content)
    }
}

/**
 * Builds a modifier chain around state: a draw block from Xh.q with alpha and colorFilter, size
 * and semantics blocks from Xh.m_2, and a layout step only when state.b() is non-null. The chain
 * goes to S3.w_2.a, and while state.j is true an effect built from the Context runs.
 */
fun ImageLayer(
    state: Xh.i_2,
    modifier: Modifier,
    alpha: Float,
    colorFilter: U4.x_2?,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as Composer
    impl.c0(-1774018898)
    var dirty = if ((changed and 6) == 0) (if (impl.g(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // The second field belongs to a constant null at that position, so impl.g(null) decides
        // its bits; modifier then sits at bits 7-9, alpha at 10-12 and colorFilter at 13-15.
        dirty = dirty or (if (impl.g(null)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.d(alpha)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.g(colorFilter)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && impl.C()) {
        impl.T()
    } else {
        impl.a0(-1960975799)
        val stateBits = dirty and 0xe
        // The draw block is rebuilt only when a field equals 4 (16384 for colorFilter, 2048 for
        // alpha, 4 for state) or on first use; the size and semantics blocks depend on state
        // alone.
        val drawInvalid = ((dirty and 0xe000) == 16384) or ((dirty and 0x1c00) == 2048) or (stateBits == 4)
        var drawBlock = impl.N()
        val empty = o_2.a
        if (drawInvalid || drawBlock == empty) {
            drawBlock = Xh.q(state, alpha, colorFilter)
            impl.l0(drawBlock)
        }
        impl.q(false)
        val drawn = R4.h_2.d(modifier, drawBlock as Function1<Any?, Unit>)
        impl.a0(655565057)
        var sizeBlock = impl.N()
        if (stateBits == 4 || sizeBlock == empty) {
            sizeBlock = Xh.m_2(state, 0)
            impl.l0(sizeBlock)
        }
        impl.q(false)
        // The draw block wraps modifier first, then t0_2.i adds the size block, l5.M_2.j with
        // Xh.r_2 is added only when state.b() returns a layout, and v5.r_2.b adds semantics last.
        var current = t0_2.i(drawn, sizeBlock as Function1<Any?, Unit>)
        val layout = state.b()
        if (layout != null) {
            current = l5.M_2.j(current, Xh.r_2(layout, 0))
        }
        // This group reuses key 655565057 from the one before; each opens and closes before the
        // next starts.
        impl.a0(655565057)
        var semantics = impl.N()
        if (stateBits == 4 || semantics == empty) {
            semantics = Xh.m_2(state, 1)
            impl.l0(semantics)
        }
        impl.q(false)
        S3.w_2.a(v5.r_2.b(current, false, semantics as Function1<Any?, Unit>), impl, 0)
        // state.j is read as a Boolean. While it is true, the effect Xh.o_2 is rebuilt whenever
        // impl.i(context) reports true and is passed to N_2.b with Unit as its first argument.
        if (state.j.getValue() as Boolean) {
            val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
            impl.a0(655565057)
            val contextChanged = impl.i(context)
            var effect = impl.N()
            if (contextChanged || effect == empty) {
                effect = Xh.o_2(context, 0)
                impl.l0(effect)
            }
            impl.q(false)
            N_2.b(Unit, effect as Function1<Any?, Any?>, impl)
        }
    }
    val scope = impl.s()
    if (scope != null) {
        // Xh.p_2 takes changed but no defaults, as this function has none.
        scope.d = Xh.p_2(state, modifier, alpha, colorFilter, changed)
    }
}

/**
 * Same shape as BorderedButton, but the default path also resolves modifier, colors from I_2.d, a
 * null elevation, a null border and I_2.b padding before calling Button with defaults 0. Enabled
 * is forced true and interaction null there, and because elevation defaults to null here rather
 * than to I_2.b, no elevation animation runs.
 */
fun TextButton(
    onClick: Function0<Unit>,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: H_2?,
    elevation: M_2?,
    border: I_2?,
    contentPadding: PaddingValues?,
    interactionSource: l?,
    content: Function3<Any?, Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as Composer
    impl.c0(-1061374109)
    var dirty = if ((changed and 6) == 0) (if (impl.i(onClick)) 4 else 2) or changed else changed
    val modifierDefault = 2 and defaults
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 32 else 16)
    }
    // enabled's field is marked 6 (0x180), and interactionSource gets 6 below (0x6000000), without
    // checks.
    var dirty2 = dirty or 0x180
    var currentShape = shape
    if ((changed and 0xc00) == 0) {
        dirty2 = dirty2 or (if ((defaults and 8) == 0 && impl.g(shape)) 2048 else 1024)
    }
    var currentColors = colors
    if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if ((defaults and 0x10) == 0 && impl.g(colors)) 16384 else 8192)
    }
    val elevationDefault = 0x20 and defaults
    var currentElevation = elevation
    if (elevationDefault != 0) {
        dirty2 = dirty2 or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty2 = dirty2 or (if (impl.g(elevation)) 131072 else 65536)
    }
    val borderDefault = defaults and 0x40
    var currentBorder = border
    if (borderDefault != 0) {
        dirty2 = dirty2 or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty2 = dirty2 or (if (impl.g(border)) 1048576 else 524288)
    }
    val paddingDefault = defaults and 0x80
    if (paddingDefault != 0) {
        dirty2 = dirty2 or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty2 = dirty2 or (if (impl.g(contentPadding)) 8388608 else 4194304)
    }
    var fullDirty = dirty2 or 0x6000000
    if ((changed and 0x30000000) == 0) {
        fullDirty = fullDirty or (if (impl.i(content)) 536870912 else 268435456)
    }
    var currentEnabled = true
    val currentPadding: PaddingValues?
    val currentInteraction: l?
    if (impl.Q(fullDirty and 1, (fullDirty and 0x12492493) != 306783378)) {
        impl.V()
        // The bit-0 path keeps enabled, padding and interaction as passed and clears the shape and
        // colors fields when their defaults bits are set.
        if ((changed and 1) != 0 && !impl.A()) {
            impl.T()
            if ((defaults and 8) != 0) {
                fullDirty = fullDirty and 0x1c00.inv()
            }
            if ((0x10 and defaults) != 0) {
                fullDirty = fullDirty and 0xe000.inv()
            }
            currentEnabled = enabled
            currentPadding = contentPadding
            currentInteraction = interactionSource
        } else {
            if (modifierDefault != 0) {
                currentModifier = N4.p_2.x
            }
            if ((defaults and 8) != 0) {
                currentShape = V3_2.b(j.b, impl)
                fullDirty = fullDirty and 0x1c00.inv()
            }
            if ((0x10 and defaults) != 0) {
                currentColors = app.ui6.I_2.d(impl.k(o0_2.a) as n0_2)
                fullDirty = fullDirty and 0xe000.inv()
            }
            if (elevationDefault != 0) {
                currentElevation = null
            }
            if (borderDefault != 0) {
                currentBorder = null
            }
            currentPadding = if (paddingDefault != 0) app.ui6.I_2.b else contentPadding
            currentInteraction = null
        }
        impl.r()
        // As in BorderedButton, fullDirty is forwarded field for field without bits 0 and 31.
        Button(
            onClick, currentModifier, currentEnabled, currentShape, currentColors, currentElevation, currentBorder,
            currentPadding, currentInteraction, content, impl, fullDirty and 0x7ffffffe, 0,
        )
    } else {
        impl.T()
        currentEnabled = enabled
        currentPadding = contentPadding
        currentInteraction = interactionSource
    }
    val scope = impl.s()
    if (scope != null) {
        // TextButton stores the shared N_2 type with 0 as the last argument.
        scope.d = app.ui6.N_2(
            onClick, currentModifier, currentEnabled, currentShape, currentColors, currentElevation, currentBorder,
            currentPadding, currentInteraction, content, changed, defaults, 0,
        )
    }
}

/**
 * Reads the selection offset for the start or end handle, builds observer, position and
 * pointer-handler holders from manager, and passes them with a line height from the text layout to
 * pi.l.m.
 */
fun SelectionHandle(isStartHandle: Boolean, direction: J5.j, manager: H0_2, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.c0(-1344558920)
    var dirty = if ((changed and 6) == 0) (if (impl.h(isStartHandle)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // direction is compared through its ordinal with impl.e, so only its enum position
        // matters.
        dirty = dirty or (if (impl.e(direction.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(manager)) 256 else 128)
    }
    // 0x93 and 146 check bit 0 and the lowest bit of the three fields.
    if (impl.Q(dirty and 1, (dirty and 0x93) != 146)) {
        val startBits = dirty and 0xe
        // Both holders are rebuilt when the isStartHandle field is 4. The observer is also rebuilt
        // when impl.g(manager) returns true and the position when impl.i(manager) does, and the
        // non-short-circuit or runs both checks on every pass.
        val observerInvalid = (startBits == 4) or impl.g(manager)
        var observerHolder = impl.N()
        val empty = o_2.a
        if (observerInvalid || observerHolder == empty) {
            observerHolder = k0_2(manager, isStartHandle)
            impl.l0(observerHolder)
        }
        val observer = observerHolder as J0_2
        val positionInvalid = impl.i(manager) or (startBits == 4)
        var positionHolder = impl.N()
        if (positionInvalid || positionHolder == empty) {
            positionHolder = I0_2(manager, isStartHandle)
            impl.l0(positionHolder)
        }
        val position = positionHolder as q4.p_2
        val collapsed = y5.Z_2.h(manager.o().b)
        val textValue = manager.o()
        // The selection range packs start in the high and end in the low 32 bits.
        val offset = (if (isStartHandle) textValue.b shr 32 else textValue.b and 0xffffffffL).toInt()
        val layoutState = manager.d
        val layoutResult = layoutState?.d()
        // With no layout state or no result, lineHeight is 0.
        val lineHeight = if (layoutResult != null) f0.q.H(layoutResult.a, offset) else 0.0f
        val base = N4.p_2.x
        val observerChanged = impl.i(observer)
        var pointerHandler = impl.N()
        // The pointer handler is rebuilt whenever impl.i(observer) reports true, so it wraps the
        // observer currently in use.
        if (observerChanged || pointerHandler == empty) {
            pointerHandler = q4.L_2(observer, 1)
            impl.l0(pointerHandler)
        }
        // (dirty shl 3) and 0x3f0 moves isStartHandle from bits 1-3 to 4-6 and direction from bits
        // 4-6 to 7-9, pi.l.m's second and third positions; 16 flags the 0L at index 4 as
        // defaulted.
        pi.l.m(
            position, isStartHandle, direction, collapsed, 0L, lineHeight,
            h5.I_2.b(base, observer, pointerHandler as PointerInputEventHandler), impl, (dirty shl 3) and 0x3f0, 16,
        )
    } else {
        impl.T()
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = A.n_2(isStartHandle, direction, manager, changed, 10)
    }
}

fun createDomException(
    type: r6.a_2,
    message: String?,
    existing: GetPublicKeyCredentialDomException?,
): Exception {
    // Builds a new exception from type and message alone; existing is ignored, so passing one does
    // not change the result.
    return GetPublicKeyCredentialDomException(type, message)
}

fun logTask(task: ji.a_2, queue: ji.c_2, message: String) {
    val logger = ji.d_2.i
    // Logs at FINE the queue's b, the message left-justified to 22 columns, and task.a; "started"
    // gains 15 trailing spaces, and longer messages are not cut. The string is built before
    // Logger.fine checks the level.
    logger.fine(queue.b + " " + String.format("%-22s", message) + ": " + task.a)
}

fun addEntry(builder: U6.j, entry: N6.h_2) {
    // Appends entry to builder.c; addEntryIfPresent below does the same but skips a null entry.
    builder.c.add(entry)
}

fun addEntryIfPresent(builder: U6.j, entry: N6.i_2?) {
    if (entry != null) {
        builder.c.add(entry)
    }
}

/**
 * Runs action only for a success, suspending until it finishes, discards its return value and
 * returns the same receiver so calls can chain. A failure passes through without calling action,
 * and an exception thrown by action propagates.
 */
suspend fun <T> Be.c_2<T>.onSuccess(action: suspend (T) -> Any?): Be.c_2<T> {
    if (this is Be.b_2) {
        action(a)
    }
    return this
}

fun clearClipboard(manager: ClipboardManager) {
    // ClipboardManager.clearPrimaryClip requires API 28.
    manager.clearPrimaryClip()
}

fun combineStates(f1: StateFlow, f2: StateFlow): v0_2 {
    // Passes both flows and a c3.h_2 built from 3, 2 and null to v0_2.
    val transform = c3.h_2(3, 2, null)
    return v0_2(f1, f2, transform)
}

/**
 * Returns the position of the first item in source.a for which mh.i_2.C0(item, query, true) is
 * true, or -1 when none is. Each item must be a String, or the cast throws ClassCastException.
 */
fun indexOfMatch(source: N.a_2, query: String): Int {
    var index = 0
    for (item in source.a as List<*>) {
        if (mh.i_2.C0(item as String, query, true)) {
            return index
        }
        index++
    }
    return -1
}

fun getOrEmpty(index: Int, list: List<*>): String {
    // A null from ig.g_2.S0 becomes "", so callers always get a String.
    val value = ig.g_2.S0(index, list) as String?
    return value ?: ""
}

fun copyToClipboard(label: String, text: String, clipboard: o5.k0_2, coroutineScope: CoroutineScope) {
    // Hands a Qe.a_2 block built from clipboard, label and text to wh.K_2.p on coroutineScope.
    wh.K_2.p(coroutineScope, null, null, Qe.a_2(clipboard, label, text, null), 3)
}

// Escapes bytes the way text-format output expects: C escapes, printable ASCII as is, the rest as octal.
fun escapeByteString(bytes: androidx.datastore.preferences.protobuf.g_2): String {
    // Same steps as escapeBytes, with size() in place of i().
    val builder = StringBuilder(bytes.size())
    var index = 0
    while (index < bytes.size()) {
        val value = bytes.a(index).toInt()
        when (value) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                if (value >= 32 && value <= 126) {
                    builder.append(value.toChar())
                } else {
                    builder.append('\\')
                    // For byte 27, (27 ushr 6) and 3 = 0, (27 ushr 3) and 7 = 3, and 27 and 7 = 3,
                    // so the output is "\033".
                    builder.append((((value ushr 6) and 3) + 48).toChar())
                    builder.append((((value ushr 3) and 7) + 48).toChar())
                    builder.append(((value and 7) + 48).toChar())
                }
            }
        }
        index++
    }
    return builder.toString()
}
