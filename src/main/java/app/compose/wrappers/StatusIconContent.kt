/*
 * Draws the status label for a DisplayMode. Content shows the common OK string in TextStyles.x,
 * and Badge shows the common delete string in TextStyles.s. Both go through n2_2.S with the same
 * trailing arguments, and any other mode throws what ComposeErrors.p returns.
 */
package app.compose.wrappers

import U0.DisplayMode
import com.google.android.gms.internal.measurement.n2_2
import app.snackbar.TextStyles
import pc.ComposeErrors
import z4.Composer
import z4.ComposerImpl
import app.util.AppHelpers
import ai.x.grom.R
import kotlin.jvm.functions.Function3
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.q
import z4.e

internal object StatusIconContent : Function3<DisplayMode, Composer, Int, Unit> {
    override fun invoke(
        it: DisplayMode,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When neither bit of mask 6 is set in changed, bit 4 is added if composer.e(it.ordinal)
        // returns true, otherwise bit 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.e(it.ordinal)) 4 else 2
        }
        // Returns early only when, within mask 0x13, exactly bits 0x10 and 0x02 are set and
        // composer.C() is true. A dirty value of 2 never returns here, because 2 and 0x13 is 2,
        // not 18.
        if ((dirty and 0x13) == 18 && composer.C()) {
            composer.T()
            return
        }
        val mode = it
        when (mode) {
            DisplayMode.Content -> {
                val impl = composer
                // Each branch opens with a0 and its own key and closes with q(false), keeping the
                // two calls paired per branch.
                impl.a0(-700970814)
                n2_2.S(
                    TextStyles.x,
                    AppHelpers.stringResource(
                        impl,
                        R.string.common_ok
                    ),
                    null,
                    0L,
                    false,
                    impl,
                    0,
                    28
                )
                impl.q(false)
            }
            DisplayMode.Badge -> {
                val impl = composer
                impl.a0(-700962686)
                n2_2.S(
                    TextStyles.s,
                    AppHelpers.stringResource(
                        impl,
                        R.string.common_delete
                    ),
                    null,
                    0L,
                    false,
                    impl,
                    0,
                    28
                )
                impl.q(false)
            }
            else -> throw ComposeErrors.p(
                -700972964,
                composer,
                false
            )
        }
    }
}
