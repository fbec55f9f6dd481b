/*
 * Defines two fixed sample lists, of personalities and of voices, and two composables: one draws a
 * single personality card and one builds a scrollable list of personalities. PersonalityList keeps
 * a list state, builds the list content from the personalities and onSelect, and creates a
 * ScrollToSelectedPersonality effect whose offset comes from the screen height. PersonalityCard
 * draws a clickable bordered card with an icon, a title, and optional badge and "18+" texts, and
 * its colors depend on the selected flag. Both functions build dirty bits from changed, skip their
 * body when those bits allow, reuse cached lambdas across calls, and register a restart lambda at
 * the end.
 */
package app.compose.chat

import K3.A_2
import K3.N_2
import S3.F_2
import S3.Q0_2
import S3.X0
import S3.e1_2
import S3.s1_2
import S3.w0_2
import S3.w_2
import U3.L_2
import android.content.res.Configuration
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.Density
import appearance.defaultThemeMode
import app.voice.repo.PersonalityType
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import designsystem.Dimens
import designsystem.LocalThemeMode
import designsystem.ThemeMode
import model.PersonalityOption
import app.voice2.Voice
import ui.compose.host.q0
import app.ui.buttonsize.GrokFilledColors
import theme.DefaultThemeColors
import theme.LocalDefaultThemeColors
import theme.LocalGrokColors
import app.theme2.ThemeColors
import theme.cardShape
import app.ui6.v5_2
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

/**
 * Preset options in display order. Only the Unhinged entry is marked selected, through
 * copy(selected = true), so it is the one the list scroll effect and the card highlight see as
 * chosen.
 */
val personalities: List<PersonalityOption> = listOf(
    PersonalityOption(false, false, PersonalityType.ASSISTANT.id(), "Assistant", false),
    PersonalityOption(false, false, PersonalityType.THERAPIST.id(), "\"Therapist\"", false),
    PersonalityOption(false, true, PersonalityType.ROMANTIC.id(), "Romantic", false),
    PersonalityOption(false, true, PersonalityType.SEXY.id(), "Sexy", false),
    PersonalityOption(false, true, PersonalityType.UNHINGED.id(), "Unhinged", false)
        .copy(selected = true),
    PersonalityOption(false, false, PersonalityType.DOCTOR.id(), "Grok \"Doc\"", false),
    PersonalityOption(false, true, PersonalityType.ARGUMENTATIVE.id(), "Argumentative", false),
    PersonalityOption(false, false, PersonalityType.TRANSLATOR.id(), "Translator", false)
)

/**
 * Five preset voices. The first boolean is true only for Ara, and the second is true only for eve
 * and leo.
 */
val voices: List<Voice> = listOf(
    Voice("Ara", "Ara", "Upbeat female", true, false),
    Voice("Grok", "Rex", "Calm male", false, false),
    Voice("eve", "Eve", "Soothing Female", false, true),
    Voice("leo", "Leo", "British Male", false, true),
    Voice("xai_sal", "Sal", "Smooth Male", false, false)
)

/**
 * The changed bits are packed per parameter slot. Each slot's result is 2 or 4 for personality, 16
 * or 32 for the second slot, and 128 or 256 for onClick, and 0xc00 is always ORed in.
 */
