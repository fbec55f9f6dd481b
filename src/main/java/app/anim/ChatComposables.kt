/*
 * Renders a chat message's step progress with Compose and maps a selection rectangle onto text
 * offsets. MessageSection works out whether the message is still in progress and remembers a
 * per-message expanded flag and an elapsed-seconds holder. It then passes these to DurationRow and
 * to an animated step list. BarChart applies any non-null overrides to a remembered ScaleState and
 * draws one TypingIndicator per dot, each with its own animatable offset. findSelectionOffsets
 * moves inward from the selection's top and bottom lines, asking findOffsetInLine to fill
 * per-character bounds and search bidi runs for an accepted segment. Each Compose function
 * finishes by storing a restart object with its own arguments on the scope returned by s(), when
 * that scope is non-null.
 */
@file:Suppress("UNCHECKED_CAST")

package app.anim

import H3.i0_2
import S3.B0_2
import S3.X0
import S3.e1_2
import S3.w0_2
import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import appicons.AppIcons
import bounds.Bound
import bounds.BoundSide
import bounds.FixedBound
import chartscopes.BarChartRestart
import app.chat4.AnimationState
import chat.ChatMessage
import app.chat4.TitleSource
import chatsteps.DurationRowRestart
import chatsteps.ElapsedTimeEffect
import chatsteps.MessageSectionRestart
import clicks.StepsClick
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import composeutil.ComposerGroups
import dimens.Dimens
import icons.Icons
import java.text.Bidi
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import restartscopes.HeaderRestart
import stepcontent.StepListContent
import app.theme2.ThemeColors
import app.theme2.ThemeFactory
import app.theme2.ThemeLocals
import themedefaults.ThemeDefaults
import toggles.ExpandToggle
import typography.AppTypography
import typography.ThemeSpec
import typography.ThemeSpecLocals
import typography.TypographyFactory
import typography.TypographyLocals
import app.ui6.v5_2
import app.ui7.StepTitleContent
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

/** A single dot, slightly wider than tall, clipped to a circle and shifted vertically by [offset]. */
fun TypingIndicator(size: Float, color: Long, offset: Float, modifier: Modifier?, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.c0(615160930)
    var rows: Int
    // Each parameter owns three bits of changed, starting at bit 1: size uses mask 6, color 0x30
    // and offset 0x180. Only a group the caller left at zero is filled in here: 4 (or 32, 256)
    // when d or f returns true, otherwise 2 (16, 128).
    if ((changed and 6) == 0) rows = (if (composerImpl.d(size)) 4 else 2) or changed else rows = changed
    if ((changed and 0x30) == 0) rows = rows or (if (composerImpl.f(color)) 32 else 16)
    var currentModifier = modifier
    // The modifier group is forced on with 0xc00. Masking with 0x493 keeps bit 0 and the lowest
    // bit of each group, so 1170 (0x492) matches only when no group reads 4. Example: changed = 0
    // and every check returns false gives 0xC92, and 0xC92 and 0x493 is 1170, so T() runs if C()
    // is also true.
    if ((((if ((changed and 0x180) == 0) rows or (if (composerImpl.d(offset)) 256 else 128) else rows) or 0xc00) and 0x493) == 1170 && composerImpl.C()) {
        composerImpl.T()
    } else {
        currentModifier = N4.p_2.x
        // The two size arguments are size and 0.86 times size, so size 10 gives 10 and 8.6. The
        // vertical shift goes through w0_2.q before the shape, colour and U4.F_2.b are applied.
        S3.w_2.a(K3.A_2.d(R4.h_2.b(e1_2.n(size, 0.86f * size, w0_2.q(currentModifier, 0.0f, offset, 1)), b4.g_2.a), color, U4.F_2.b), composerImpl, 0)
    }
    val restartModifier = currentModifier
    // The restart object receives restartModifier, which is the modifier actually used on this
    // pass: the caller's value when T() ran, N4.p_2.x otherwise.
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = TypingIndicatorRestart(size, color, offset, restartModifier, changed)
    }
}

