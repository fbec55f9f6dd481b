/*
 * Three-argument composable body taking a modifier, a composer and flags. It layers a kind 0
 * LayerBlock built from style onto the given modifier and emits a node with the result. Inside
 * that node it renders content through StyledContent.provide with background and shape.
 */
package app.ui7

import I3.G0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import z4.C
import z4.T
import z4.S
import z4.q
import z4.g
import z4.d
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.Q

class ComposableContent(
    val style: G0_2,
    val background: Long,
    val shape: TextStyle,
    val content: (Any, Any) -> Unit
) : (Any, Any, Any) -> Unit {

    override fun invoke(modifier: Any, composer: Any, flags: Any) {
        val boxModifier = modifier as Modifier
        val composerImpl = composer as Composer
        var changedFlags = (flags as Number).toInt()
        // When bits 2 and 4 of flags are both clear, one of them is set from g's check of the
        // modifier: 4 if it changed, otherwise 2.
        if ((changedFlags and 6) == 0) changedFlags = changedFlags or if (composerImpl.g(boxModifier)) 4 else 2
        // Worked case: flags 0 with an unchanged modifier become 2, and 2 and 19 is 2, not 18, so
        // Q gets 0 and true. Flags 18 already carry bit 2, so they stay 18 and Q gets 0 and false.
        if (!composerImpl.Q(changedFlags and 1, (changedFlags and 19) != 18)) {
            composerImpl.T()
            return
        }

        // Remembered per style; rebuilt when the style changes.
        val changed = composerImpl.g(style)
        var layerBlock = composerImpl.N()
        if (changed || layerBlock === z4.o_2.a) {
            layerBlock = LayerBlock(style, 0)
            composerImpl.l0(layerBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val layeredModifier = U4.F_2.x(boxModifier, layerBlock as (Any?) -> Unit)

        val policy = S3.w_2.d(N4.c_2.a, false)
        val currentCompositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val finalModifier = K8.g_2.C(layeredModifier, composerImpl)
        val constructor = n5.h_2.b
        composerImpl.e0()

        if (composerImpl.S) {
            composerImpl.l(constructor)
        } else {
            composerImpl.o0()
        }

        z4.k_2.v(policy, n5.h_2.f, composerImpl)
        z4.k_2.v(localMap, n5.h_2.e, composerImpl)
        val setCompositeKeyHash = n5.h_2.g
        // The hash read before the node began is passed to pc.a_2.t when S is true or when N
        // returns a different value.
        if (composerImpl.S || composerImpl.N() != currentCompositeKeyHash) {
            pc.a_2.t(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
        }
        z4.k_2.v(finalModifier, n5.h_2.d, composerImpl)

        StyledContent.provide(background, shape, content, composerImpl, 0)

        composerImpl.q(true)
    }
}
