/*
 * Acts as one four-argument callback whose behaviour is fixed by kind: kinds 0 to 5 draw
 * composable content and return Unit, while kind 6 and any kind outside 0 to 6 build and return a
 * Modifier. Each branch casts the four arguments to the types its kind expects, with the third
 * always a Composer and the fourth an Int of changed flags, and casts payload to the one value
 * that kind works on. Every branch that calls a0 calls q(false) before it returns. Kinds 5 and 0
 * share one colour lookup: the local ThemeColors if present, otherwise colours made by the local
 * ThemeFactory.
 */
package app.compose.lambdas

import O3.M0_2
import Oc.U_2
import S3.e1_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import com.google.android.gms.internal.play_billing.t0_2
import common.ComposeHelpers
import composeutil.ComposerGroups
import defaults.ThemeDefaults
import display.ThemeMode
import display.ThemeModeLocals
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import l5.M_2
import ui.compose.host.E0_2
import app.theme2.ThemeColors
import app.theme2.ThemeFactory
import app.theme2.ThemeLocals
import t9.F_2
import typography.LabelStyle
import app.ui6.v5_2
import app.ui6.z0_2
import z4.C
import z4.T
import z4.a0
import z4.q
import z4.g
import z4.d
import z4.f
import z4.k
import z4.A