@OptIn(ExperimentalTime::class)
fun MessageSection(message: ChatMessage, modifier: Modifier, onClick: Function0<Unit>, expanded: Boolean, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.c0(1596269946)
    var rows: Int
    // The four groups are message (mask 6), modifier (0x30), onClick (0x180) and expanded (0xc00).
    // The body runs unless the 0x493 test matches 1170 and C() is true.
    if ((changed and 6) == 0) rows = (if (composerImpl.g(message)) 4 else 2) or changed else rows = changed
    if ((changed and 0x30) == 0) rows = rows or (if (composerImpl.g(modifier)) 32 else 16)
    if ((changed and 0x180) == 0) rows = rows or (if (composerImpl.i(onClick)) 256 else 128)
    val allRows = if ((changed and 0xc00) == 0) rows or (if (composerImpl.h(expanded)) 2048 else 1024) else rows
    if ((allRows and 0x493) != 1170 || !composerImpl.C()) {
        val empty = z4.o_2.a
        val header = message.header
        var items: List<*> = header?.items ?: emptyList<Any>()
        // showAll is true only when the message is pending or streaming and expanded is false. A
        // streaming message passed expanded = true, or a finished message, gives false.
        val showAll = if (!message.isPending() && !message.isStreaming() || expanded) false else true
        // The expand flag lives in a remembered MutableState that starts at false. It is replaced
        // with a fresh false state whenever g(message.id) returns true, so each message begins
        // collapsed.
        composerImpl.a0(5004770)
        val idChanged = composerImpl.g(message.id)
        var nextSlot = composerImpl.N()
        if (idChanged || nextSlot === empty) {
            nextSlot = z4.k_2.n(java.lang.Boolean.FALSE)
            composerImpl.l0(nextSlot)
        }
        val expandedState: State = nextSlot as MutableState
        composerImpl.q(false)
        // The start time comes from the header's startTime, falls back to createdAt, and may still
        // be null.
        val startTime: Instant? = header?.startTime ?: message.createdAt
        composerImpl.a0(1849434622)
        var durationSlot = composerImpl.N()
        // The duration is computed only while the slot still holds the empty marker, and nothing
        // here rebuilds it afterwards. Whole seconds come from finishedAt minus startTime, so a
        // start at 100 s and a finish at 165.7 s store 65. A missing start or finish time stores
        // 0.
        if (durationSlot === empty) {
            val finishedAt = message.finishedAt
            val seconds: Long? = if (startTime != null && finishedAt != null) {
                (finishedAt - startTime).toLong(DurationUnit.SECONDS)
            } else {
                null
            }
            durationSlot = z4.p0_2(seconds ?: 0L)
            composerImpl.l0(durationSlot)
        }
        val elapsedSeconds = durationSlot as z4.g0_2
        composerImpl.q(false)
        composerImpl.a0(-1224400529)
        // The effect block is rebuilt when h(showAll) or g(startTime) returns true, or when the
        // message group reads 4. The same showAll and startTime values are then passed with it to
        // z4.N_2.e.
        val effectChanged = composerImpl.h(showAll) or composerImpl.g(startTime) or ((allRows and 0xe) == 4)
        var effectSlot = composerImpl.N()
        if (effectChanged || effectSlot === empty) {
            val effect = ElapsedTimeEffect(showAll, startTime, message, elapsedSeconds, null)
            composerImpl.l0(effect)
            effectSlot = effect
        }
        val effectBlock = effectSlot as Function2<Any?, Any?, Any?>
        composerImpl.q(false)
        z4.N_2.e(showAll, startTime, effectBlock, composerImpl)
        // The last summary step becomes the header line; the other steps form the list below it.
        val summaryStep = items.lastOrNull { it is AnimationState } as TitleSource?
        val steps = items.filter { it !is AnimationState }
        // While in progress with steps, a collapsed state shows ig.g_2.u1(2, steps), and an
        // expanded state keeps the full header item list, summary entries included. In every other
        // case the list is empty, so the first argument at 195 is false. Note that the toggle
        // state has no effect once the message has finished.
        if (showAll && steps.isNotEmpty()) {
            if (!(expandedState.value as Boolean)) {
                items = ig.g_2.u1(2, steps)
            }
        } else {
            items = emptyList<Any>()
        }
        // A message whose header has no non-summary steps emits nothing. It returns here with a
        // restart object tagged 0 instead of the 1 used below.
        if (steps.isEmpty()) {
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = MessageSectionRestart(message, modifier, onClick, expanded, changed, 0)
            }
            return
        }
        val columnModifier = e1_2.d(modifier, 1.0f)
        // The column is built in a fixed order: measure policy, e0, then l(factory) or o0
        // depending on S, then five z4.k_2 calls for the policy, slot table, hash and materialized
        // modifier. DurationRow and BarChart repeat this order, and each node is closed by a
        // q(true).
        val columnPolicy = S3.F_2.a(S3.p_2.c, N4.c_2.m, composerImpl, 0)
        val hash = java.lang.Long.hashCode(composerImpl.T)
        val slotTable = composerImpl.m()
        val materialized = K8.g_2.C(columnModifier, composerImpl)
        val factory = n5.h_2.b
        composerImpl.e0()
        if (composerImpl.S) composerImpl.l(factory) else composerImpl.o0()
        z4.k_2.v(columnPolicy, n5.h_2.f, composerImpl)
        z4.k_2.v(slotTable, n5.h_2.e, composerImpl)
        z4.k_2.l(composerImpl, hash, n5.h_2.g)
        z4.k_2.s(composerImpl, n5.h_2.h)
        z4.k_2.v(materialized, n5.h_2.d, composerImpl)
        val isExpanded = expandedState.value as Boolean
        // The remembered holder is cast to z4.p0_2 to read its seconds. This is the type it was
        // created with at 137.
        val seconds = (elapsedSeconds as z4.p0_2).f()
        composerImpl.a0(-1633490746)
        // The toggle lambda is recreated when g returns true for either the expanded state or the
        // step list, so it always captures the current pair.
        val toggleChanged = composerImpl.g(expandedState) or composerImpl.g(steps)
        var toggleSlot = composerImpl.N()
        if (toggleChanged || toggleSlot === empty) {
            toggleSlot = ExpandToggle(18, steps, expandedState)
            composerImpl.l0(toggleSlot)
        }
        val onToggle = toggleSlot as Function0<Unit>
        composerImpl.q(false)
        // Shifting by 9 moves the onClick group from bits 7–9 into bits 16–18, which are
        // DurationRow's sixth-parameter group. All its other groups stay zero. Example: onClick
        // reading 2 (128) becomes 65536, DurationRow's value for an unchanged onClick.
        DurationRow(showAll, isExpanded, summaryStep, seconds, onToggle, onClick, composerImpl, (allRows shl 9) and 0x70000)
        // Both transition arguments chain three i0_2 specs, each built from I3.f_2.h(200, 0, null,
        // 6), and one spec in each chain takes 0.9f. The content is StepListContent over the
        // chosen items, wrapped by H4.k_2.c with its own key.
        O1.e(
            !items.isEmpty(), null,
            i0_2.f(I3.f_2.h(200, 0, null, 6), 0.0f, 2).a(i0_2.e(I3.f_2.h(200, 0, null, 6), null, 14))
                .a(i0_2.h(I3.f_2.h(200, 0, null, 6), 0.9f, 4)),
            i0_2.g(I3.f_2.h(200, 0, null, 6), 2).a(i0_2.m(I3.f_2.h(200, 0, null, 6), 14))
                .a(i0_2.i(I3.f_2.h(200, 0, null, 6), 0.9f, 4)),
            null, H4.k_2.c(1431035976, StepListContent(2, items), composerImpl),
            composerImpl, 1572870, 18
        )
        // Closes the column node opened at 176–177; every branch from that point reaches this
        // call.
        composerImpl.q(true)
    } else {
        composerImpl.T()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = MessageSectionRestart(message, modifier, onClick, expanded, changed, 1)
    }
}

