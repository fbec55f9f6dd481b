package app.ui.common

import H4.j
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import z4.C
import z4.T
import z4.g

/**
 * Adapts a composable lambda to a three-argument function; [arity] selects the
 * AnimatedVisibility content variant (0) or the inner-padding content variant.
 */
class SlotLambda(
    val body: j,
    val arity: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arity 0 ignores `p1` and `p3`; the other arity uses all three arguments.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (arity) {
            0 -> {
                // `p1` is the AnimatedVisibility scope, `p2` the composer; invoke with changed flags 0.
                body.invoke(p2 as Composer, 0)
                Unit
            }

            else -> {
                // `p1` is the inner padding, `p2` the composer, `p3` the changed flags.
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the bits in 6 are still clear, they are filled in from `g(padding)`: 4 if
                // it returns true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(padding)) 4 else 2
                }
                // When the bits in 0x13 equal 18 and `C()` returns true, `T()` runs and the body
                // is not invoked.
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.T()
                } else {
                    // Only the bits in 0xe are passed to the body.
                    body.invoke(padding, composer, changed and 0xe)
                }
                Unit
            }
        }
}
