/*
 * Renders one of two contents depending on the Boolean target passed to invoke, with variant
 * choosing the layout. Variant 0 draws the D1_2.a indicator or the le.a_2.q icon, both with e1_2.m
 * at 21f. Any other variant builds a row node that holds the q9.c_2.a call or the f2.f_2.V icon at
 * 20f, followed by o9.o_2.v. Every branch resolves its colors the same way: it reads Td.c_2.a from
 * the composer and, only when that is null, builds colors through the factory from Td.c_2.b. That
 * factory gets the I_2.a palette, or d3.d_2.N0(impl) when the palette is null. Variant 0 tints
 * with colors.d and the row variant with colors.c_3.
 */
package app.deepsearch.ui

import Od.H_2
import Od.I_2
import S3.X0
import S3.e1_2
import S3.w0_2
import U4.b
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.n2_2
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.s
import z4.q
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.k

/**
 * Animated state content: a progress indicator while the target state is true, an icon otherwise.
 * Variant 1 places the content in a row followed by a trailing element.
 */
class AnimatedContentLambda(@JvmField val variant: Int) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, target: Boolean, composer: Composer, changed: Int) {
        // Only 0 is matched here; every other value, not just 1, takes the row layout in the else
        // branch.
        when (variant) {
            0 -> {
                val modifier = N4.p_2.x
                if (target) {
                    val impl = composer
                    // Each branch of variant 0 passes its own constant to a0 and ends with
                    // q(false).
                    impl.a0(1044542231)
                    val strokeWidth = 2f
                    // The shared modifier is wrapped with e1_2.m at 21f and then with w0_2.t using
                    // the same 2f that is passed first to D1_2.a.
                    val indicatorModifier = w0_2.t(e1_2.m(modifier, 21f), strokeWidth)
                    var colors = impl.k(Td.c_2.a)
                    // Colors are built only when Td.c_2.a yields null, and the palette given to
                    // the factory falls back to d3.d_2.N0(impl) only when I_2.a yields null; the
                    // other three branches repeat this two-step fallback.
                    if (colors == null) {
                        val factory = impl.k(Td.c_2.b)
                        val palette = impl.k(I_2.a)
                        colors = factory.a(palette ?: d3.d_2.N0(impl), impl)
                    }
                    // The indicator uses colors.d at 0.6 through Color.b, while the icon in the
                    // other branch uses colors.d unchanged.
                    D1_2.a(strokeWidth, 390, 0, Color.b(colors.d, 0.6f), indicatorModifier, impl)
                    impl.q(false)
                } else {
                    val impl = composer
                    impl.a0(1044859609)
                    val icon = le.a_2.q
                    val iconModifier = e1_2.m(modifier, 21f)
                    var colors = impl.k(Td.c_2.a)
                    if (colors == null) {
                        val factory = impl.k(Td.c_2.b)
                        val palette = impl.k(I_2.a)
                        colors = factory.a(palette ?: d3.d_2.N0(impl), impl)
                    }
                    // The icon gets null as its second argument and the same e1_2.m(modifier, 21f)
                    // as the indicator, so both target states use an identical sized modifier.
                    n2_2.S(icon, null, iconModifier, colors.d, false, impl, 432, 16)
                    impl.q(false)
                }
            }
            else -> {
                val alignment = N4.c_2.j
                val modifier = N4.p_2.x
                if (target) {
                    val impl = composer
                    impl.a0(-1918107685)
                    // rowPolicy combines S3.p_2.a with the N4.c_2.j alignment and is later handed
                    // to the n5.h_2.f entry.
                    val rowPolicy = X0.a(S3.p_2.a, alignment, impl, 0)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = K8.g_2.C(modifier, impl)
                    val nodeFactory = n5.h_2.b
                    // Between e0 and q(true), impl.S picks l(nodeFactory) when true and o0()
                    // otherwise; the five k_2 calls then pass rowPolicy, localMap, the hash and
                    // materialized to their n5.h_2 entries.
                    impl.e0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.o0()
                    }
                    z4.k_2.v(rowPolicy, n5.h_2.f, impl)
                    z4.k_2.v(localMap, n5.h_2.e, impl)
                    z4.k_2.l(impl, compositeKeyHash, n5.h_2.g)
                    z4.k_2.s(impl, n5.h_2.h)
                    z4.k_2.v(materialized, n5.h_2.d, impl)
                    var colors = impl.k(Td.c_2.a)
                    if (colors == null) {
                        val factory = impl.k(Td.c_2.b)
                        val palette = impl.k(I_2.a)
                        colors = factory.a(palette ?: d3.d_2.N0(impl), impl)
                    }
                    // The row variant uses 20f and colors.c_3 here, unlike the 21f and colors.d of
                    // variant 0.
                    q9.c_2.a(20f, 390, colors.c_3, modifier, impl)
                    o9.o_2.v(impl, 0)
                    // q(true) comes after o9.o_2.v, so the trailing call sits between e0 and
                    // q(true) together with the content; q(false) then follows the a0 call at the
                    // top of the branch.
                    impl.q(true)
                    impl.q(false)
                } else {
                    val impl = composer
                    impl.a0(-1917655891)
                    val rowPolicy = X0.a(S3.p_2.a, alignment, impl, 0)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = K8.g_2.C(modifier, impl)
                    val nodeFactory = n5.h_2.b
                    impl.e0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.o0()
                    }
                    z4.k_2.v(rowPolicy, n5.h_2.f, impl)
                    z4.k_2.v(localMap, n5.h_2.e, impl)
                    z4.k_2.l(impl, compositeKeyHash, n5.h_2.g)
                    z4.k_2.s(impl, n5.h_2.h)
                    z4.k_2.v(materialized, n5.h_2.d, impl)
                    // The non-target row swaps q9.c_2.a for the f2.f_2.V icon and keeps the same
                    // 20f and colors.c_3.
                    val icon = f2.f_2.V
                    val iconModifier = e1_2.m(modifier, 20f)
                    var colors = impl.k(Td.c_2.a)
                    if (colors == null) {
                        val factory = impl.k(Td.c_2.b)
                        val palette = impl.k(I_2.a)
                        colors = factory.a(palette ?: d3.d_2.N0(impl), impl)
                    }
                    n2_2.S(icon, null, iconModifier, colors.c_3, false, impl, 432, 16)
                    o9.o_2.v(impl, 0)
                    impl.q(true)
                    impl.q(false)
                }
            }
        }
    }

    /**
     * STATUS_ICON and STATUS_ROW are the only instances created here, and they differ only in
     * variant.
     */
    companion object {
        @JvmField
        val STATUS_ICON = AnimatedContentLambda(0)

        @JvmField
        val STATUS_ROW = AnimatedContentLambda(1)
    }
}