fun MessageHeader(step: TitleSource, modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.c0(390542175)
    var rows: Int
    if ((changed and 6) == 0) rows = (if (composerImpl.g(step)) 4 else 2) or changed else rows = changed
    // There are two groups here, step (mask 6) and modifier (0x30). With mask 0x13, the value 18
    // (0x12) matches only when both read their low value and bit 0 is clear.
    if (((if ((changed and 0x30) == 0) rows or (if (composerImpl.g(modifier)) 32 else 16) else rows) and 0x13) == 18 && composerImpl.C()) {
        composerImpl.T()
    } else {
        val textStyle: TextStyle
        // Summary steps (AnimationState) copy the body style with FontWeight.K0; every other step
        // uses the body style unchanged.
        if (step is AnimationState) {
            composerImpl.a0(1648882112)
            // Typography comes from TypographyLocals.current when set. Otherwise the local factory
            // builds it from ThemeSpecLocals.current, or from ThemeDefaults.defaultSpec when that
            // is null.
            var typography = composerImpl.k(TypographyLocals.current) as AppTypography?
            if (typography == null) {
                val factory = composerImpl.k(TypographyLocals.factory) as TypographyFactory
                val spec = composerImpl.k(ThemeSpecLocals.current) as ThemeSpec?
                typography = factory.create(spec ?: ThemeDefaults.defaultSpec(composerImpl), composerImpl)
            }
            textStyle = TextStyle.b(typography.body, 0L, 0L, FontWeight.K0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
            composerImpl.q(false)
        } else {
            composerImpl.a0(1648885443)
            var typography = composerImpl.k(TypographyLocals.current) as AppTypography?
            if (typography == null) {
                val factory = composerImpl.k(TypographyLocals.factory) as TypographyFactory
                val spec = composerImpl.k(ThemeSpecLocals.current) as ThemeSpec?
                typography = factory.create(spec ?: ThemeDefaults.defaultSpec(composerImpl), composerImpl)
            }
            textStyle = typography.body
            composerImpl.q(false)
        }
        // The chosen style is handed to B9.i_2.k, which wraps StepTitleContent for this step and
        // modifier.
        B9.i_2.k(textStyle, 0L, 0L, null, null, null, 0L, null, null, 0L, H4.k_2.c(1963191416, StepTitleContent(4, step, modifier), composerImpl),
            composerImpl, 0, 6, 1022)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = HeaderRestart(step, modifier, changed, 17)
    }
}

fun DurationRow(showAll: Boolean, expanded: Boolean, header: TitleSource?, durationSeconds: Long, onToggle: Function0<Unit>, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.c0(466371070)
    var rows: Int
    // There are six groups: showAll 6, expanded 0x30, header 0x180, durationSeconds 0xc00,
    // onToggle 0x6000 and onClick 0x30000. The skip test uses mask 0x12493 against 74898
    // (0x12492).
    if ((changed and 6) == 0) rows = (if (composerImpl.h(showAll)) 4 else 2) or changed else rows = changed
    if ((changed and 0x30) == 0) rows = rows or (if (composerImpl.h(expanded)) 32 else 16)
    if ((changed and 0x180) == 0) rows = rows or (if (composerImpl.g(header)) 256 else 128)
    if ((changed and 0xc00) == 0) rows = rows or (if (composerImpl.f(durationSeconds)) 2048 else 1024)
    if ((changed and 0x6000) == 0) rows = rows or (if (composerImpl.i(onToggle)) 16384 else 8192)
    val allRows = if ((0x30000 and changed) == 0) rows or (if (composerImpl.i(onClick)) 131072 else 65536) else rows
    if ((allRows and 0x12493) == 74898 && composerImpl.C()) {
        composerImpl.T()
    } else {
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val duration: String
        // The status text is chosen in this order. While in progress, it is string resource
        // 2131820992. With a positive duration, it is a phrase template whose "seconds" key is
        // filled with formatDuration. Otherwise it is the header's title, or resource 2131820994
        // when the header is null.
        if (showAll) {
            duration = ComposerGroups.stringInGroup(composerImpl, 1506010099, 2131820992, composerImpl, false)
        } else if (durationSeconds > 0L) {
            composerImpl.a0(1506019336)
            composerImpl.q(false)
            val phrase = xd.e_2.c(context, 2131820993)
            phrase.e("seconds", formatDuration(durationSeconds))
            duration = phrase.b().toString()
        } else {
            composerImpl.a0(-558008133)
            duration = header?.title() ?: B9.i_2.M(composerImpl, 2131820994)
            composerImpl.q(false)
        }
        // The chevron rotation animates to 90 when expanded and 0 when collapsed, using the same
        // 200-based spec as the step list.
        val chevronRotation = I3.i_2.b(if (expanded) 90.0f else 0.0f, I3.f_2.h(200, 0, null, 6), "chevronRotation", composerImpl, 3120, 20)
        val modifier = N4.p_2.x
        val modifier_2 = e1_2.d(modifier, 1.0f)
        composerImpl.a0(-1746271574)
        // The row's click lambda is rebuilt when the onToggle (16384), showAll (4) or onClick
        // (131072) group reads its "different" value, or when the slot is still empty.
        val col = (if ((allRows and 0xe000) == 16384) 1 else 0) or (if ((allRows and 0xe) == 4) 1 else 0) or (if ((allRows and 0x70000) == 131072) 1 else 0)
        var nextSlot_2 = composerImpl.N()
        if (col != 0 || nextSlot_2 === z4.o_2.a) {
            nextSlot_2 = StepsClick(showAll, onToggle, onClick, 2)
            composerImpl.l0(nextSlot_2)
        }
        val onRowClick = nextSlot_2 as Function0<Unit>
        composerImpl.q(false)
        val header_2 = w0_2.x(K3.N_2.d(modifier_2, false, null, null, onRowClick, 15), 0.0f, 8f, 0.0f, 12f, 5)
        val verticalAlignment = N4.c_2.k
        val policy = X0.a(S3.p_2.g(6f), verticalAlignment, composerImpl, 54)
        val hash = java.lang.Long.hashCode(composerImpl.T)
        val slotTable = composerImpl.m()
        val modifier_3 = K8.g_2.C(header_2, composerImpl)
        val factory = n5.h_2.b
        composerImpl.e0()
        if (composerImpl.S) composerImpl.l(factory) else composerImpl.o0()
        z4.k_2.v(policy, n5.h_2.f, composerImpl)
        z4.k_2.v(slotTable, n5.h_2.e, composerImpl)
        z4.k_2.l(composerImpl, hash, n5.h_2.g)
        z4.k_2.s(composerImpl, n5.h_2.h)
        z4.k_2.v(modifier_3, n5.h_2.d, composerImpl)
        // While in progress, the leading element is a spinner of Dimens.spinnerSize. Otherwise it
        // is AppIcons.statusIcon at Dimens.iconSize, tinted with the theme's secondary colour.
        if (showAll) {
            composerImpl.a0(-392629443)
            Spinners.LoadingSpinner(e1_2.m(modifier, Dimens.spinnerSize), composerImpl, 6)
            composerImpl.q(false)
        } else {
            composerImpl.a0(-392481666)
            val icon = AppIcons.statusIcon
            // Colours follow the same fallback as typography: use the local value when present,
            // else build from the theme factory and spec.
            var colors = composerImpl.k(ThemeLocals.colors) as ThemeColors?
            if (colors == null) {
                val themeFactory = composerImpl.k(ThemeLocals.factory) as ThemeFactory
                val spec = composerImpl.k(ThemeSpecLocals.current) as ThemeSpec?
                colors = themeFactory.create(spec ?: ThemeDefaults.defaultSpec(composerImpl), composerImpl)
            }
            val tintColor = colors.secondary
            n2_2.S(icon, null, e1_2.m(modifier, Dimens.iconSize), tintColor, false, composerImpl, 432, 16)
            composerImpl.q(false)
        }
        // While in progress and collapsed, the row shows the latest summary title instead of the status text.
        val label = if (showAll && !expanded && header != null) header.title() else duration
        val textStyle = O1.o0(composerImpl).body
        val color = O1.c0(composerImpl).secondary
        if (!(1.0f > 0.0)) {
            T3.a_2.a("invalid weight; must be greater than zero")
        }
        v5_2.d(label, B0_2(kotlin.ranges.a_2.W(1.0f, Float.MAX_VALUE), false), color, null, 0L, null, null, null, 0L,
            null, null, 0L, 2, false, 1, 0, null, textStyle, composerImpl, 0, 24960, 110584)
        composerImpl.a0(-1121012094)
        // The bullet and the formatted duration are added only while in progress with a positive
        // duration. The label itself then carries the status or summary title.
        if (showAll && durationSeconds > 0L) {
            val bulletStyle = O1.o0(composerImpl).body
            v5_2.d("\u2022", null, O1.c0(composerImpl).secondary, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, bulletStyle, composerImpl, 6, 0, 131066)
            val formattedDuration = formatDuration(durationSeconds)
            val durationStyle = O1.o0(composerImpl).body
            v5_2.d(formattedDuration, null, O1.c0(composerImpl).secondary, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, durationStyle, composerImpl, 0, 0, 131066)
        }
        composerImpl.q(false)
        val chevron = Icons.chevron
        val chevronTint = O1.c0(composerImpl).secondary
        // The chevron is 16 wide, rotated by the animated value read on each composition, and
        // tinted secondary.
        n2_2.S(chevron, null, R4.h_2.h(e1_2.m(modifier, 16f), (chevronRotation.value as Number).toFloat()), chevronTint, false, composerImpl, 48, 16)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = DurationRowRestart(showAll, expanded, header, durationSeconds, onToggle, onClick, changed)
    }
}

/** A row of bouncing dots driven by [ScaleState]. */
fun BarChart(modifier: Modifier?, state: ScaleState?, dotCount: Int?, dotSize: Dp?, dotColor: Color?, maxValue: Int?, animationSpec: I3.A_2?, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.c0(1806291866)
    // The modifier, state, count, maxValue and animationSpec groups are forced on without any
    // comparison; 0x1b0000 does the same at 366. Only dotSize (0xc00) and dotColor (0x6000) are
    // checked, so they alone decide the 599186 (0x92492) test.
    var rows = (if ((changed and 0x30) == 0) changed or 0x16 else changed or 6) or 0x180
    if ((changed and 0xc00) == 0) rows = rows or (if (composerImpl.g(dotSize)) 2048 else 1024)
    val currentModifier: Modifier?
    val currentState: ScaleState?
    val currentCount: Int?
    val currentMaxValue: Int?
    val currentSpec: I3.A_2?
    if ((((if ((changed and 0x6000) == 0) rows or (if (composerImpl.g(dotColor)) 16384 else 8192) else rows) or 0x1b0000) and 0x92493) == 599186 && composerImpl.C()) {
        composerImpl.T()
        currentModifier = modifier
        currentState = state
        currentCount = dotCount
        currentMaxValue = maxValue
        currentSpec = animationSpec
    } else {
        composerImpl.V()
        val empty = z4.o_2.a
        val modifierCompanion = N4.p_2.x
        // When bit 0 of changed is set and A() is false, the passed arguments are kept as they
        // are. Otherwise a ScaleState is taken from the slot and created on first use, the
        // modifier becomes N4.p_2.x, and count, maxValue and spec become null.
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.T()
            currentModifier = modifier
            currentState = state
            currentCount = dotCount
            currentMaxValue = maxValue
            currentSpec = animationSpec
        } else {
            var stateSlot = ComposerGroups.rememberedInGroups(composerImpl, 103602290, 1849434622)
            if (stateSlot === empty) {
                stateSlot = ScaleState()
                composerImpl.l0(stateSlot)
            }
            currentState = stateSlot as ScaleState
            composerImpl.q(false)
            composerImpl.q(false)
            currentModifier = modifierCompanion
            currentSpec = null
            currentCount = null
            currentMaxValue = null
        }
        composerImpl.r()
        // Each non-null override is written into the state's holders before drawing, so later
        // reads in this pass see it; a null leaves the stored value.
        val dotsState = currentState!!
        if (currentCount != null) {
            dotsState.count.g(currentCount.toInt())
        }
        if (dotSize != null) {
            dotsState.size.value = Dp(dotSize.x)
        }
        if (dotColor != null) {
            dotsState.color.value = U4.w_2(dotColor.a)
        }
        if (currentMaxValue != null) {
            dotsState.maxValue.g(currentMaxValue.toInt())
        }
        if (currentSpec != null) {
            dotsState.animationSpec.value = currentSpec
        }
        // Each dot gets a slot 1.5 times its size, so a size of 8 gives 12.
        val slotWidth = (dotsState.size.value as Dp).x * 1.5f
        val rowPolicy = X0.a(S3.p_2.a, N4.c_2.j, composerImpl, 0)
        val hash = java.lang.Long.hashCode(composerImpl.T)
        val slotTable = composerImpl.m()
        val materialized = K8.g_2.C(currentModifier, composerImpl)
        val factory = n5.h_2.b
        composerImpl.e0()
        if (composerImpl.S) composerImpl.l(factory) else composerImpl.o0()
        z4.k_2.v(rowPolicy, n5.h_2.f, composerImpl)
        z4.k_2.v(slotTable, n5.h_2.e, composerImpl)
        z4.k_2.l(composerImpl, hash, n5.h_2.g)
        z4.k_2.s(composerImpl, n5.h_2.h)
        z4.k_2.v(materialized, n5.h_2.d, composerImpl)
        composerImpl.a0(415719289)
        val count = dotsState.count.f()
        // One group is composed per dot, so the number of animatables and effects follows count.
        // Each slot is remembered separately for each index.
        for (index in 0 until count) {
            val sizeState = dotsState.size
            // A dot rests a third of its size below the line and bounces to a third above. A size
            // of 9 gives 3 and -3.
            val restOffset = (sizeState.value as Dp).x / 3.0f
            val bounceOffset = -(sizeState.value as Dp).x / 3.0f
            composerImpl.a0(1849434622)
            // The animatable starts at the rest offset the first time this index is composed and
            // is reused on later passes.
            var animatableSlot = composerImpl.N()
            if (animatableSlot === empty) {
                animatableSlot = I3.f_2.a(restOffset)
                composerImpl.l0(animatableSlot)
            }
            val offsetAnimatable = animatableSlot as I3.e_2
            composerImpl.q(false)
            composerImpl.a0(-1224400529)
            // The bounce effect is rebuilt when the state, index, animatable or bounce offset
            // differs. A size change therefore gives a new DotBounceEffect but keeps the existing
            // animatable.
            val effectChanged = composerImpl.g(dotsState) or composerImpl.e(index) or composerImpl.i(offsetAnimatable) or composerImpl.d(bounceOffset)
            var effectSlot = composerImpl.N()
            if (effectChanged || effectSlot === empty) {
                effectSlot = DotBounceEffect(dotsState, index, offsetAnimatable, bounceOffset, null)
                composerImpl.l0(effectSlot)
            }
            val effectBlock = effectSlot as Function2<Any?, Any?, Any?>
            composerImpl.q(false)
            z4.N_2.f(offsetAnimatable, effectBlock, composerImpl)
            val boxModifier = w0_2.v(e1_2.m(modifierCompanion, slotWidth), 4f, 0.0f, 2)
            val boxPolicy = S3.w_2.d(N4.c_2.e, false)
            val boxHash = java.lang.Long.hashCode(composerImpl.T)
            val boxSlotTable = composerImpl.m()
            val boxMaterialized = K8.g_2.C(boxModifier, composerImpl)
            val boxFactory = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) composerImpl.l(boxFactory) else composerImpl.o0()
            z4.k_2.v(boxPolicy, n5.h_2.f, composerImpl)
            z4.k_2.v(boxSlotTable, n5.h_2.e, composerImpl)
            z4.k_2.l(composerImpl, boxHash, n5.h_2.g)
            z4.k_2.s(composerImpl, n5.h_2.h)
            z4.k_2.v(boxMaterialized, n5.h_2.d, composerImpl)
            // Each dot draws the state's size and colour, with the animatable's current value as
            // its vertical offset.
            TypingIndicator((sizeState.value as Dp).x, (dotsState.color.value as Color).a, (offsetAnimatable.d() as Number).toFloat(), null, composerImpl, 0)
            composerImpl.q(true)
        }
        composerImpl.q(false)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // The restart object gets the values actually used on this pass, including the defaults
        // chosen at 393–396.
        scope.d = BarChartRestart(currentModifier, currentState, currentCount, dotSize, dotColor, currentMaxValue, currentSpec, changed, 4)
    }
}

