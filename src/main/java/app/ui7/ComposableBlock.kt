/*
 * Composable body that either skips or emits a node built from N4.p_2.x plus a remembered
 * LayerBlock. Inside that node it hands padding, shape and content to StyledContent.provide. It
 * follows the same steps as ComposableContent but starts from a fixed base instead of a passed-in
 * modifier.
 */
package app.ui7

import I3.G0_2
import androidx.compose.runtime.Composer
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

class ComposableBlock(val modifier: G0_2, val padding: Long, val shape: TextStyle, val content: (Any, Any) -> Unit, val kind: Int) : (Any, Any) -> Unit {
            override fun invoke(p1: Any, p2: Any) {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // Skipping depends on bit 1 of flags and on whether its low two bits equal 2. When
                // Q returns false, only T runs and nothing is emitted.
                if (!composer.Q(flags and 1, (flags and 3) != 2)) {
                    composer.T()
                } else {
                    val base = N4.p_2.x
                    val changed = composer.g(modifier)
                    var layerBlock = composer.N()
                    if (changed || layerBlock === z4.o_2.a) {
                        // Kind 0 gives LayerBlock kind 1, and any other kind gives kind 2. A new
                        // block is made only when g reports the modifier changed or N returns the
                        // z4.o_2.a marker.
                        layerBlock = LayerBlock(modifier, if (kind == 0) 1 else 2)
                        composer.l0(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val layered = U4.F_2.x(base, layerBlock as (Any?) -> Unit)
                    val policy = S3.w_2.d(N4.c_2.a, false)
                    val hash = composer.T.hashCode()
                    val locals = composer.m()
                    val composed = K8.g_2.C(layered, composer)
                    val constructor = n5.h_2.b
                    // e0 and the final q(true) bracket the node, so everything between them,
                    // including StyledContent.provide, lands inside it.
                    composer.e0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.o0()
                    }
                    z4.k_2.v(policy, n5.h_2.f, composer)
                    z4.k_2.v(locals, n5.h_2.e, composer)
                    val setCompositeKeyHash = n5.h_2.g
                    if (composer.S || composer.N() != hash) {
                        pc.a_2.t(hash, composer, hash, setCompositeKeyHash)
                    }
                    z4.k_2.v(composed, n5.h_2.d, composer)
                    StyledContent.provide(padding, shape, content, composer, 0)
                    composer.q(true)
                }
            }
        }