fun PersonalityCard(
    personality: PersonalityOption,
    onClick: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.c0(718789867)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(personality)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.h(false)) 32 else 16
    }
    // Forcing 0xc00 sets bit 10 every time, so the skip test below depends only on bit 0 and on
    // the personality, second and onClick slots.
    dirty = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.i(onClick)) 256 else 128) else dirty) or 0xc00
    val resultModifier: Modifier
    // Skip the body when nothing relevant changed
    if ((dirty and 0x493) == 1170 && composerImpl.C()) {
        composerImpl.T()
        resultModifier = modifier
    } else {
        val base = N4.p_2.x
        composerImpl.a0(2025558411)
        composerImpl.a0(941453614)
        // LocalGrokColors takes precedence. Only when it holds null does the code fall back to
        // LocalDefaultThemeColors, indexed by LocalThemeMode or by defaultThemeMode when no mode
        // is provided. The same lookup is repeated for the border color and the text color.
        var colors = composerImpl.k(LocalGrokColors) as ThemeColors?
        if (colors == null) {
            val defaultColors = composerImpl.k(LocalDefaultThemeColors) as DefaultThemeColors
            val themeMode = composerImpl.k(LocalThemeMode) as ThemeMode?
            colors = defaultColors.get(themeMode ?: defaultThemeMode(composerImpl), composerImpl)
        }
        val surfaceColor = colors.surface
        composerImpl.q(false)
        val cardModifier = e1_2.b(
            A_2.d(R4.h_2.b(base, cardShape(composerImpl)), surfaceColor, cardShape(composerImpl)),
            100f,
            0.0f,
            2
        )
        val intrinsicMax = IntrinsicSize.Max
        val sizedModifier = w0_2.l(w0_2.B(cardModifier, intrinsicMax), intrinsicMax)
        val borderWidth = Dimens.borderWidth
        val selected = personality.selected
        val borderColor: Long
        // A selected card takes its border from the theme's primary color, and any other card uses
        // the outline color from GrokFilledColors.
        if (selected) {
            composerImpl.a0(-2026218996)
            var selectedColors = composerImpl.k(LocalGrokColors) as ThemeColors?
            if (selectedColors == null) {
                val defaultColors = composerImpl.k(LocalDefaultThemeColors) as DefaultThemeColors
                val themeMode = composerImpl.k(LocalThemeMode) as ThemeMode?
                selectedColors = defaultColors.get(themeMode ?: defaultThemeMode(composerImpl), composerImpl)
            }
            borderColor = selectedColors.primary
            composerImpl.q(false)
        } else {
            composerImpl.a0(-2026142519)
            borderColor = GrokFilledColors.outline.color(composerImpl)
            composerImpl.q(false)
        }
        val borderedModifier = A_2.e(sizedModifier, borderWidth, borderColor, cardShape(composerImpl))
        composerImpl.q(false)
        composerImpl.a0(5004770)
        // 0x380 isolates the onClick slot. A value of 256 means the slot yielded 256, so the
        // cached click lambda is rebuilt. The lambda is also rebuilt when the stored value is
        // z4.o_2.a. Otherwise the earlier lambda is reused.
        val onClickChanged = (dirty and 0x380) == 256
        var clickHandler = composerImpl.N()
        if (onClickChanged || clickHandler === z4.o_2.a) {
            clickHandler = { onClick() }
            composerImpl.l0(clickHandler)
        }
        composerImpl.q(false)
        val clickableModifier = N_2.d(borderedModifier, false, null, null, clickHandler as () -> Unit, 15)

        // Card container box
        val boxPolicy = w_2.d(N4.c_2.a, false)
        val boxKeyHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.m()
        val boxModifier = K8.g_2.C(clickableModifier, composerImpl)
        val nodeConstructor = n5.h_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = n5.h_2.f
        z4.k_2.v(boxPolicy, setMeasurePolicy, composerImpl)
        val setLocals = n5.h_2.e
        z4.k_2.v(boxLocals, setLocals, composerImpl)
        val setKeyHash = n5.h_2.g
        z4.k_2.l(composerImpl, boxKeyHash, setKeyHash)
        val applyKeyHash = n5.h_2.h
        z4.k_2.s(composerImpl, applyKeyHash)
        val setModifier = n5.h_2.d
        z4.k_2.v(boxModifier, setModifier, composerImpl)
        val boxScope = S3.B_2.a
        val overlayModifier = e1_2.c(base, 1.0f)
        val overlayContent = H4.k_2.c(-1322766643, E.c_2(personality, 13), composerImpl)
        O1.d(personality.selected, overlayModifier, null, null, null, overlayContent, composerImpl, 196656, 28)
        composerImpl.a0(1949631540)
        // The badge is placed at N4.c_2.c inside the box scope, with a size of 12f, and is drawn
        // only when showBadge is true.
        if (personality.showBadge) {
            val badgeText = B9.i_2.M(composerImpl, 2131821235)
            val badgeColor = O1.c0(composerImpl).d
            val badgeStyle = O1.o0(composerImpl).l
            v5_2.d(
                badgeText, boxScope.a(w0_2.t(base, 12f), N4.c_2.c), badgeColor, null, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, badgeStyle, composerImpl, 0, 0, 131064
            )
        }
        composerImpl.q(false)
        val textColor: Long
        // Text and icon share one color. Selected cards use primary directly, while unselected
        // cards pass primary and 0.85f through Color.b.
        if (selected) {
            composerImpl.a0(309436614)
            var textColors = composerImpl.k(LocalGrokColors) as ThemeColors?
            if (textColors == null) {
                val defaultColors = composerImpl.k(LocalDefaultThemeColors) as DefaultThemeColors
                val themeMode = composerImpl.k(LocalThemeMode) as ThemeMode?
                textColors = defaultColors.get(themeMode ?: defaultThemeMode(composerImpl), composerImpl)
            }
            textColor = textColors.primary
            composerImpl.q(false)
        } else {
            composerImpl.a0(309497746)
            var textColors = composerImpl.k(LocalGrokColors) as ThemeColors?
            if (textColors == null) {
                val defaultColors = composerImpl.k(LocalDefaultThemeColors) as DefaultThemeColors
                val themeMode = composerImpl.k(LocalThemeMode) as ThemeMode?
                textColors = defaultColors.get(themeMode ?: defaultThemeMode(composerImpl), composerImpl)
            }
            textColor = Color.b(textColors.primary, 0.85f)
            composerImpl.q(false)
        }

        // Icon and title column
        val columnSpacing = S3.p_2.g(8f)
        val columnModifier = w0_2.x(w0_2.v(base, 16f, 0.0f, 2), 0.0f, 12f, 0.0f, 10f, 5)
        val columnPolicy = F_2.a(columnSpacing, N4.c_2.m, composerImpl, 6)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.m()
        val materializedColumn = K8.g_2.C(columnModifier, composerImpl)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.o0()
        }
        z4.k_2.v(columnPolicy, setMeasurePolicy, composerImpl)
        z4.k_2.v(columnLocals, setLocals, composerImpl)
        c.b_2.x(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
        z4.k_2.v(materializedColumn, setModifier, composerImpl)
        val personalityId = personality.id
        // The icon defaults to f2.f_2.C0, which stays in place both when fromId returns null and
        // for ordinal 0. Ordinals 1 to 14 each pick their own icon, and a larger ordinal throws
        // NoWhenBranchMatchedException.
        val type = PersonalityType.fromId(personalityId)
        var icon = f2.f_2.C0
        if (type != null) {
            when (type.ordinal) {
                0 -> {}
                1 -> icon = f2.f_2.L0
                2 -> icon = f2.f_2.E0
                3 -> icon = f2.f_2.P0
                4 -> icon = f2.f_2.N0
                5 -> icon = f2.f_2.B0
                6 -> icon = f2.f_2.K0
                7 -> icon = f2.f_2.H0
                8 -> icon = f2.f_2.O0
                9 -> icon = f2.f_2.I0
                10 -> icon = f2.f_2.J0
                11 -> icon = f2.f_2.D0
                12 -> icon = f2.f_2.M0
                13 -> icon = f2.f_2.F0
                14 -> icon = f2.f_2.G0
                else -> throw NoWhenBranchMatchedException()
            }
        }
        n2_2.S(icon, null, null, textColor, false, composerImpl, 48, 20)

        // Title row
        val rowPolicy = X0.a(S3.p_2.a, N4.c_2.j, composerImpl, 0)
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.m()
        val rowModifier = K8.g_2.C(base, composerImpl)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.o0()
        }
        z4.k_2.v(rowPolicy, setMeasurePolicy, composerImpl)
        z4.k_2.v(rowLocals, setLocals, composerImpl)
        c.b_2.x(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
        z4.k_2.v(rowModifier, setModifier, composerImpl)
        // Every known ordinal from 0 to 14 maps to a label resource. So the title falls back to
        // personality.defaultName only when the id matches no PersonalityType.
        val rowType = PersonalityType.fromId(personalityId)
        var label: String? = null
        val labelRes: Int? = if (rowType == null) {
            null
        } else {
            when (rowType.ordinal) {
                0 -> 2131821220
                1 -> 2131821253
                2 -> 2131821225
                3 -> 2131821261
                4 -> 2131821259
                5 -> 2131821218
                6 -> 2131821245
                7 -> 2131821223
                8 -> 2131821260
                9 -> 2131821239
                10 -> 2131821242
                11 -> 2131821222
                12 -> 2131821258
                13 -> 2131821236
                14 -> 2131821237
                else -> throw NoWhenBranchMatchedException()
            }
        }
        composerImpl.a0(-1220030363)
        if (labelRes != null) {
            label = B9.i_2.M(composerImpl, labelRes)
        }
        composerImpl.q(false)
        val title = label ?: personality.defaultName
        val firstBaseline = l5.d_2.a
        v5_2.d(
            title, s1_2(firstBaseline), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composerImpl, 0, 0, 262136
        )
        composerImpl.a0(-1220024178)
        // For mature options, a second text "18+" follows the title in the same row, aligned on
        // the same first baseline.
        if (personality.mature) {
            o9.o_2.s(composerImpl, 0)
            val matureColor = O1.c0(composerImpl).d
            val matureStyle = O1.o0(composerImpl).k
            v5_2.d(
                "18+", s1_2(firstBaseline), matureColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, matureStyle, composerImpl, 6, 0, 131064
            )
        }
        composerImpl.q(false)
        composerImpl.q(true)
        composerImpl.q(true)
        composerImpl.q(true)
        resultModifier = base
    }
    // The restart lambda calls PersonalityCard again with changed or 1. Because bit 0 is then set,
    // the skip test fails on that call.
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            PersonalityCard(personality, onClick, resultModifier, nextComposer, changed or 1)
        }
    }
}

