/*
 * Builds a screen in two composable steps. screenScaffold records which arguments differ from the
 * previous pass, reuses or creates remembered values, wraps fab and topBar in content lambdas,
 * passes them to Gb.u0_2.a, and then calls conditionalContent. Remembered values follow one shape:
 * the result of N() is compared with z4.o_2.a, and only on a match or a reported change is a new
 * value built and handed to l0. Each a0 call is closed by q(false) on both branches of a choice.
 * Both functions end by storing a lambda that holds their original arguments in field d of the
 * object from s(), when that object is non-null.
 */
package app.ui6

import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import z4.T
import z4.a0
import z4.c0
import z4.s
import z4.q
import z4.g
import z4.h
import z4.f
import z4.i
import z4.N
import z4.l0
import z4.l
import z4.Q
import z4.d

object NavigationContent {

    @JvmStatic
    fun screenScaffold(fab: H4.j, content: Modifier, scanHandleProvider: Q3.l?, scanHandleColdStart: Boolean, topBar: H4.j, composer: Composer, changed: Int) {
        val changed2: Int
        var scanHandleProvider2 = scanHandleProvider
        val composerImpl = composer as Composer
        composerImpl.c0(-458575864)
        // Each argument owns three bits of changed, starting at 6, 48, 384, 3072 and 24576. When
        // the caller left those bits zero, the argument is checked here and 4 or 2 is set, so
        // changed 0 with fab reported different gives changed2 = 4.
        if (changed and 6 == 0) {
            changed2 = changed or if (composerImpl.i(fab)) 4 else 2
        } else {
            changed2 = changed
        }
        val changed3: Int
        if (changed and 48 == 0) {
            changed3 = changed2 or if (composerImpl.g(content)) 32 else 16
        } else {
            changed3 = changed2
        }
        val changed4: Int
        if (changed and 384 == 0) {
            changed4 = changed3 or if (composerImpl.g(scanHandleProvider)) 256 else 128
        } else {
            changed4 = changed3
        }
        val changed5: Int
        if (changed and 3072 == 0) {
            changed5 = changed4 or if (composerImpl.h(scanHandleColdStart)) 2048 else 1024
        } else {
            changed5 = changed4
        }
        val changed6: Int
        if (changed and 24576 == 0) {
            changed6 = changed5 or if (composerImpl.i(topBar)) 16384 else 8192
        } else {
            changed6 = changed5
        }
        // Skip the body when no argument changed since the last composition
        if (composerImpl.Q(changed6 and 1, (changed6 and 9363) != 9362)) {
            val companion = z4.o_2.a
            // A null provider is replaced by the value from N(), or by pc.a_2.f(composerImpl) when
            // that value is the sentinel. The parameter itself stays null for the restart lambda.
            if (scanHandleProvider == null) {
                composerImpl.a0(857748595)
                val invalid = composerImpl.N()
                scanHandleProvider2 = (if (invalid === companion) pc.a_2.f(composerImpl) else invalid) as Q3.l?
                composerImpl.q(false)
            } else {
                composerImpl.a0(1690236644)
                composerImpl.q(false)
            }
            val colorFilter = Z5_2.a(1, composerImpl, 390)
            val remember: TooltipState
            if (scanHandleColdStart) {
                composerImpl.a0(857995293)
                var invalid2 = composerImpl.N()
                if (invalid2 === companion) {
                    invalid2 = r2_2()
                    composerImpl.l0(invalid2)
                }
                remember = invalid2 as r2_2
                composerImpl.q(false)
            } else {
                composerImpl.a0(1690246656)
                val h = K3.O0_2()
                // h is a fresh K3.O0_2 on each pass, so O_2 is rebuilt whenever h(true) or g(h)
                // reports a change.
                val changed14: Boolean = composerImpl.h(true) or composerImpl.g(h)
                var invalid3 = composerImpl.N()
                if (changed14 || invalid3 === companion) {
                    invalid3 = app.ui7.O_2(false, true, h)
                    composerImpl.l0(invalid3)
                }
                remember = invalid3 as app.ui7.O_2
                composerImpl.q(false)
            }

            // The same ref reaches both o2.c_2 and p2_2, so the top bar lambda and tr2Trans share
            // one MutableState.
            val ref = Ref.ObjectRef<MutableState>()
            var invalid4 = composerImpl.N()
            if (invalid4 === companion) {
                invalid4 = z4.k_2.n(null)
                composerImpl.l0(invalid4)
            }
            ref.element = invalid4 as MutableState

            var invalid5 = composerImpl.N()
            if (invalid5 === companion) {
                invalid5 = g6_2(o2.c_2(ref, 7), colorFilter)
                composerImpl.l0(invalid5)
            }
            val tr2Trans = invalid5 as g6_2

            val topBarContent = H4.k_2.c(-44123786, p2_2(ref, topBar), composerImpl)

            val fabContent = H4.k_2.c(-1572484206, D1.l(23, fab, tr2Trans), composerImpl)
            // The three flag bits of content, at 16 to 64, move six places up to 1024 to 4096, the
            // slot of the fourth argument, and are joined with a fixed constant.
            Gb.u0_2.a(colorFilter, fabContent, remember, content, null, false, false, false, topBarContent, composerImpl, changed6 shl 6 and 7168 or 102432816, 144)

            // withFab is the inverse of scanHandleColdStart, and changed 0 makes
            // conditionalContent check every argument itself.
            conditionalContent(!scanHandleColdStart, remember, scanHandleProvider2, composerImpl, 0)
        } else {
            composerImpl.T()
        }
        val s = composerImpl.s()
        if (null != s) {
            s.d = C.A_2(fab, content, scanHandleProvider, scanHandleColdStart, topBar, changed, 12)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun conditionalContent(withFab: Boolean, colorFilter: TooltipState, scanHandleProvider: Q3.l?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.c0(-627258109)
        val changed3 = if (changed and 6 == 0) {
            (if (composerImpl.h(withFab)) 4 else 2) or changed
        } else {
            changed
        }
        val bitByte5 = 32
        val changed4: Int
        if (changed and 48 == 0) {
            // Bit 64 of changed picks which of two checks, i or g, compares colorFilter.
            changed4 = changed3 or if (if (changed and 64 == 0) composerImpl.g(colorFilter) else composerImpl.i(colorFilter)) 32 else 16
        } else {
            changed4 = changed3
        }
        val changed5: Int
        if (changed and 384 == 0) {
            changed5 = changed4 or if (composerImpl.g(scanHandleProvider)) 256 else 128
        } else {
            changed5 = changed4
        }
        if (composerImpl.Q(changed5 and 1, (changed5 and 147) != 146)) {
            if (withFab) {
                composerImpl.a0(756598818)
                // colorFilter counts as changed when its bits read 32, or when bit 64 is set and i
                // reports a change. The provider counts as changed when its bits read 256.
                val changedTest = (changed5 and 112) == bitByte5 || ((changed5 and 64) != 0 && composerImpl.i(colorFilter))
                val CompositionLocal = ((changed5 and 896) == 256) or changedTest
                var invalid = composerImpl.N()
                // o2_2 is rebuilt whenever the provider or colorFilter changed, and otherwise it
                // is built only when the slot holds the sentinel.
                if (CompositionLocal || invalid === z4.o_2.a) {
                    invalid = o2_2(scanHandleProvider, colorFilter, null)
                    composerImpl.l0(invalid)
                }
                z4.N_2.f(scanHandleProvider, invalid as Function2<Any?, Any?, Any?>, composerImpl)
                composerImpl.q(false)
            } else {
                composerImpl.a0(757210975)
                composerImpl.q(false)
            }
        } else {
            composerImpl.T()
        }
        val s = composerImpl.s()
        if (null != s) {
            s.d = A.n_2(withFab, colorFilter, scanHandleProvider, changed, 13)
        }
    }
}
