/*
 * Acts as a two-argument composable lambda (Composer and changed bits) with three branches chosen
 * by classId. Branch 0 emits a column node holding a box, built from stateArg, that runs the
 * content lambda, followed by a text button that calls onDismiss. Branch 1 wraps a fresh branch-0
 * instance in a surface styled from a composition local and the stored colors. Branch 2 forwards
 * its stored lambdas to Ta.c_2.a. The three constructors reuse the same generic fields with
 * different meanings, so each branch casts them back to the types its constructor stored.
 */
package app.survey.compose

import K3.A0_2
import K3.A_2
import K3.d1_2
import K3.h0_2

import K8.g_2


import Q3.l

import S3.B0_2
import S3.F_2
import S3.l0_2
import S3.w0_2
import S3.w_2

import Uc.j

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.barchart.ContentLambda2

import n5.h_2

import textlambdas.TextLambda

import app.ui6.I_2
import app.ui6.R4_2
import app.ui6.U3_2
import app.ui6.V3_2

import z4.k_2
import z4.o_2
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.q
import z4.d
import z4.f
import z4.N
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.k

/** Composable screen parts merged into one class; [classId] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class ScreenContent private constructor(
    @JvmField val classId: Int,
    @JvmField val stateArg: Any?,
    @JvmField val styleArg: Any?,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val content: Function<*>,
    @JvmField val itemArg: Any?,
    @JvmField val paddingArg: Any?,
    @JvmField val textArg: Any?,
) : Function2<Any?, Any?, Any?> {

    constructor(
        scrollState: d1_2,
        colors: Vc.b_2,
        onDismiss: Function0<Unit>,
        content: Function4<*, *, *, *, *>,
        library: j,
        padding: Vc.d_2,
        text: String,
    ) : this(0, scrollState, colors, onDismiss, content, library, padding, text)

    /**
     * Takes the same arguments as the first constructor in swapped order so the overloads differ;
     * it stores them in the same fields but selects branch 1.
     */
    constructor(
        colors: Vc.b_2,
        scrollState: d1_2,
        onDismiss: Function0<Unit>,
        content: Function4<*, *, *, *, *>,
        library: j,
        padding: Vc.d_2,
        text: String,
    ) : this(1, scrollState, colors, onDismiss, content, library, padding, text)

    /**
     * In branch 2 the fields mean different things: stateArg holds the button, styleArg the
     * modifier, itemArg the second lambda, paddingArg the title and textArg the text.
     */
    constructor(
        onDismiss: Function0<Unit>,
        button: H4.j,
        modifier: Modifier,
        content: Function2<Composer, Int, Unit>,
        second: Function2<Composer, Int, Unit>,
        title: Function2<Composer, Int, Unit>,
        text: Function2<Composer, Int, Unit>,
    ) : this(2, button, modifier, onDismiss, content, second, title, text)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Base modifier, used by branches 0 and 1 only.
        val modifier = N4.p_2.x
        return when (classId) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits equal 2 and composer.C() holds, composer.T() runs and
                // nothing is drawn.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    val columnPolicy = F_2.a(S3.p_2.c, N4.c_2.m, composer, 0)
                    val columnHash = k_2.j(composer)
                    val impl = composer as Composer
                    val columnLocals = impl.m()
                    val columnModifier = g_2.C(modifier, composer)
                    val constructor = h_2.b
                    // Opens a node: if impl.S is true a new node is created through the
                    // constructor, otherwise o0() is called, and the policy, locals and modifier
                    // setters are then applied.
                    impl.e0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.o0()
                    }
                    val setPolicy = h_2.f
                    k_2.v(columnPolicy, setPolicy, composer)
                    val setLocals = h_2.e
                    k_2.v(columnLocals, setLocals, composer)
                    val setHash = h_2.g
                    // The hash setter runs only when impl.S is true or the stored value differs
                    // from columnHash, so an unchanged hash is not written again.
                    if (impl.S || impl.N() != columnHash) {
                        pc.a_2.t(columnHash, impl, columnHash, setHash)
                    }
                    val setModifier = h_2.d
                    k_2.v(columnModifier, setModifier, composer)
                    // Remembered group keyed 1849434622: the stored slot is reused unless it
                    // equals o_2.a, in which case pc.a_2.f creates the interaction source;
                    // q(false) closes the group.
                    impl.a0(1849434622)
                    val remembered = impl.N()
                    val interactionSource = (if (remembered == o_2.a) pc.a_2.f(impl) else remembered) as l
                    impl.q(false)
                    val clickableModifier = h0_2.f(
                        A0_2.a(modifier, interactionSource, impl.k(A0_2.a) as K3.y0),
                        false,
                        interactionSource,
                        1
                    )
                    if (!(1.0f > 0.0)) {
                        T3.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The box modifier is the clickable modifier plus B0_2 built from weight 1.0f,
                    // passed through A_2.o with stateArg.
                    val boxModifier = A_2.o(
                        clickableModifier.x0(B0_2(kotlin.ranges.a_2.W(1.0f, Float.MAX_VALUE), false)),
                        stateArg as d1_2,
                        false,
                        14
                    )
                    val boxPolicy = w_2.d(N4.c_2.a, false)
                    val boxHash = k_2.j(composer)
                    val boxLocals = impl.m()
                    val boxContentModifier = g_2.C(boxModifier, composer)
                    impl.e0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.o0()
                    }
                    k_2.v(boxPolicy, setPolicy, composer)
                    k_2.v(boxLocals, setLocals, composer)
                    if (impl.S || impl.N() != boxHash) {
                        pc.a_2.t(boxHash, impl, boxHash, setHash)
                    }
                    k_2.v(boxContentModifier, setModifier, composer)
                    val paddedModifier = w0_2.t(modifier, (paddingArg as Vc.d_2).g)
                    (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(itemArg as j, paddedModifier, composer, 0)
                    // Closes the box node before the button is emitted, so the button follows the
                    // box inside the column; the second q(true) below closes the column.
                    impl.q(true)
                    val alignment = N4.c_2.o
                    val buttonModifier = w0_2.u(8.0f, 4.0f, l0_2(alignment))
                    // Button colors take their second value from the stored colors' f.
                    val buttonColors = I_2.f(0L, (styleArg as Vc.b_2).f, composer, 13)
                    // The label wraps TextLambda(textArg, 7) in a composable lambda keyed
                    // 2117396242.
                    val label = H4.k_2.c(2117396242, TextLambda(textArg as String, 7), composer)
                    Wi.h_2.n(onDismiss, buttonModifier, false, null, buttonColors, null, null, null, null, label, composer, 805306368, 492)
                    impl.q(true)
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    val local = V3_2.a
                    val shape = ((composer as Composer).k(local) as U3_2).c
                    val colors = styleArg as Vc.b_2
                    val containerColor = colors.a
                    val surfaceModifier = w0_2.t(modifier, 8.0f)
                    val body = H4.k_2.c(
                        -1760831841,
                        ScreenContent(
                            stateArg as d1_2,
                            styleArg,
                            onDismiss,
                            content as Function4<*, *, *, *, *>,
                            itemArg as j,
                            paddingArg as Vc.d_2,
                            textArg as String
                        ),
                        composer
                    )
                    // The surface is padded by 8, filled with colors.a, and given colors.b
                    // together with the shape read from V3_2.a.
                    R4_2.a(surfaceModifier, shape, containerColor, colors.b, 0.0f, 0.0f, null, body, composer, 12582918, 112)
                }
                Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    // Only the title and text are wrapped with ContentLambda2 (variants 8 and 9);
                    // the content and second lambdas are passed to Ta.c_2.a unwrapped.
                    val title = H4.k_2.c(174790452, ContentLambda2(8, paddingArg as Function2<Composer, Int, Unit>), composer)
                    val text = H4.k_2.c(1218578421, ContentLambda2(9, textArg as Function2<Composer, Int, Unit>), composer)
                    val button = stateArg as H4.j
                    Ta.c_2.a(
                        onDismiss,
                        button,
                        styleArg as Modifier,
                        content as Function2<Composer, Int, Unit>,
                        itemArg as Function2<Composer, Int, Unit>,
                        title,
                        text,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0.0f,
                        null,
                        composer,
                        1769472,
                        0,
                        16256
                    )
                }
                Unit
            }
        }
    }
}
