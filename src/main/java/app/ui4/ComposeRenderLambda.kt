/*
 * One Compose content lambda serves several layouts: kind picks the branch of invoke, and the five
 * slots hold different captured values for each kind. invoke takes the Composer and an Int of
 * changed flags. Kinds 0 and 3 emit layout nodes directly. Kind 1 keeps an effect in the
 * composition and rebuilds it only when its inputs change. Kind 2 passes a visibility flag and
 * enter and exit values to O1.d. Any other kind passes state-derived values and cached callbacks
 * to n1_2.k. The two typed constructors fix kinds 3 and 0 and fill the slots that those branches
 * read back.
 */
package app.ui4

import H3.i0_2
import H4.j
import L4.w_2
import S3.F_2
import S3.X0
import S4.z_2
import U0.S0_2
import U0.x_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.play_billing.t0_2
import of.q
import app.ui6.F0_2
import app.ui6.G0_2
import app.ui6.M0_2
import app.ui6.n1_2
import app.ui6.o1_2
import app.ui6.p1_2
import app.ui6.v5_2
import app.ui7.Q_2
import app.ui7.U_2
import z4.C
import z4.T
import z4.S
import z4.a0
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

class ComposeRenderLambda : Function2<Any?, Any?, Any?> {
    /**
     * The typed constructors set this to 3 or 0; the primary constructor accepts any value, and
     * values outside 0 to 3 use the else branch.
     */
    val kind: Int