/**
 * Examples: 125 gives "2m 5s", 120 gives "2m" because the zero seconds are dropped, 59 gives
 * "59s", and a negative value goes to the last branch, so -5 gives "-5s".
 */
fun formatDuration(totalSeconds: Long): String = if (totalSeconds >= 60L) {
    val m = totalSeconds / 60L
    val s = totalSeconds % 60L
    if (s > 0L) "${m}m ${s}s" else "${m}m"
} else "${totalSeconds}s"

/** Right edge of the character at [offset], from the (left, right) pairs stored per character. */
fun getLineCoordinate(offset: Int, lineStart: Int, positions: FloatArray): Float = positions[((offset - lineStart) * 2) + 1]

/** Returns the start and end offsets of the text inside [selection], or null when nothing is included. */
fun findSelectionOffsets(textLayout: z5.k_2, layout: Layout, layoutHelper: B0.l, selection: RectF, granularity: Int, inclusionStrategy: y5.a_2): IntArray? {
    // Granularity 1 uses Z7.e_2. Any other value uses A5.c_2 on API 29 and above, and A5.d_2 below
    // that.
    val s: A5.e_2 = if (granularity == 1) {
        Z7.e_2(textLayout.g.text, textLayout.j())
    } else {
        val charSequence = textLayout.g.text
        if (Build.VERSION.SDK_INT >= 29) A5.c_2(charSequence, textLayout.a) else A5.d_2(charSequence)
    }
    // When the rectangle's top lies below textLayout.e of its line, the next line is used. If that
    // reaches textLayout.h, nothing is selected.
    var firstLine = layout.getLineForVertical(selection.top.toInt())
    if (selection.top > textLayout.e(firstLine)) {
        firstLine++
        if (firstLine >= textLayout.h) {
            return null
        }
    }
    var lastLine = layout.getLineForVertical(selection.bottom.toInt())
    if (lastLine == 0 && selection.bottom < textLayout.g(0)) {
        return null
    }
    // The start moves down line by line until a line yields an offset or reaches lastLine.
    var start = findOffsetInLine(textLayout, layout, layoutHelper, firstLine, selection, s, inclusionStrategy, true)
    while (start == -1 && firstLine < lastLine) {
        firstLine++
        start = findOffsetInLine(textLayout, layout, layoutHelper, firstLine, selection, s, inclusionStrategy, true)
    }
    if (start == -1) return null
    // The end moves up from lastLine but never above the line where the start was found, so the
    // end offset never lies on an earlier line than the start.
    var endOffset = findOffsetInLine(textLayout, layout, layoutHelper, lastLine, selection, s, inclusionStrategy, false)
    while (endOffset == -1 && firstLine < lastLine) {
        lastLine--
        endOffset = findOffsetInLine(textLayout, layout, layoutHelper, lastLine, selection, s, inclusionStrategy, false)
    }
    if (endOffset == -1) return null
    // The found start and the exclusive end are widened through the segment finder with start + 1
    // and endOffset - 1.
    return intArrayOf(s.i(start + 1), s.j(endOffset - 1))
}