/**
 * The slots yield 2 or 4 for personalities, 16 or 32 for the second slot, and 1024 or 2048 for
 * onSelect, and 0x180 is always set. As a result, bit 7 in the skip mask is always satisfied.
 */
fun PersonalityList(
    changed: Int,
    modifier: Modifier,
    personalities: List<PersonalityOption>,
    onSelect: (PersonalityOption) -> Unit,
    composer: Composer
) {
    val composerImpl = composer as Composer
    composerImpl.c0(-1238060394)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(personalities)) 4 else 2) or changed
    } else {
        changed
    }
    dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(false)) 32 else 16) else dirty) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.i(onSelect)) 2048 else 1024
    }
    val resultModifier: Modifier
    // Skip the body when nothing relevant changed
    if ((dirty and 0x493) == 1170 && composerImpl.C()) {
        composerImpl.T()
        resultModifier = modifier
    } else {
        val base = N4.p_2.x
        val empty = z4.o_2.a
        // listState is created here and shared by the list and the scroll effect. That shared
        // state is why the effect is rebuilt when the state changes.
        val listState = L_2.a(0, 0, composerImpl, 0, 3)
        val listModifier = e1_2.d(base, 1.0f)
        val horizontalPadding = Dimens.horizontalPadding
        val verticalPadding = Dimens.verticalPadding
        val contentPadding = Q0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        val arrangement = S3.p_2.h(8f, N4.c_2.n)
        composerImpl.a0(-1746271574)
        val listChanged = dirty and 0xe
        // The list content is rebuilt when any of these is true: the onSelect slot gives 2048, the
        // personalities slot gives 4, or the second slot gives 32. It is also rebuilt when the
        // stored value is still z4.o_2.a. Otherwise the cached content keeps being passed to
        // B9.i_2.h.
        val contentChanged = ((dirty and 0x1c00) == 2048) or (listChanged == 4) or ((dirty and 0x70) == 32)
        var listContent = composerImpl.N()
        if (contentChanged || listContent === empty) {
            listContent = F.g_2(personalities, 4, onSelect)
            composerImpl.l0(listContent)
        }
        composerImpl.q(false)
        B9.i_2.h(
            listModifier, listState, contentPadding, false, arrangement, null, null, false, null,
            listContent as Function1<*, *>, composerImpl, 24576, 488
        )
        composerImpl.a0(-900507192)
        val configuration = composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration
        // screenHeightDp from the current Configuration is converted through the current Density,
        // so the offset below is in pixels.
        val screenHeightPx = (composerImpl.k(q0.h) as Density).m0(configuration.screenHeightDp)
        composerImpl.q(false)
        // Scroll offset of a tenth of the screen height, upwards
        val scrollOffset = -(screenHeightPx * 0.1f).toInt()
        composerImpl.a0(-1746271574)
        // The scroll effect is rebuilt when listState, the personalities slot or scrollOffset
        // changes. A rotation or any other change of screen height therefore produces a new effect
        // with the new offset.
        val effectChanged = composerImpl.g(listState) or (listChanged == 4) or composerImpl.e(scrollOffset)
        var effect = composerImpl.N()
        if (effectChanged || effect === empty) {
            effect = ScrollToSelectedPersonality(listState, personalities, scrollOffset, null)
            composerImpl.l0(effect)
        }
        composerImpl.q(false)
        // The effect is passed to z4.N_2.f with Unit as its key, so the key itself never varies.
        z4.N_2.f(Unit, effect as Function2<*, *, *>, composerImpl)
        resultModifier = base
    }
    val scope = composerImpl.s()
    // The restart lambda passes resultModifier and sets bit 0 of changed, so a restarted
    // PersonalityList always runs its body.
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            PersonalityList(changed or 1, resultModifier, personalities, onSelect, nextComposer)
        }
    }
}
