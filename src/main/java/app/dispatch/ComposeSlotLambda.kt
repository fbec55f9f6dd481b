/*
 * Adapts one stored composable body, content, to the three-argument shape (scope, composer,
 * flags), with variant choosing the adaptation on every call. Each branch casts the scope to the
 * type its variant expects, reads the flags as a number, and may return early through composer.T()
 * instead of running content. Variants 0 and 2 wrap content in a fixed composer setup sequence
 * closed by q(true). Variants 1, 3 and 5 and the fallback call content directly, and variant 4
 * nests it inside O1.d.
 */
package app.dispatch

import S3.e1_2
import S3.w0_2
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.sharedtransition.ui.LayoutResolver
import com.google.android.gms.internal.measurement.O1
import z4.C
import z4.T
import z4.S
import z4.s
import z4.q
import z4.g
import z4.d
import z4.e0
import z4.l
import z4.o0
import z4.m

// Holds several composable slot bodies; [variant] selects the one this instance runs.
class ComposeSlotLambda(
    val content: H4.j,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch returns Unit. A scope or flags argument of the wrong type for the selected
     * variant throws ClassCastException at the cast, before any composer call.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (variant) {
            0 -> {
                val columnScope = obj as ColumnScope
                val composer = obj2 as Composer
                val intValue = (obj3 as Number).toInt()
                // Skip when nothing changed and the composer may skip this group.
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                    return Unit
                }
                val modifier = w0_2.u(12, 14, e1_2.d(N4.p_2.x, 1.0f))
                val measurePolicy = S3.F_2.a(S3.p_2.g(8), N4.c_2.m, composer, 6)
                val composerImpl2 = composer
                // Setup order: the hash of composerImpl2.T and m() are read and the modifier is
                // materialized, then e0() runs. S chooses between l(constructor) and o0(), five
                // z4.k_2 calls store values keyed by n5.h_2 fields, then content runs and q(true)
                // ends the sequence.
                val hashCode = composerImpl2.T.hashCode()
                val localMap = composerImpl2.m()
                val materialized = K8.g_2.C(modifier, composer)
                val constructor = n5.h_2.b
                composerImpl2.e0()
                if (composerImpl2.S) {
                    composerImpl2.l(constructor)
                } else {
                    composerImpl2.o0()
                }
                z4.k_2.v(measurePolicy, n5.h_2.f, composer)
                z4.k_2.v(localMap, n5.h_2.e, composer)
                z4.k_2.l(composer, hashCode, n5.h_2.g)
                z4.k_2.s(composer, n5.h_2.h)
                z4.k_2.v(materialized, n5.h_2.d, composer)
                // content receives S3.I_2.a as scope and fixed flags 6, not the incoming flags.
                content.invoke(S3.I_2.a, composer, 6)
                composerImpl2.q(true)
                return Unit
            }
            1 -> {
                val columnScope2 = obj as ColumnScope
                val composer2 = obj2 as Composer
                // Same test as variant 0: flags 16 give 16 and 0x11 = 16 and may skip, while 17
                // gives 17 and always runs.
                if (((obj3 as Number).toInt() and 0x11) == 16 && composer2.C()) {
                    composer2.T()
                    return Unit
                }
                // Only the composer and flags 0 are passed; the column scope is not forwarded.
                content.invoke(composer2, 0)
                return Unit
            }
            2 -> {
                val paddingValues = obj as PaddingValues
                val composer3 = obj2 as Composer
                var intValue2 = (obj3 as Number).toInt()
                // If the caller left bits 1-2 (mask 6) clear, they are set from
                // composer.g(paddingValues): 4 when it returns true, else 2.
                if ((intValue2 and 6) == 0) {
                    intValue2 = intValue2 or if (composer3.g(paddingValues)) 4 else 2
                }
                // Example: incoming 16 with g false becomes 18, and 18 and 0x13 = 18, so C()
                // decides skipping. With g true it becomes 20, and 20 and 0x13 = 16, so the body
                // runs.
                if ((intValue2 and 0x13) == 18 && composer3.C()) {
                    composer3.T()
                    return Unit
                }
                // Same setup sequence as variant 0, but paddingValues shapes the modifier and
                // content gets flags 0 and no scope.
                val modifier = w0_2.j(N4.p_2.x, paddingValues)
                val measurePolicy = S3.w_2.d(N4.c_2.a, false)
                val composerImpl5 = composer3
                val hashCode2 = composerImpl5.T.hashCode()
                val localMap2 = composerImpl5.m()
                val materialized2 = K8.g_2.C(modifier, composer3)
                val constructor2 = n5.h_2.b
                composerImpl5.e0()
                if (composerImpl5.S) {
                    composerImpl5.l(constructor2)
                } else {
                    composerImpl5.o0()
                }
                z4.k_2.v(measurePolicy, n5.h_2.f, composer3)
                z4.k_2.v(localMap2, n5.h_2.e, composer3)
                z4.k_2.l(composer3, hashCode2, n5.h_2.g)
                z4.k_2.s(composer3, n5.h_2.h)
                z4.k_2.v(materialized2, n5.h_2.d, composer3)
                content.invoke(composer3, 0)
                composerImpl5.q(true)
                return Unit
            }
            3 -> {
                val animationScope = obj as LayoutResolver
                val composer4 = obj2 as Composer
                var intValue3 = (obj3 as Number).toInt()
                if ((intValue3 and 6) == 0) {
                    intValue3 = intValue3 or if (composer4.g(animationScope)) 4 else 2
                }
                if ((intValue3 and 0x13) == 18 && composer4.C()) {
                    composer4.T()
                    return Unit
                }
                // Only bits 1-3 are forwarded: for example, 20 and 0xe = 4, so content sees the
                // scope bits set above but not bit 4.
                content.invoke(animationScope, composer4, intValue3 and 0xe)
                return Unit
            }
            4 -> {
                val transitionScope = obj as SharedTransitionScope
                val composer5 = obj2 as Composer
                var intValue4 = (obj3 as Number).toInt()
                if ((intValue4 and 6) == 0) {
                    intValue4 = intValue4 or if (composer5.g(transitionScope)) 4 else 2
                }
                if ((intValue4 and 0x13) == 18 && composer5.C()) {
                    composer5.T()
                    return Unit
                }
                // transitionScope and content are captured in a ChildPageState, wrapped by
                // H4.k_2.c under a fixed key, and passed to O1.d as its composable argument.
                O1.d(
                    true, null, null, null, null,
                    H4.k_2.c(860328388, ChildPageState(21, transitionScope, content), composer5),
                    composer5, 196614, 30
                )
                return Unit
            }
            5 -> {
                val columnScope3 = obj as ColumnScope
                val composer6 = obj2 as Composer
                if (((obj3 as Number).toInt() and 0x11) == 16 && composer6.C()) {
                    composer6.T()
                    return Unit
                }
                // Behaves exactly like variant 1.
                content.invoke(composer6, 0)
                return Unit
            }
            else -> {
                // Any variant outside 0-5, negatives included, lands here and must be given a
                // LazyItemScope.
                val lazyItemScope = obj as LazyItemScope
                val composer7 = obj2 as Composer
                var intValue5 = (obj3 as Number).toInt()
                if ((intValue5 and 6) == 0) {
                    intValue5 = intValue5 or if (composer7.g(lazyItemScope)) 4 else 2
                }
                if ((intValue5 and 0x13) == 18 && composer7.C()) {
                    composer7.T()
                    return Unit
                }
                // Mirrors variant 3, forwarding the flags masked with 0xe along with the lazy item
                // scope.
                content.invoke(lazyItemScope, composer7, intValue5 and 0xe)
                return Unit
            }
        }
    }
}