/**
 * Searches the bidi runs of [line] for the first (when [isStart]) or last segment whose bounds the
 * [inclusionStrategy] accepts against [rect]; returns its start or end offset, or -1.
 */
fun findOffsetInLine(textLayout: z5.k_2, layout: Layout, layoutHelper: B0.l, line: Int, rect: RectF, segmentFinder: A5.e_2, inclusionStrategy: y5.a_2, isStart: Boolean): Int {
    val lineTop = layout.getLineTop(line)
    val lineBottom = layout.getLineBottom(line)
    val lineStart = layout.getLineStart(line)
    val lineEnd = layout.getLineEnd(line)
    // An empty line holds no characters to test, so it yields -1 at once.
    if (lineStart == lineEnd) return -1
    val size = (lineEnd - lineStart) * 2
    // positions holds two floats per character of the line, left then right, indexed by (offset -
    // lineStart) * 2.
    val positions = FloatArray(size)
    val layoutRef = textLayout.g
    var firstOffset = layoutRef.getLineStart(line)
    val endOffset = textLayout.f(line)
    if (size < (endOffset - firstOffset) * 2) {
        E5.a_2.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
    }
    val builder = u5.i_2(textLayout)
    val paragraphLtr = layoutRef.getParagraphDirection(line) == 1
    var index = 0
    // Fill the (left, right) horizontal bounds of every character on the line.
    while (firstOffset < endOffset) {
        val isRtlChar = layoutRef.isRtlCharAt(firstOffset)
        val f_start: Float
        val f_end: Float
        // The four cases pair paragraph direction (getParagraphDirection 1 is left-to-right) with
        // the character's direction. For a right-to-left character, the value measured at offset +
        // 1 becomes the left edge and the one at offset becomes the right.
        if (paragraphLtr && !isRtlChar) {
            f_start = builder.a(firstOffset, false, false, true)
            f_end = builder.a(firstOffset + 1, true, true, true)
        } else if (paragraphLtr && isRtlChar) {
            f_end = builder.a(firstOffset, false, false, false)
            f_start = builder.a(firstOffset + 1, true, true, false)
        } else if (isRtlChar) {
            f_end = builder.a(firstOffset, false, false, true)
            f_start = builder.a(firstOffset + 1, true, true, true)
        } else {
            f_start = builder.a(firstOffset, false, false, false)
            f_end = builder.a(firstOffset + 1, true, true, false)
        }
        positions[index] = f_start
        positions[index + 1] = f_end
        index += 2
        firstOffset++
    }
    // Runs come from a line-level Bidi over this line, shifted back to text offsets. Without bidi
    // data, the whole line is one run whose direction is taken from its first character.
    val helperLayout = layoutHelper.a as Layout
    val runLineStart = helperLayout.getLineStart(line)
    val runLineEnd = helperLayout.getLineEnd(line)
    val paragraph = layoutHelper.n(runLineStart, false)
    val paragraphStart = layoutHelper.o(paragraph)
    val bidiText: Bidi? = layoutHelper.g(paragraph)
    val lineBidi = bidiText?.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)
    // An odd bidi level marks a right-to-left run.
    val runs: Array<z5.e_2> = if (bidiText != null && lineBidi != null) {
        Array(lineBidi.runCount) { runIndex ->
            z5.e_2(lineBidi.getRunStart(runIndex) + runLineStart, lineBidi.getRunLimit(runIndex) + runLineStart, lineBidi.getRunLevel(runIndex) % 2 == 1)
        }
    } else {
        arrayOf(z5.e_2(runLineStart, runLineEnd, helperLayout.isRtlCharAt(runLineStart)))
    }
    // The start search visits runs first to last and the end search last to first, so each stops
    // at the run nearest its own edge.
    val progression: IntProgression = if (isStart) IntRange(0, runs.size - 1) else IntProgression.fromClosedRange(runs.size - 1, 0, -1)
    var tryProgression = progression.first
    val max = progression.last
    val progressionStep = progression.step
    if (progressionStep > 0 && tryProgression <= max || progressionStep < 0 && max <= tryProgression) {
        while (true) {
            val runRange = runs[tryProgression]
            val isRtl = runRange.c
            val range_start = runRange.a
            val range_end = runRange.b
            // For a right-to-left run, the left edge is the left of its last character and the
            // right edge is the right of its first.
            val boundaryStartX = if (isRtl) positions[(range_end - 1 - lineStart) * 2] else positions[(range_start - lineStart) * 2]
            val boundaryEndX = if (isRtl) getLineCoordinate(range_start, lineStart, positions) else getLineCoordinate(range_end - 1, lineStart, positions)
            val candidateOffset = run search@{
                if (isStart) {
                    val left = rect.left
                    // A run is searched only if it overlaps the rectangle horizontally; otherwise
                    // the block falls through to -1 and the next run is tried.
                    if (boundaryEndX >= left) {
                        val right = rect.right
                        if (boundaryStartX <= right) {
                            var startCandidate: Int
                            // If the rectangle already covers the run's leading edge, the search
                            // starts at the run's first character without bisecting.
                            if (!isRtl && left <= boundaryStartX || isRtl && right >= boundaryEndX) {
                                startCandidate = range_start
                            } else {
                                // Binary search for the first character that reaches into the rectangle.
                                var low = range_start
                                startCandidate = range_end
                                // Example, left-to-right with character lefts 0, 10, 20, 30, 40
                                // and rect.left 25: mid 2 gives low 2, mid 3 gives high 3, and the
                                // loop stops. startCandidate becomes low, which is 2, the
                                // character spanning 20 to 30.
                                while (startCandidate - low > 1) {
                                    val mid = (startCandidate + low) / 2
                                    val midX = positions[(mid - lineStart) * 2]
                                    if (!isRtl && midX > rect.left || isRtl && midX < rect.right) {
                                        startCandidate = mid
                                    } else {
                                        low = mid
                                    }
                                }
                                if (!isRtl) {
                                    startCandidate = low
                                }
                            }
                            // The segment around the candidate is clamped to the run. The
                            // inclusion strategy is asked about a rectangle with the segment's x
                            // extent and the line's top and bottom, and the first accepted
                            // segment's start is returned.
                            var segmentEnd = segmentFinder.j(startCandidate)
                            if (segmentEnd != -1) {
                                val segmentStart = segmentFinder.i(segmentEnd)
                                if (segmentStart < range_end) {
                                    var currentStart = if (segmentStart >= range_start) segmentStart else range_start
                                    if (segmentEnd > range_end) {
                                        segmentEnd = range_end
                                    }
                                    val segmentRect = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                    while (true) {
                                        segmentRect.left = if (isRtl) positions[(segmentEnd - 1 - lineStart) * 2] else positions[(currentStart - lineStart) * 2]
                                        val segmentRight: Float
                                        if (isRtl) {
                                            segmentRight = getLineCoordinate(currentStart, lineStart, positions)
                                        } else {
                                            segmentEnd--
                                            segmentRight = getLineCoordinate(segmentEnd, lineStart, positions)
                                        }
                                        segmentRect.right = segmentRight
                                        if (inclusionStrategy.invoke(segmentRect, rect) as Boolean) {
                                            return@search currentStart
                                        }
                                        // The search advances to the next segment via f and stops
                                        // at -1 or at the run's end.
                                        currentStart = segmentFinder.f(currentStart)
                                        if (currentStart == -1 || currentStart >= range_end) {
                                            break
                                        }
                                        segmentEnd = segmentFinder.j(currentStart)
                                        if (segmentEnd > range_end) {
                                            segmentEnd = range_end
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val left = rect.left
                    if (boundaryEndX >= left) {
                        val right = rect.right
                        if (boundaryStartX <= right) {
                            val endCandidate: Int
                            // This mirrors the start case: if the rectangle covers the run's
                            // trailing edge, the last character is taken; otherwise the character
                            // under the far edge is found by bisection.
                            if (!isRtl && right >= boundaryEndX || isRtl && left <= boundaryStartX) {
                                endCandidate = range_end - 1
                            } else {
                                // Binary search for the last character that reaches into the rectangle.
                                var low = range_start
                                var high = range_end
                                // Example, left-to-right with lefts 0, 10, 20, 30, 40 and
                                // rect.right 33: mids 2 and 3 raise low, and mid 4 sets high to 4.
                                // endCandidate becomes 3, the character spanning 30 to 40.
                                while (high - low > 1) {
                                    val mid = (high + low) / 2
                                    val midX = positions[(mid - lineStart) * 2]
                                    if (!isRtl && midX > rect.right || isRtl && midX < rect.left) {
                                        high = mid
                                        continue
                                    }
                                    low = mid
                                }
                                endCandidate = if (isRtl) high else low
                            }
                            // Segments are walked backward with g, clamped to the run. The
                            // exclusive end of the first accepted segment is returned.
                            var segmentStart = segmentFinder.i(endCandidate + 1)
                            if (segmentStart != -1) {
                                val segmentEnd = segmentFinder.j(segmentStart)
                                if (segmentEnd > range_start) {
                                    if (segmentStart < range_start) {
                                        segmentStart = range_start
                                    }
                                    var currentEnd = if (segmentEnd <= range_end) segmentEnd else range_end
                                    val segmentRect = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                    while (true) {
                                        segmentRect.left = if (isRtl) positions[(currentEnd - 1 - lineStart) * 2] else positions[(segmentStart - lineStart) * 2]
                                        segmentRect.right = if (isRtl) getLineCoordinate(segmentStart, lineStart, positions) else getLineCoordinate(currentEnd - 1, lineStart, positions)
                                        if (inclusionStrategy.invoke(segmentRect, rect) as Boolean) {
                                            return@search currentEnd
                                        }
                                        currentEnd = segmentFinder.g(currentEnd)
                                        if (currentEnd == -1 || currentEnd <= range_start) {
                                            break
                                        }
                                        segmentStart = segmentFinder.i(currentEnd)
                                        if (segmentStart < range_start) {
                                            segmentStart = range_start
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                -1
            }
            if (candidateOffset >= 0) {
                return candidateOffset
            }
            // The end of the progression was reached with no run accepted.
            if (tryProgression == max) {
                return -1
            }
            tryProgression += progressionStep
        }
    }
    return -1
}

/**
 * A FixedBound gives its own value. Any other bound maps by side ordinal: 0 gives Int.MIN_VALUE
 * and 1 gives Int.MAX_VALUE, and any other ordinal throws NoWhenBranchMatchedException.
 */
fun toBoundValue(bound: Bound, side: BoundSide): Int {
    val value: Int
    if (bound is FixedBound) {
        value = bound.value
    } else {
        val ordinal = side.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw NoWhenBranchMatchedException()
            }
            value = Int.MAX_VALUE
        } else {
            value = Int.MIN_VALUE
        }
    }
    return value
}
