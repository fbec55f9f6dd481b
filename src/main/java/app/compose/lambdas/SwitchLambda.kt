/*
 * Provides two Compose content lambdas selected by kind, both built from a text, a click action
 * and a Boolean MutableState. Kind 0 draws the optional text in upper case, then passes a B0_2
 * value built from 1.0 to w0_2.d. It then calls H3.o_2.b with the state's current value, and that
 * call's content is MultiCaseLambda kind 0 built from the same action and state. Kind 1 emits a
 * row layout node holding the text with a B0_2 modifier and an O1.j element, whose handler is a
 * FeedbackEvent reused across calls. Both kinds skip drawing when the change bits and C() allow
 * it.
 */
package app.compose.lambdas

import K8.g_2
import S3.B0_2
import S3.X0
import S3.w0_2
import T3.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.measurement.O1
import java.util.Locale
import app.ui6.v5_2
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.c0
import z4.s
import z4.q
import z4.g
import z4.d
import z4.i
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.A

@Suppress("UNCHECKED_CAST")
class SwitchLambda private constructor(
    val kind: Int,
    val text: String?,
    val action: Function0<Unit>,
    val state: MutableState<Boolean>
) : Function2<Any?, Any?, Any?> {
    /**
     * The two public constructors take the same three parameter types in different orders. Text,
     * state, action selects kind 0, while text, action, state selects kind 1, so swapping
     * arguments at a call site switches which layout is drawn.
     */
    constructor(text: String?, state: MutableState<Boolean>, action: Function0<Unit>) : this(
        0,
        text,
        action,
        state
    )
    constructor(buttonText: String, onClick: Function0<Unit>, isLoading: MutableState<Boolean>) : this(
        1,
        buttonText,
        onClick,
        isLoading
    )

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val nestedParent = p1 as Composer
                // The skip test reads only bits 0 and 1 of p2. p2 = 2 skips when C() allows it,
                // while p2 = 0, 1 or 3 always draws.
                if (((p2 as Int) and 3) == 2 && (nestedParent as Composer).C()) {
                    (nestedParent as Composer).T()
                } else {
                    val composerImpl = nestedParent as Composer
                    composerImpl.a0(-313671286)
                    if (text != null) {
                        // Locale.ROOT makes the upper-casing independent of the device locale.
                        // Null text draws no label, but the rest of the content still appears.
                        val transformed = text.uppercase(Locale.ROOT)
                        v5_2.d(
                            transformed,
                            null,
                            O1.c0(composerImpl).d,
                            null,
                            D9.f_2.A(12),
                            null,
                            null,
                            O1.o0(composerImpl).b,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composerImpl,
                            24576,
                            0,
                            261994
                        )
                    }
                    composerImpl.q(false)

                    if (!(1.0F > 0.0)) {
                        a_2.a("invalid weight; must be greater than zero")
                    }
                    w0_2.d(B0_2(1.0F.coerceAtMost(Float.MAX_VALUE), true), composerImpl)

                    // state.value is read during this call, so H3.o_2.b receives the flag as it
                    // stands now. The content passed alongside it is MultiCaseLambda kind 0
                    // wrapped by H4.k_2.c, sharing this instance's action and state.
                    val typedLast = state.value
                    H3.o_2.b(
                        typedLast,
                        null,
                        null,
                        null,
                        null,
                        null,
                        H4.k_2.c(-903933388, MultiCaseLambda(0, action, state), composerImpl),
                        composerImpl,
                        1572864,
                        62
                    )
                }
                return Unit
            }

            else -> {
                val familyApostle = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (familyApostle as Composer).C()) {
                    (familyApostle as Composer).T()
                } else {
                    val mod1 = w0_2.v(N4.p_2.x, 0.0F, 8, 1)
                    val measurePolicy = X0.a(S3.p_2.a, N4.c_2.j, familyApostle, 0)
                    val composerImpl = familyApostle as Composer
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val ok = g_2.C(mod1, familyApostle)
                    val factory = n5.h_2.b
                    // Emit the row layout node, reusing it when not inserting.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    // measurePolicy, locals, keyHash and the modifier result ok are each passed to
                    // z4.k_2 with their own n5.h_2 member. These calls come after the node is
                    // emitted above and before the text and click element are added below.
                    z4.k_2.v(measurePolicy, n5.h_2.f, familyApostle)
                    z4.k_2.v(locals, n5.h_2.e, familyApostle)
                    z4.k_2.l(familyApostle, keyHash, n5.h_2.g)
                    z4.k_2.s(familyApostle, n5.h_2.h)
                    z4.k_2.v(ok, n5.h_2.d, familyApostle)
                    O1.p(familyApostle, 0)
                    if (!(1.0F > 0.0)) {
                        a_2.a("invalid weight; must be greater than zero")
                    }
                    // The text is given the B0_2 value built from 1.0. The element after it
                    // receives the FeedbackEvent built below as its handler.
                    O1.i(text, B0_2(1.0F.coerceAtMost(Float.MAX_VALUE), true), familyApostle, 0)
                    composerImpl.a0(-1633490746)
                    // A new FeedbackEvent with tag 4 is built only when g reports that action
                    // changed or N returns z4.o_2.a; otherwise the earlier instance is passed on
                    // to O1.j.
                    val changedAction = composerImpl.g(action)
                    var cached = composerImpl.N()
                    if (changedAction || cached === z4.o_2.a) {
                        cached = FeedbackEvent(action, state, 4)
                        composerImpl.l0(cached)
                    }
                    val onClick = cached as Function0<Unit>
                    composerImpl.q(false)
                    O1.j(onClick, familyApostle, 0)
                    composerImpl.q(true)
                }
                return Unit
            }
        }
    }
}
