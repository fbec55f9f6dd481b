/*
 * Supplies the content for one lazy-list highlights item. invoke either takes the composer.T()
 * path or builds a box from a modifier and a measure policy. It then resolves theme colors through
 * ThemeLocals, ContextKeyHolder and the system dark-mode setting, draws the accent-colored
 * indicator, and finishes with impl.q(true).
 */
package app.highlights2

import S3.e1_2
import S3.w0_2
import S3.w_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.theme2.ThemeColors
import app.theme2.ThemeFactory
import app.theme2.ThemeLocals
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import app.init.HashCombiner
import com.google.android.gms.internal.measurement.D1_2
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.platform.LocalInspectionMode
import runtime.callComposable
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.s
import z4.q
import z4.d
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.k

// Lazy-list item: a full-width padded box holding a centered 24-size indicator in the theme color.
object HighlightsItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Only bits 0 and 4 of changed are tested. With changed = 16 the masked value is 16, so
        // composer.C() decides the branch. With changed = 17 the masked value is 17, so the
        // content is always built.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            val companion = N4.p_2.x
            val modifier = w0_2.t(
                e1_2.d(companion, 1.0f), 16f,
            )
            val measurePolicy = w_2.d(N4.c_2.e, false)
            val impl = composer
            val keyHash = impl.T.hashCode()
            val localMap = impl.m()
            val materialized = K8.g_2.C(modifier, composer)
            val factory = n5.h_2.b
            impl.e0()
            if (impl.S) impl.l(factory) else impl.o0()
            z4.k_2.v(measurePolicy, n5.h_2.f, composer)
            z4.k_2.v(localMap, n5.h_2.e, composer)
            z4.k_2.l(composer, keyHash, n5.h_2.g)
            z4.k_2.s(composer, n5.h_2.h)
            z4.k_2.v(materialized, n5.h_2.d, composer)
            // The theme is built only when no colors are found under ThemeLocals.colors. In that
            // case the factory creates it from a context key.
            var theme = impl.k(ThemeLocals.colors)
            if (theme == null) {
                val themeFactory = impl.k(ThemeLocals.factory)
                var ctxKey = impl.k(ContextKeyHolder.Key)
                if (ctxKey == null) {
                    impl.a0(1295570122)
                    val inspection = impl.k(LocalInspectionMode)
                    impl.q(false)
                    // This branch is reached only when ContextKeyHolder.Key gave null. Inspection
                    // mode forces STANDARD; otherwise a dark system theme picks LIGHTS_OUT and a
                    // light one picks STANDARD.
                    val current = if (inspection) {
                        LocalContextKey.STANDARD
                    } else if (callComposable(impl) { isSystemInDarkTheme() }) {
                        LocalContextKey.LIGHTS_OUT
                    } else {
                        LocalContextKey.STANDARD
                    }
                    ctxKey = current
                }
                theme = themeFactory.create(ctxKey, impl)
            }
            D1_2.a(
                0.0f, 6, 4, theme.accent,
                e1_2.m(companion, 24f), composer,
            )
            impl.q(true)
        }
    }
}
