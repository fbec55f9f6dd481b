/*
 * Holds several composable bodies in one Function2<Composer, Int, Unit>. switchId picks the body
 * each time invoke runs, and the four untyped captured values are cast to whatever that body
 * needs. Bodies 0 to 4 show an item's title as an editable field or as plain text, build a top
 * bar, fill a remembered slot, lay out a loaded list, or build a row with optional leading and
 * trailing slots around weighted content. Any other switchId builds a box whose drawing reads a
 * MutableState through a getter reference. A captured value of the wrong type throws
 * ClassCastException only when its own branch runs.
 */
package app.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import history.ConversationHistoryItem
import app.history.edit.TitleFieldComposables
import conversation.HistoryComposables
import app.list.ListScrollDefaults
import app.list.ListUiState
import app.list.LoadedListUiState
import app.list.ui.ListComponent
import app.list.ui.ListComposables
import app.row.RowSlots
import app.scrolling.ScrollController
import app.scrolling.ScrollModifiers
import app.slots.SlotComposables
import app.slots.SlotSpec
import app.topbar.TopBarComposables
import app.topbar.title.TitleSource
import kotlin.reflect.KFunction
import app.ui6.o5_2
import app.ui6.p3
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.s
import z4.q
import z4.g
import z4.d
import z4.f
import z4.N
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.k
import z4.Q