/** Compose slot lambda. */
internal class ComposeSlotLambda(
    private val payload: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * A wrong argument type for the chosen kind fails at its cast with ClassCastException.
     * Arguments that are only cast, such as p2 in kind 6 or p1 in kind 5, are type-checked but
     * otherwise unused.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        when (kind) {
            6 -> {
                val paddingValues = (p1 as Number).toFloat()
                p2 as v9.a_2
                val composer = p3 as Composer
                (p4 as Number).toInt()

                val composerImpl = composer as Composer
                composerImpl.a0(1015774215)
                val ordinal = (payload as M0_2).ordinal
                val x = N4.p_2.x
                // Only ordinals 0 and 1 are handled. Each wraps N4.p_2.x with t9.z_2, built from
                // the float p1 and the ordinal as its second argument. Any larger ordinal throws
                // NoWhenBranchMatchedException.
                val modifier = when (ordinal) {
                    0 -> M_2.j(x, t9.z_2(paddingValues, 0))
                    1 -> M_2.j(x, t9.z_2(paddingValues, 1))
                    else -> throw NoWhenBranchMatchedException()
                }
                // q(false) follows the a0 call above on every path of this kind, so the Modifier
                // is held in a local until after it.
                composerImpl.q(false)
                return modifier
            }
            5 -> {
                p1 as AnimatedContentScope
                val isActive = p2 as Boolean
                val composer = p3 as Composer
                (p4 as Number).toInt()

                // True shows one string resource in the accent colour, with flags 0 and 16 and no
                // modifier. False shows another resource in a colour that Color.b derives from
                // accent with 0.8f, and also uses that colour in the modifier built with Oc.A_2
                // and 8.
                if (isActive) {
                    val composerImpl = composer as Composer
                    composerImpl.a0(701515648)
                    val str = B9.i_2.M(composerImpl, 2131820941)
                    // ThemeLocals.localColors may hold null. Then colours come from
                    // localFactory.create, using localThemeMode or, when that is null too,
                    // ThemeDefaults.currentThemeMode. The same lookup repeats in the false branch,
                    // and in kind 0 with the mode chosen inline.
                    var complexColors = composerImpl.k(ThemeLocals.localColors) as ThemeColors?
                    if (complexColors == null) {
                        val factory = composerImpl.k(ThemeLocals.localFactory) as ThemeFactory
                        val themeMode = composerImpl.k(ThemeModeLocals.localThemeMode) as ThemeMode?
                        complexColors = factory.create(themeMode ?: ThemeDefaults.currentThemeMode(composerImpl), composerImpl)
                    }
                    ComposeHelpers.ClickableLabel(str, complexColors.accent, payload as Function0<*>, null, composerImpl, 0, 16)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.a0(701803080)
                    var complexColors = composerImpl.k(ThemeLocals.localColors) as ThemeColors?
                    if (complexColors == null) {
                        val factory = composerImpl.k(ThemeLocals.localFactory) as ThemeFactory
                        val themeMode = composerImpl.k(ThemeModeLocals.localThemeMode) as ThemeMode?
                        complexColors = factory.create(themeMode ?: ThemeDefaults.currentThemeMode(composerImpl), composerImpl)
                    }
                    val color = Color.b(complexColors.accent, 0.8f)
                    val str = B9.i_2.M(composerImpl, 2131820942)
                    val modifier = R4.h_2.f(N4.p_2.x, Oc.A_2(color, 8))
                    ComposeHelpers.ClickableLabel(str, color, payload as Function0<*>, modifier, composerImpl, 0, 0)
                    composerImpl.q(false)
                }
                return Unit
            }
            4 -> {
                val library = p1 as Uc.j
                val modifier = p2 as Modifier
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()

                // The 0xe bits of changed stay in place and the 0x70 bits move up to 0x380, since
                // modifier comes third in o's arguments, after payload. For example, changed 22
                // gives (176 and 896) or 6 = 134.
                Ta.c_2.o(library, payload as Vc.b_2, modifier, composer, changed shl 3 and 0x380 or (changed and 0xe))
                return Unit
            }
            3 -> {
                p1 as F_2
                val string = p2 as String
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()

                // When the caller set no 0x30 bit, one is derived from composer.g(string): 32 when
                // it returns true, 16 otherwise.
                if (changed and 0x30 == 0) {
                    changed = changed or (if ((composer as Composer).g(string)) 32 else 16)
                }
                // Matching 144 under 0x91 needs bits 128 and 16 set and bit 1 clear. Changed 128
                // with g false becomes 144, and if C() is then true only T() runs. With g true it
                // becomes 160, masks to 128, and the text is drawn.
                if (changed and 0x91 == 144 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    val composerImpl = composer as Composer
                    val color = (composerImpl.k(z0_2.a) as Color).a
                    val fontSize = D9.f_2.A(4)
                    // The colour comes from z0_2.a, and the style from payload's font with size
                    // D9.f_2.A(4). The expression changed shr 3 and 0xe moves string's 0x70 bits
                    // down to 0xe; for example, 144 gives 2.
                    v5_2.d(
                        string,
                        null,
                        color,
                        app.conversation2.E0_2.a(1, 0L, (payload as LabelStyle).font, fontSize),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composerImpl,
                        changed shr 3 and 0xe,
                        24576,
                        245746,
                    )
                }
                return Unit
            }
            2 -> {
                p1 as Density
                p2 as String
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()

                // Drawing is skipped only when bit 128 is set, bit 1 is clear and C() returns
                // true. In that case T() runs instead, and the Density and String arguments are
                // used for nothing but their casts.
                if (changed and 0x81 == 128 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    val image = payload as Nc.x_2
                    val retrierKey = image.c_3
                    val modifier = e1_2.d(N4.p_2.x, 1.0f)
                    // payload supplies both the d value and the c_3 key passed to Mc.i_2.a,
                    // together with the modifier that e1_2.d builds from 1.0f.
                    Mc.i_2.a(image.d, retrierKey, modifier, composer, 3456)
                }
                return Unit
            }
            1 -> {
                p1 as AnimatedContentScope
                val string = p2 as String
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()

                // Only the 0x70 bits of changed are forwarded. These belong to string, which is
                // RichTextLabel's second argument just as it was p2 here.
                ComposeHelpers.RichTextLabel(payload as U_2, string, composer, changed and 0x70)
                return Unit
            }
            0 -> {
                p1 as Density
                p2 as String
                val composer3 = p3 as Composer
                val changed2 = (p4 as Number).toInt()
                if (changed2 and 0x81 == 128 && (composer3 as Composer).C()) {
                    composer3.T()
                } else {
                    val composerImpl = composer3 as Composer
                    var complexColors = composerImpl.k(ThemeLocals.localColors) as ThemeColors?
                    if (complexColors == null) {
                        val factory = composerImpl.k(ThemeLocals.localFactory) as ThemeFactory
                        var themeMode = composerImpl.k(ThemeModeLocals.localThemeMode) as ThemeMode?
                        if (themeMode == null) {
                            // With no local mode, the mode is chosen here: STANDARD when E0_2.a is
                            // true, else LIGHTS_OUT when ComposerGroups.isDarkTheme is true, else
                            // STANDARD. The a0 and q(false) calls wrap only the E0_2.a read.
                            composerImpl.a0(1295570122)
                            val inspecting = composerImpl.k(E0_2.a) as Boolean
                            composerImpl.q(false)
                            themeMode = if (inspecting) {
                                ThemeMode.STANDARD
                            } else if (ComposerGroups.isDarkTheme(composerImpl, 1295571704, composerImpl, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                        }
                        complexColors = factory.create(themeMode, composerImpl)
                    }
                    val textColor = complexColors.textPrimary
                    // payload is the formula string. The LatexIcon pairs it with textPrimary and
                    // goes to t0_2.b with a null second argument and flags 0 and 2.
                    t0_2.b(LatexIcon(payload as String, textColor), null, composer3, 0, 2)
                }
                return Unit
            }
            else -> {}
        }
        // Reached only for kinds outside 0 to 6, since every other branch returns. p1 is the
        // incoming Modifier, and p2 holds four corners, each with a value a and a flag b.
        val modifier3 = p1 as Modifier
        val layoutCorners = p2 as w9.c_2
        val composer2 = p3 as Composer
        (p4 as Number).toInt()

        val composerImpl = composer2 as Composer
        composerImpl.a0(873879669)
        val windowState = payload as w9.i_2
        val screenWidth = windowState.g()
        // A corner whose b is false is scaled by screenWidth; otherwise it is used as is. For
        // example, a = 0.05 with b false and g() returning 400 gives 20, while a = 12 with b true
        // stays 12. The four results feed b4.g_2.c in the order a, b, c, d.
        val modifier4 = w9.i_2.f(
            windowState,
            modifier3,
            b4.g_2.c(
                if (!layoutCorners.a.b) layoutCorners.a.a * screenWidth else layoutCorners.a.a,
                if (!layoutCorners.b.b) layoutCorners.b.a * screenWidth else layoutCorners.b.a,
                if (!layoutCorners.c.b) layoutCorners.c.a * screenWidth else layoutCorners.c.a,
                if (!layoutCorners.d.b) layoutCorners.d.a * screenWidth else layoutCorners.d.a,
            ),
            composerImpl,
        )
        composerImpl.q(false)
        return modifier4
    }
}
