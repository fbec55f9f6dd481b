/*
 * Implements a three-argument function whose body is chosen by caseId. Each case casts the four
 * fields and the call arguments (a scope, string or lambda, then a Composer, then an Int flag
 * mask) to the types that case needs. Every case first tests bits of the mask and, when the test
 * says so, calls T() or takes the Q() path instead of running the body. Otherwise it builds
 * callbacks that are cached in the composer: the value read by N() is reused unless an input
 * changed or the value equals o_2.a. It then hands them to a helper such as ForecastDays.DayTabs,
 * ImagineUiHelpers.SpeedChip, ComposeHelpers.ItemList or ButtonHelpers.ActionItem.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.wrappers.ActionLambda
import app.chat4.DayInfo
import app.density.DensityScale
import app.dispatch.IntCallbackAction
import app.feed.ControlAction
import app.feed.Dislike
import app.feed.Download
import app.feed.Like
import app.feed.Nothing
import app.feed.SetVisibility
import app.feed.Share
import app.feed.ToggleFlag
import app.feed.VoteDown
import app.feed.VoteUp
import app.flow.collect.ViewModelProvider
import app.forecast.ForecastDays
import app.imagine.ui.ImagineUiHelpers
import app.inline.InlineContentValue
import app.layout.StateLambda
import app.semantics.SemanticsLambda
import app.state.ItemStateLambda
import app.ui.common4.ComposeHelpers
import app.ui.compose3.LambdaAdapter
import app.ui.list.ChipItem
import app.ui.list.ChipPadding
import app.ui.menu.ButtonHelpers
import app.ui.permissions.PermissionState
import voice.config.HistoryState
import S3.ColumnScope
import S3.w0_2
import S3.w_2
import app.ui6.D3_2
import app.ui6.O1
import app.ui6.e4_2
import app.ui6.q6_2
import app.ui6.t4_2
import app.ui6.u4_2
import app.ui6.v5_2
import app.ui6.y4_2
import app.ui6.z4_2
import y4.F_2
import z4.Composer
import z4.ComposerImpl
import z4.N_2
import z4.k_2
import z4.o_2
import java.time.ZoneId
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.s
import z4.q
import z4.g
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
import z4.Q
import runtime.getValue

/**
 * Composable content lambdas; [caseId] selects which body runs.
 */
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int
)  : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Stores a as first, b as second, d as third and c as fourth, with caseId 6. Any id above 5
     * falls to the else branch, so c becomes the state passed to ActionLambda and ItemStateLambda
     * there, and d becomes the state passed as third.
     */
    constructor(
        a: ArrayList<*>,
        b: Function1<*, *>,
        c: MutableState,
        d: MutableState
    ) : this(a, b, d, c, 6)

    /**
     * Stores b as first, c as second, d as third and a as fourth, with caseId 1. Case 1 tracks
     * fourth (a) for changes and also passes third (d) into StateLambda.
     */
    constructor(
        a: MutableState,
        b: InlineContentValue,
        c: DensityScale,
        d: MutableState
    ) : this(b, c, d, a, 1)

    /**
     * Every branch returns Unit. A field or argument whose type does not match the chosen case
     * throws ClassCastException at its cast. Any caseId other than 0 to 5 runs the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when bit 16 is set, bit 1 is clear and C() is true. For
                // example, changed 16 gives 16 and 17 = 16, which can skip; changed 17 or 0 always
                // runs the body.
                if ((changed and 17) == 16 && (composer as ComposerImpl).C()) {
                    composer.T()
                } else {
                    val forecast = first as DayInfo
                    val counter = third as MutableIntState
                    // The Int read from the counter is passed to DayTabs as its second argument,
                    // while the counter itself stays wrapped in the callback below.
                    val f = (counter as MutableIntState).f()
                    val animating = (fourth as MutableState).getValue() as Boolean
                    val zoneId = second as ZoneId
                    val composer2 = composer as ComposerImpl
                    composer2.a0(5004770)
                    val changed2 = composer2.g(counter)
                    var rememberedValue = composer2.N()
                    // The IntCallbackAction is rebuilt whenever g(counter) reports a different
                    // counter, so the callback never keeps writing to a counter that was replaced.
                    if (changed2 || rememberedValue === o_2.a) {
                        rememberedValue = IntCallbackAction(counter, 2)
                        composer2.l0(rememberedValue)
                    }
                    val function1 = rememberedValue as Function1<Any?, Unit>
                    composer2.q(false)
                    val modifier = w0_2.u(16.0f, 12.0f, N4.p_2.x)
                    ForecastDays.DayTabs(forecast.days, f, animating, zoneId, function1, modifier, composer2, 196608)
                }
                return Unit
            }
            1 -> {
                val row = p1 as String
                val composer3 = p2 as Composer
                val changed3 = (p3 as Number).toInt()
                var changed4 = changed3 or 0
                // When bits 2 and 4 are both clear, the result of g(row) adds 4 (true) or 2
                // (false). For example, changed3 16 with g false gives 18; 18 and 19 = 18, so the
                // body can be skipped if C() is true. Changed3 0 with g true gives 4, which runs
                // the body.
                if ((changed3 and 6) == 0) {
                    changed4 = (changed3 or (if ((composer3 as ComposerImpl).g(row)) 4 else 2))
                }
                if ((changed4 and 19) == 18 && (composer3 as ComposerImpl).C()) {
                    composer3.T()
                } else {
                    val composer4 = composer3 as ComposerImpl
                    composer4.a0(-1633490746)
                    val state = fourth as MutableState
                    var changed5 = composer4.g(state)
                    var rememberedValue2 = composer4.N()
                    if (changed5 || rememberedValue2 === o_2.a) {
                        // The MeasurePolicy is rebuilt only when g(state) reports a change in
                        // fourth. A new value in third alone keeps the StateLambda that was built
                        // earlier.
                        rememberedValue2 = StateLambda(1, state, third as MutableState)
                        composer4.l0(rememberedValue2)
                    }
                    val function2 = rememberedValue2 as MeasurePolicy
                    composer4.q(false)
                    val createBackgroundModifier = N4.p_2.x
                    // This hash of composer4.T is compared with N() below; pc.a_2.t runs when they
                    // differ or when S is true.
                    val hashCode = java.lang.Long.hashCode(composer4.T)
                    val cachedComposer = composer4.m()
                    val next = K8.g_2.C(createBackgroundModifier, composer4)
                    val composeNodeAnchorFactory = n5.h_2.b
                    composer4.e0()
                    // On the S path the factory n5.h_2.b goes to l, otherwise o0 runs. The k_2.v
                    // calls that follow then pass the policy, the m() result and the modifier
                    // under the keys f, e and d.
                    if (composer4.S) {
                        composer4.l(composeNodeAnchorFactory)
                    } else {
                        composer4.o0()
                    }
                    k_2.v(function2, n5.h_2.f, composer4)
                    k_2.v(cachedComposer, n5.h_2.e, composer4)
                    val function22 = n5.h_2.g
                    if (composer4.S || !(composer4.N() == hashCode)) {
                        pc.a_2.t(hashCode, composer4, hashCode, function22)
                    }
                    k_2.v(next, n5.h_2.d, composer4)
                    val inlineContentValue = first as InlineContentValue
                    // Shifts the row bits left by three and keeps them as bits 16, 32 and 64,
                    // because row is the second argument of content. For example, changed4 4 gives
                    // 32; changed4 18 gives 144 and 112 = 16.
                    val integer = (changed4 shl 3) and 112
                    val density = second as DensityScale
                    // The content lambda of the InlineContentValue in first receives the
                    // DensityScale from second, the row, the composer and the shifted mask. The
                    // q(true) call after it comes last in this body.
                    inlineContentValue.content.invoke(density, row, composer4, integer)
                    composer4.q(true)
                }
                return Unit
            }
            2 -> {
                val flowLayoutScope = p1 as RowScope
                val composer5 = p2 as Composer
                val changed6 = (p3 as Number).toInt()
                if ((changed6 and 17) == 16 && (composer5 as ComposerImpl).C()) {
                    composer5.T()
                } else {
                    val modifier2 = w0_2.s(N4.p_2.x, (first as ChipPadding).spec.contentPadding as PaddingValues)
                    val chipItem = second as ChipItem
                    // Uses chipItem.textStyle, or the k field of third when textStyle is null.
                    val chipTheme = chipItem.textStyle ?: (third as q6_2).k
                    val textAlign = J5.k_2(3)
                    // Draws the text held in fourth with modifier2, the overflow and maxLines from
                    // chipItem, and the chosen style.
                    v5_2.b(fourth as String, modifier2, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, chipItem.overflow, false, chipItem.maxLines, 0, null, chipTheme, composer5, 0, 0, 54780)
                }
                return Unit
            }
            3 -> {
                val chipState = p1 as t4_2
                val composer6 = p2 as Composer
                val changed7 = (p3 as Number).toInt()
                if ((changed7 and 17) == 16 && (composer6 as ComposerImpl).C()) {
                    composer6.T()
                } else {
                    // The Boolean is read from fourth on each run and passed as the second
                    // argument to SpeedChip, together with first, second and third.
                    val show = (fourth as MutableState).getValue() as Boolean
                    val style = third as e4_2
                    val config = second as ViewModelProvider
                    ImagineUiHelpers.SpeedChip(first as HistoryState, show, config, style, null, composer6, 384)
                }
                return Unit
            }
            4 -> {
                val itemScope = p1 as LazyGridItemScope
                val composer7 = p2 as Composer
                val changed8 = (p3 as Number).toInt()
                if ((changed8 and 17) == 16 && (composer7 as ComposerImpl).C()) {
                    composer7.T()
                } else {
                    val composer8 = composer7 as ComposerImpl
                    composer8.a0(5004770)
                    val action = third as Function1<Any?, Unit>
                    var changed9 = composer8.g(action)
                    var rememberedValue3 = composer8.N()
                    // The LambdaAdapter wrapping third is cached per action identity, as g(action)
                    // reports. A new action instance yields a new wrapper, and ItemList receives
                    // that wrapper instead of the raw action.
                    if (changed9 || rememberedValue3 === o_2.a) {
                        rememberedValue3 = LambdaAdapter(action, 4)
                        composer8.l0(rememberedValue3)
                    }
                    val function1 = rememberedValue3 as Function1<Any?, Unit>
                    composer8.q(false)
                    val configuration = second as PermissionState
                    // ItemList receives the list in first, the PermissionState in second, the
                    // wrapped action and the Function0 in fourth.
                    ComposeHelpers.ItemList(first as List<*>, configuration, function1, fourth as Function0<Unit>, null, composer8, 72)
                }
                return Unit
            }
            5 -> {
                val transform = p1 as Function2<Any?, Any?, Any?>
                val composer9 = p2 as Composer
                val changed10 = (p3 as Number).toInt()
                var changed11 = changed10 or 0
                if ((changed10 and 6) == 0) {
                    // Adds 4 or 2 from i(transform) when bits 2 and 4 of changed10 are clear.
                    // shouldExecute is false only when changed11 and 19 equals 18, for example
                    // changed10 16 with i false. Q then receives bit 1 and that flag to decide
                    // between the body and T().
                    changed11 = (changed10 or (if ((composer9 as ComposerImpl).i(transform)) 4 else 2))
                }
                val shouldExecute = (changed11 and 19) != 18
                val i = changed11 and 1
                val composer10 = composer9 as ComposerImpl
                if (composer10.Q(i, shouldExecute)) {
                    val itemKey = second as u4_2
                    val itemKey2 = first as u4_2
                    // An item is selected when the key in first equals the key in second, and
                    // every animation below starts from this flag.
                    val selected = itemKey2 == itemKey
                    val staggerItem = D3_2.i(F_2.FastEffects, composer10)
                    val changed12 = composer10.g(itemKey2)
                    val cVar = third as O1
                    val stateLambda = changed12 or composer10.i(cVar)
                    var rememberedValue4 = composer10.N()
                    val empty = o_2.a
                    if (stateLambda || rememberedValue4 === empty) {
                        rememberedValue4 = ItemStateLambda(10, itemKey2, cVar)
                        composer10.l0(rememberedValue4)
                    }
                    val function0 = rememberedValue4 as Function0<Unit>
                    var rememberedValue5 = composer10.N()
                    if (rememberedValue5 === empty) {
                        // The start value is fixed the first time only, since no input is tracked:
                        // 1.0 when not selected, 0.0 when selected. Later changes to selected
                        // reach it only through the y4_2 effect passed to N_2.f.
                        rememberedValue5 = I3.f_2.a(if (!selected) 1.0f else 0.0f)
                        composer10.l0(rememberedValue5)
                    }
                    val animatable = rememberedValue5 as I3.e_2
                    // The y4_2 instance is rebuilt when the animatable, selected, the stagger
                    // value or function0 changes, so the effect always sees the current selection
                    // and callback.
                    val changed13 = composer10.i(animatable) or composer10.h(selected) or composer10.i(staggerItem) or composer10.g(function0)
                    var rememberedValue6 = composer10.N()
                    if (changed13 || rememberedValue6 === empty) {
                        rememberedValue6 = y4_2(animatable, selected, staggerItem, function0, null)
                        composer10.l0(rememberedValue6)
                    }
                    N_2.f(selected, rememberedValue6 as Function2<Any?, Any?, Any?>, composer10)
                    val annotator = animatable.c
                    val staggerItem2 = D3_2.i(F_2.FastSpatial, composer10)
                    var rememberedValue7 = composer10.N()
                    if (rememberedValue7 === empty) {
                        // The second animatable starts at 1.0 when not selected and 0.8 when
                        // selected. Like the first, it is created once and driven afterwards by
                        // z4_2.
                        rememberedValue7 = I3.f_2.a(if (!selected) 1.0f else 0.8f)
                        composer10.l0(rememberedValue7)
                    }
                    val animatable2 = rememberedValue7 as I3.e_2
                    val changed14 = composer10.i(animatable2) or composer10.h(selected) or composer10.i(staggerItem2)
                    var rememberedValue8 = composer10.N()
                    if (changed14 || rememberedValue8 === empty) {
                        rememberedValue8 = z4_2(animatable2, selected, staggerItem2, null)
                        composer10.l0(rememberedValue8)
                    }
                    N_2.f(selected, rememberedValue8 as Function2<Any?, Any?, Any?>, composer10)
                    val viewport3 = animatable2.c
                    // The current value of the second animatable fills the first two float
                    // arguments, and the current value of the first animatable fills the third.
                    val transformHeight = U4.F_2.y(N4.p_2.x, (viewport3.Y.getValue() as Number).toFloat(), (viewport3.Y.getValue() as Number).toFloat(), (annotator.Y.getValue() as Number).toFloat(), 0.0f, 0.0f, 0.0f, null, false, 0, 131064)
                    val changed15 = composer10.h(selected) or composer10.g(itemKey2)
                    val migrationStep = fourth as String
                    val changed16 = changed15 or composer10.g(migrationStep)
                    var rememberedValue9 = composer10.N()
                    // SemanticsLambda takes the string in fourth, the key in first and selected.
                    // It is rebuilt when any of these three changes.
                    if (changed16 || rememberedValue9 === empty) {
                        rememberedValue9 = SemanticsLambda(3, migrationStep, itemKey2, selected)
                        composer10.l0(rememberedValue9)
                    }
                    val customSheetState = v5.r_2.b(transformHeight, false, rememberedValue9 as Function1<Any?, Unit>)
                    val boxLayoutCache = w_2.d(N4.c_2.a, false)
                    val keyState = java.lang.Long.hashCode(composer10.T)
                    val cachedComposer2 = composer10.m()
                    val next2 = K8.g_2.C(customSheetState, composer10)
                    val composeNodeAnchorFactory2 = n5.h_2.b
                    composer10.e0()
                    if (composer10.S) {
                        composer10.l(composeNodeAnchorFactory2)
                    } else {
                        composer10.o0()
                    }
                    k_2.v(boxLayoutCache, n5.h_2.f, composer10)
                    k_2.v(cachedComposer2, n5.h_2.e, composer10)
                    val function23 = n5.h_2.g
                    if (composer10.S || !(composer10.N() == keyState)) {
                        pc.a_2.t(keyState, composer10, keyState, function23)
                    }
                    k_2.v(next2, n5.h_2.d, composer10)
                    // Passes on only bits 2, 4 and 8 of changed11 (and 14). For example, changed11
                    // 20 gives 4.
                    transform.invoke(composer10, changed11 and 14)
                    composer10.q(true)
                } else {
                    composer10.T()
                }
                return Unit
            }
            else -> {
                val columnScope3 = p1 as ColumnScope
                val composer11 = p2 as Composer
                val changed17 = (p3 as Number).toInt()
                if ((changed17 and 17) == 16 && (composer11 as ComposerImpl).C()) {
                    composer11.T()
                } else {
                    // Each ControlAction in first gets its own branch. VoteUp, VoteDown, Like and
                    // Download are matched by type, while the others are matched by equality.
                    for (cardAction in first as ArrayList<ControlAction>) {
                        val toggle = cardAction == ToggleFlag
                        val empty = o_2.a
                        val state2 = fourth as MutableState
                        if (toggle) {
                            val composer12 = composer11 as ComposerImpl
                            // The ItemStateLambda over fourth and third is created only when the
                            // stored value equals o_2.a. Nothing is tracked, so later changes to
                            // third or fourth don't rebuild it. Two q(false) calls follow it.
                            var rememberedValue10 = pc.a_2.g(composer12, 1392388866, -1633490746)
                            if (rememberedValue10 === empty) {
                                rememberedValue10 = ItemStateLambda(19, state2, third as MutableState)
                                composer12.l0(rememberedValue10)
                            }
                            val function3 = rememberedValue10 as Function0<Unit>
                            composer12.q(false)
                            ButtonHelpers.ActionItem(cardAction, function3, composer12, 48)
                            composer12.q(false)
                            continue
                        }
                        // second is cast only for non-ToggleFlag actions, so a list that holds
                        // only ToggleFlag never needs second to be a Function1.
                        val action2 = second as Function1<Any?, Unit>
                        if (cardAction is VoteUp || cardAction is VoteDown) {
                            val composer13 = composer11 as ComposerImpl
                            composer13.a0(1392715234)
                            composer13.a0(-1746271574)
                            val changed19 = composer13.g(action2) or composer13.i(cardAction)
                            var rememberedValue11 = composer13.N()
                            if (changed19 || rememberedValue11 === empty) {
                                // The vote actions use ActionLambda variant 0 and Dislike uses
                                // variant 1. Both are rebuilt when g(action2) or i(cardAction)
                                // reports a change, and both capture fourth.
                                rememberedValue11 = ActionLambda(action2, cardAction, state2, 0)
                                composer13.l0(rememberedValue11)
                            }
                            val function4 = rememberedValue11 as Function0<Unit>
                            composer13.q(false)
                            ButtonHelpers.ActionItem(cardAction, function4, composer13, 0)
                            composer13.q(false)
                        } else if (cardAction == Dislike) {
                            val composer14 = composer11 as ComposerImpl
                            composer14.a0(1392966210)
                            composer14.a0(-1746271574)
                            val changed20 = composer14.g(action2) or composer14.i(cardAction)
                            var rememberedValue12 = composer14.N()
                            if (changed20 || rememberedValue12 === empty) {
                                rememberedValue12 = ActionLambda(action2, cardAction, state2, 1)
                                composer14.l0(rememberedValue12)
                            }
                            val function5 = rememberedValue12 as Function0<Unit>
                            composer14.q(false)
                            ButtonHelpers.ActionItem(cardAction, function5, composer14, 0)
                            composer14.q(false)
                        } else if (cardAction is Like || cardAction is Download || cardAction == Share || cardAction == SetVisibility || cardAction == Nothing) {
                            val composer15 = composer11 as ComposerImpl
                            composer15.a0(-1894710977)
                            composer15.q(false)
                        } else {
                            // Any other ControlAction ends composition by throwing the value
                            // returned from pc.a_2.p.
                            throw pc.a_2.p(-1894748128, composer11 as ComposerImpl, false)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