@Suppress("UNCHECKED_CAST")
internal class ComposableBlock(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val switchId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Read once before the switch. alignment feeds the boxes in branch 4 and in the default
        // branch, and emptyModifier is the base modifier in branches 0, 3 and the default branch.
        val alignment = N4.c_2.a
        val emptyModifier = N4.p_2.x
        // switchId is fixed at construction, so one instance always runs the same body. Any value
        // outside 0 to 4 falls to the default branch.
        when (switchId) {
            0 -> {
                // Skip test shared by branches 0 to 4. When the low two bits of changed equal 2
                // (changed = 2 or 6) and C() returns true, only T() runs and nothing is emitted.
                // With changed = 0 or 3, the content is always built.
                if ((changed and 3) == 2 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    // captured1 must be an ItemWrapper and captured2 a ConversationHistoryItem.
                    // isEditing alone decides which of the two layouts is built.
                    val isEditing = (captured1 as ItemWrapper).isEditing
                    val item = captured2 as ConversationHistoryItem
                    if (isEditing) {
                        val composerImpl = composer as Composer
                        // Each path opens with its own a0 literal and closes with q(false), so
                        // both paths stay balanced whichever one runs.
                        composerImpl.a0(-1294183027)
                        val title = item.title
                        val modifier = S3.e1_2.d(emptyModifier, 1.0f)
                        // captured3 and captured4 are forwarded only as Function1 and Function0,
                        // so their argument types are not checked here. 3072 is passed as the
                        // changed mask.
                        TitleFieldComposables.editableTitle(
                            title,
                            captured3 as Function1<*, *>,
                            captured4 as Function0<*>,
                            modifier,
                            composerImpl,
                            3072
                        )
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as Composer
                        composerImpl.a0(-1293933942)
                        // Uses the same full-width modifier as the editable path, so both paths
                        // occupy the same width.
                        HistoryComposables.titleText(item.title, S3.e1_2.d(emptyModifier, 1.0f), composerImpl, 48)
                        composerImpl.q(false)
                    }
                }
            }
            1 -> {
                if ((changed and 3) == 2 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    // captured1 must be a TitleSource and captured2..captured4 the KFunction,
                    // S4.n_2 and MutableState passed on to A.t_2.
                    TopBarComposables.topBar(
                        H4.k_2.c(1921099845, H0.m_2(captured1 as TitleSource, 6), composer),
                        null,
                        O0.c_2.a,
                        null,
                        H4.k_2.c(
                            1898135321,
                            A.t_2(captured2 as KFunction<*>, captured3 as S4.n_2, captured4 as MutableState, 8),
                            composer
                        ),
                        0L,
                        0L,
                        0L,
                        false,
                        false,
                        null,
                        composer,
                        24966,
                        0,
                        4074
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    // captured1 must be a SlotSpec. The slot is invoked with captured2, which must
                    // be a TextStyle, and with content wrapped by H4.k_2.c from captured3 (a
                    // Modifier) and captured4 (a three-argument function).
                    val slot = SlotComposables.rememberSlot(captured1 as SlotSpec, composer)
                    val content = H4.k_2.c(
                        545809484,
                        Oc.f0_2(captured3 as Modifier, captured4 as Function3<*, *, *>, 0),
                        composer
                    )
                    slot.invoke(captured2 as TextStyle, content, composer, 48)
                }
            }
            3 -> {
                if ((changed and 3) == 2 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    // The double cast means captured2 must be a LoadedListUiState specifically;
                    // any other ListUiState throws here instead of being shown.
                    val listContent = ((captured2 as ListUiState) as LoadedListUiState).content
                    // Built inside out: first g5.f_2.b with ListScrollDefaults.connection, then
                    // ScrollModifiers.withScroll with captured4 as the ScrollController, then
                    // S3.e1_2.c with 1.0f.
                    val modifier = S3.e1_2.c(
                        ScrollModifiers.withScroll(
                            g5.f_2.b(emptyModifier, ListScrollDefaults.connection, null),
                            captured4 as ScrollController
                        ),
                        1.0f
                    )
                    val padding = captured3 as PaddingValues
                    ListComposables.itemList(captured1 as ListComponent, listContent, padding, modifier, composer, 0)
                }
            }
            4 -> {
                if ((changed and 3) == 2 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    // Row: optional leading slot, weighted box with the content, optional trailing slot
                    val verticalAlignment = N4.c_2.k
                    // The row policy combines a spacing built from 10 with the vertical alignment
                    // N4.c_2.k.
                    val rowPolicy = S3.X0.a(S3.p_2.g(10), verticalAlignment, composer, 54)
                    val composerImpl = composer as Composer
                    // The hash, locals and modifier are read before e0(). After e0() they are
                    // written back in a fixed order: policy, locals, hash, apply, modifier. The
                    // inner box repeats the same sequence.
                    val rowHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = K8.g_2.C(captured1 as Modifier, composer)
                    val nodeFactory = n5.h_2.b
                    composerImpl.e0()
                    // S selects between l(nodeFactory) and o0(). The row and the box share one
                    // nodeFactory.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = n5.h_2.f
                    z4.k_2.v(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = n5.h_2.e
                    z4.k_2.v(rowLocals, setLocals, composer)
                    val setHash = n5.h_2.g
                    z4.k_2.l(composer, rowHash, setHash)
                    val applyHash = n5.h_2.h
                    z4.k_2.s(composer, applyHash)
                    val setModifier = n5.h_2.d
                    z4.k_2.v(rowModifier, setModifier, composer)
                    // The leading slot is bracketed by a0 and q(false) even when captured2 is
                    // null, so the call sequence is the same with or without a leading slot.
                    composerImpl.a0(1539009117)
                    val leading = captured2 as Function2<*, *, *>?
                    if (leading != null) {
                        RowSlots.leading(H4.k_2.c(-1431139464, Oc.n_2(11, leading), composer), composer, 6)
                    }
                    composerImpl.q(false)
                    if (!(1.0f > 0.0)) {
                        T3.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = S3.B0_2(kotlin.ranges.a_2.W(1.0f, Float.MAX_VALUE), true)
                    // Passes false here, whereas the default branch's box passes true with the
                    // same alignment.
                    val boxPolicy = S3.w_2.d(alignment, false)
                    val boxHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.m()
                    val boxModifier = K8.g_2.C(weightModifier, composer)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    z4.k_2.v(boxPolicy, setMeasurePolicy, composer)
                    z4.k_2.v(boxLocals, setLocals, composer)
                    z4.k_2.l(composer, boxHash, setHash)
                    z4.k_2.s(composer, applyHash)
                    z4.k_2.v(boxModifier, setModifier, composer)
                    (captured4 as H4.j).invoke(composer, 0)
                    // q(true) closes the weighted box before the trailing slot is built. The final
                    // q(true) below closes the row itself.
                    composerImpl.q(true)
                    // Same bracket pattern as the leading slot. A null captured3 simply leaves the
                    // row without a trailing slot.
                    composerImpl.a0(1539017656)
                    val trailing = captured3 as Function2<*, *, *>?
                    if (trailing != null) {
                        RowSlots.trailing(H4.k_2.c(1585232481, Oc.n_2(12, trailing), composer), composer, 6)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                }
            }
            else -> {
                // With changed = 3, shouldCompose is true and forceFlag is 1. With changed = 2,
                // they are false and 0. Q decides from both whether the box is built or only T()
                // runs.
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.Q(forceFlag, shouldCompose)) {
                    val containerModifier = l5.M_2.k(emptyModifier, "Container")
                    // Refers to captured1's value getter by the property name and JVM signature
                    // instead of reading the value once here.
                    val valueGetter = Fc.D_2(
                        0,
                        15,
                        MutableState::class.java,
                        captured1 as MutableState,
                        "value",
                        "getValue()Ljava/lang/Object;"
                    )
                    // captured2 must be an o5_2. Its result goes with captured3 (PaddingValues)
                    // and the getter into s1.c_2, and that result is applied over the
                    // "Container"-tagged modifier.
                    val secondaryModifier = app.ui7.C0_2.d(captured2 as o5_2)
                    val spacing = p3.a
                    val drawModifier = R4.h_2.f(
                        containerModifier,
                        s1.c_2(valueGetter, captured3 as PaddingValues, secondaryModifier, 4)
                    )
                    val boxPolicy = S3.w_2.d(alignment, true)
                    val boxHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.m()
                    val boxModifier = K8.g_2.C(drawModifier, composerImpl)
                    val nodeFactory = n5.h_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    z4.k_2.v(boxPolicy, n5.h_2.f, composerImpl)
                    z4.k_2.v(boxLocals, n5.h_2.e, composerImpl)
                    val setHash = n5.h_2.g
                    // Unlike branch 4, which always writes the hash, this branch writes it only
                    // when S is true or N() differs from boxHash.
                    if (composerImpl.S || composerImpl.N() != boxHash) {
                        pc.a_2.t(boxHash, composerImpl, boxHash, setHash)
                    }
                    z4.k_2.v(boxModifier, n5.h_2.d, composerImpl)
                    (captured4 as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    composerImpl.q(true)
                } else {
                    // Reached when Q returns false: nothing is emitted for this call.
                    composerImpl.T()
                }
            }
        }
    }
}
