/*
 * Invokes a stored two-argument content lambda in one of several ways, chosen by the integer kind.
 * The first argument is always cast to Composer and the second to a Number of flags. Kinds 0, 1, 2
 * and 6 require content, kinds 3 and 4 allow it to be null, and kind 5 returns a value built from
 * the Color that content returns. Every other kind emits a layout node and calls content inside
 * it. In each path that calls content, it gets the composer and 0 as its flags.
 */
package app.suggestions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import app.ui6.o0_2
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.q
import z4.d
import z4.N
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.Q
import U4.a

class ComposeLambdaAdapter(
    private val kind: Int,
    private val content: Function2<Any?, Any?, Any?>?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, onSuccess: Any?): Any? {
        when (kind) {
            0, 1, 2, 6 -> {
                val composer = composer as Composer
                // Only the low two bits decide the path: flags 6 gives 6 and 3 = 2, so content
                // runs only if C() is false, while flags 3 always runs content.
                val flags = (onSuccess as Number).toInt()
                // Skips when nothing changed and the composer allows skipping.
                if ((flags and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // A null content throws here for these kinds.
                    content!!.invoke(composer, 0)
                }
                return Unit
            }
            3, 4 -> {
                val composer = composer as Composer
                val flags = (onSuccess as Number).toInt()
                if ((flags and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // For kinds 3 and 4, a null content means nothing is emitted and no error is
                    // raised.
                    content?.invoke(composer, 0)
                }
                return Unit
            }
            5 -> {
                val composer = composer as Composer
                (onSuccess as Number).toInt()
                val composerImpl = composer
                // Kind 5 returns a Color built from content's result instead of Unit, so content
                // must return a Color.
                composerImpl.a0(-476681583)
                val color = o0_2.b((content!!.invoke(composerImpl, 0) as Color).a, composerImpl)
                // a0 comes before the content call and q(false) after it, so the call stays
                // between them.
                composerImpl.q(false)
                return U4.w_2(color)
            }
            else -> {
                val composer = composer as Composer
                val flags = (onSuccess as Number).toInt()
                // For example, flags 3 gives true and flags 2 gives false.
                val shouldCompose = (flags and 3) != 2
                val skip = composer
                // Q gets the lowest flag bit and shouldCompose, so flags 2 passes (0, false).
                if (skip.Q(flags and 1, shouldCompose)) {
                    // Emits a layout node that hosts the content.
                    val modifier = N4.p_2.x
                    val measurePolicy: MeasurePolicy = S3.w_2.d(N4.c_2.a, false)
                    val currentCompositeKeyHashCode = skip.T.hashCode()
                    val currentCompositionLocalMap: CompositionLocalMap = skip.m()
                    val materializeModifier = K8.g_2.C(modifier, skip)
                    val factory = n5.h_2.b
                    skip.e0()
                    // S picks the branch: when it is true, l receives the factory; otherwise o0 is
                    // called.
                    if (skip.S) {
                        skip.l(factory)
                    } else {
                        skip.o0()
                    }
                    z4.k_2.v(measurePolicy, n5.h_2.f, skip)
                    z4.k_2.v(currentCompositionLocalMap, n5.h_2.e, skip)
                    val setCompositeKeyHash = n5.h_2.g
                    // The hash is only passed to pc.a_2.t when S is true or N() no longer matches
                    // it, so an unchanged hash is not sent again.
                    if (skip.S || skip.N() != currentCompositeKeyHashCode) {
                        pc.a_2.t(currentCompositeKeyHashCode, skip, currentCompositeKeyHashCode, setCompositeKeyHash)
                    }
                    z4.k_2.v(materializeModifier, n5.h_2.d, skip)
                    // Content runs only after the measure policy, local map and modifier are
                    // passed through z4.k_2.v, and q(true) follows it.
                    content!!.invoke(skip, 0)
                    skip.q(true)
                } else {
                    skip.T()
                }
                return Unit
            }
        }
    }
}