    // Captured values; their meaning depends on kind
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        // Arguments are stored in slot order, so callers must pass the types that the chosen
        // kind's branch casts each slot to.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        startContent: Function2<*, *, *>?,
        endContent: j?,
        extraContent: Function2<*, *, *>?,
        colors: F0_2,
        style: TextStyle,
    ) {
        // Slots are filled out of parameter order: style goes to second, colors to fourth and
        // endContent to fifth, which are the slots the kind 3 branch reads.
        kind = 3
        first = startContent
        fifth = endContent
        third = extraContent
        fourth = colors
        second = style
    }

    constructor(
        body: Function2<*, *, *>?,
        titleStyle: TextStyle,
        titleOptions: FontWeight,
        title: j,
        bodyStyle: TextStyle,
    ) {
        // For kind 0, body goes in first, the title style in second, the body style in third, the
        // FontWeight in fourth and the title in fifth.
        kind = 0
        first = body
        second = titleStyle
        fourth = titleOptions
        fifth = title
        third = bodyStyle
    }

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException. Any kind other than
     * 0 to 3 takes the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // invoke skips to T() only when the low two bits of the flags equal 2 and C() is
                // true. For example, flags 6 (binary 110) give 2 and may skip, while flags 7 give
                // 3 and always compose.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    val modifier = N4.p_2.x
                    val measurePolicy = F_2.a(S3.p_2.c, N4.c_2.m, composer, 0)
                    val composerImpl = composer as Composer
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = K8.g_2.C(modifier, composer)
                    val nodeFactory = n5.h_2.b
                    // e0 opens the node, and S then chooses between creating it from nodeFactory
                    // with l and calling o0. The four setters below must run after this and before
                    // any child content.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    // Each setter pairs a value with an n5.h_2 field: f with the measure policy, e
                    // with the local map, g with the key hash and d with the modifier. Kind 3 uses
                    // the same pairing through named locals.
                    z4.k_2.v(measurePolicy, n5.h_2.f, composer)
                    z4.k_2.v(localMap, n5.h_2.e, composer)
                    z4.k_2.l(composer, compositeKeyHash, n5.h_2.g)
                    z4.k_2.s(composer, n5.h_2.h)
                    z4.k_2.v(materialized, n5.h_2.d, composer)
                    val title = fifth as j
                    val titleStyle = second as TextStyle
                    val titleOptions = fourth as FontWeight
                    // The title block is always emitted, built from the title style, FontWeight
                    // and title captured in slots two, four and five.
                    SummaryContent(H4.k_2.c(-308769788, Oc.b_2(titleStyle, titleOptions, title, 4), composer), composer, 6)
                    // This fixed-key group is opened whether or not body is null, so the group
                    // structure stays the same on both paths. q(false) closes it, and q(true) then
                    // closes the node opened above.
                    composerImpl.a0(1025594557)
                    val body = first as Function2<*, *, *>?
                    if (body != null) {
                        o9.o_2.s(composer, 0)
                        val bodyStyle = third as TextStyle
                        SummarySupportingContent(H4.k_2.c(-774526313, D1.l(9, bodyStyle, body), composer), composer, 6)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    val composerImpl = composer as Composer
                    val entry = first as l7.i_2
                    // Kotlin's Boolean or does not short-circuit, so i(host) still runs when the
                    // entry has already changed.
                    val entryChanged = composerImpl.i(entry)
                    val host = second as m7.o_2
                    val changed = entryChanged or composerImpl.i(host)
                    var effect = composerImpl.N()
                    // The stored value from N() is reused unless an input changed or the slot
                    // still holds z4.o_2.a. A rebuilt effect is stored with l0 so later
                    // recompositions can reuse it.
                    if (changed || effect === z4.o_2.a) {
                        val effectOwner = fourth as w_2
                        effect = A1.d_2(effectOwner, entry, host, 23)
                        composerImpl.l0(effect)
                    }
                    z4.N_2.b(entry, effect as Function1<*, *>, composerImpl)
                    val contentSource = fifth as m7.n_2
                    val content = H4.k_2.c(-497631156, D1.l(12, contentSource, entry), composerImpl)
                    t0_2.k(entry, third as K4.d_2, content, composerImpl, 384)
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    val uiState = second as MutableState
                    val current = (uiState.value as S0_2).p
                    val selection = (first as Od.v_2).c()
                    // Visibility needs a non-null current value and either no selection or
                    // Z(selection) true. A null current hides the content whatever the selection
                    // is.
                    val visible = (selection == null || o9.o_2.Z(selection)) && current != null
                    val enter = i0_2.f(null, 0.0f, 3)
                    val exit = i0_2.g(I3.f_2.h(100, 0, null, 6), 2)
                    val options = fourth as q
                    val handler = fifth as x_2
                    val component = third as Q0.o_2
                    O1.d(visible, null, enter, exit, null,
                        H4.k_2.c(-2133977692, D1.p_2(current, component, options, handler, uiState), composer), composer,
                        200064, 18)
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                // shouldCompose is false exactly when the low two bits of the flags are 2. Q
                // decides from it and bit 0 whether to emit; if not, the else branch calls T().
                val shouldCompose = (changedFlags and 3) != 2
                val composerImpl = composer as Composer
                if (composerImpl.Q(changedFlags and 1, shouldCompose)) {
                    val modifier = N4.p_2.x
                    val fillWidth = S3.e1_2.d(modifier, 1.0f)
                    val columnPolicy = F_2.a(S3.p_2.c, N4.c_2.m, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = K8.g_2.C(fillWidth, composerImpl)
                    val nodeFactory = n5.h_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = n5.h_2.f
                    z4.k_2.v(columnPolicy, setMeasurePolicy, composerImpl)
                    val setLocalMap = n5.h_2.e
                    z4.k_2.v(localMap, setLocalMap, composerImpl)
                    val setCompositeKeyHash = n5.h_2.g
                    // The key hash is written only for a new node or when the stored value from
                    // N() differs from it, so an unchanged hash is not written again.
                    if (composerImpl.S || composerImpl.N() != compositeKeyHash) {
                        pc.a_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = n5.h_2.d
                    z4.k_2.v(materialized, setModifier, composerImpl)
                    val startContent = first as Function2<*, *, *>?
                    val endContent = fifth as j?
                    val arrangement: S3.l = if (startContent != null && endContent != null) {
                        S3.p_2.g
                    } else if (startContent != null) {
                        S3.p_2.a
                    } else {
                        S3.p_2.b
                    }
                    val rowModifier = S3.e1_2.d(modifier, 1.0f)
                    val rowPolicy = X0.a(arrangement, N4.c_2.k, composerImpl, 48)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocalMap = composerImpl.m()
                    val rowMaterialized = K8.g_2.C(rowModifier, composerImpl)
                    // The row node sits inside the column node and reuses nodeFactory and the same
                    // four setters. It is closed by q(true) before the column's trailing content.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    z4.k_2.v(rowPolicy, setMeasurePolicy, composerImpl)
                    z4.k_2.v(rowLocalMap, setLocalMap, composerImpl)
                    if (composerImpl.S || composerImpl.N() != rowKeyHash) {
                        pc.a_2.t(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                    }
                    z4.k_2.v(rowMaterialized, setModifier, composerImpl)
                    // Each branch opens a group with its own key and closes it with q(false), so
                    // both paths leave the same nesting.
                    if (startContent != null) {
                        composerImpl.a0(-516028300)
                        val styledContent = H4.k_2.c(-738208900, Oc.n_2(17, startContent), composerImpl)
                        v5_2.a(second as TextStyle, styledContent, composerImpl, 48)
                        composerImpl.q(false)
                    } else {
                        composerImpl.a0(-515838022)
                        composerImpl.q(false)
                    }
                    // The end group is opened on both paths and closed by the q(false) after this
                    // if, so it is empty when endContent is null.
                    if (endContent == null) {
                        composerImpl.a0(-515799087)
                    } else {
                        composerImpl.a0(260455984)
                        endContent.invoke(composerImpl, 0)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                    // third is checked only for null here. t0_2.e runs with the colors' x value
                    // when any of the three contents is present; when none is present, only an
                    // empty group is emitted.
                    if (third as Function2<*, *, *>? == null && startContent == null && endContent == null) {
                        composerImpl.a0(-250277930)
                        composerImpl.q(false)
                    } else {
                        composerImpl.a0(-250360576)
                        t0_2.e(0.0f, 0, 3, (fourth as F0_2).x, null, composerImpl)
                        composerImpl.q(false)
                    }
                    // This closes the column node opened at the start of the branch.
                    composerImpl.q(true)
                } else {
                    composerImpl.T()
                }
            }
            else -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val shouldCompose = (changedFlags and 3) != 2
                val composerImpl = composer as Composer
                if (composerImpl.Q(changedFlags and 1, shouldCompose)) {
                    val state = first as o1_2
                    // The same first slot must hold an object that is both an o1_2 and a p1_2, or
                    // one of the two casts throws.
                    val stateImpl = state as p1_2
                    val selection = stateImpl.b()
                    val displayed = (stateImpl.e.value as U_2).e
                    val mode = stateImpl.a()
                    // Both callbacks are cached separately with the same g(state) check and
                    // rebuilt through X0 with 1 or 2, so a new state object replaces both.
                    val selectionChanged = composerImpl.g(state)
                    var onSelectionChange = composerImpl.N()
                    val empty = z4.o_2.a
                    if (selectionChanged || onSelectionChange === empty) {
                        onSelectionChange = app.ui6.X0(state, 1)
                        composerImpl.l0(onSelectionChange)
                    }
                    val selectionCallback = onSelectionChange as Function1<*, *>
                    val displayedChanged = composerImpl.g(state)
                    var onDisplayedChange = composerImpl.N()
                    if (displayedChanged || onDisplayedChange === empty) {
                        onDisplayedChange = app.ui6.X0(state, 2)
                        composerImpl.l0(onDisplayedChange)
                    }
                    val displayedCallback = onDisplayedChange as Function1<*, *>
                    val range = stateImpl.d.value as G0_2
                    val colors = fourth as F0_2
                    val options = fifth as z_2
                    n1_2.k(selection, displayed, mode, selectionCallback, displayedCallback,
                        second as Q_2, stateImpl.a, third as M0_2, range,
                        colors, options, composerImpl, 0, 0)
                } else {
                    composerImpl.T()
                }
            }
        }
        // Every branch ends here, so invoke always returns Unit.
        return Unit
    }
}
