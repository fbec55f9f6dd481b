/*
 * Element that builds a ChatRepository node from six painter settings and, on update, copies all
 * six into the existing node. As a data class, it compares by all six fields.
 */
package ui.graphics

import N4.r_2
import androidx.compose.ui.Alignment
import n5.d0_2
import n5.n_2

public data class PainterElement(
    public val painter: Z4.d_2,
    public val sizeToIntrinsics: Boolean,
    public val alignment: Alignment,
    public val contentScale: l5.v_2,
    public val alpha: Float,
    public val colorFilter: U4.x_2?,
) : d0_2<r_2>() {

    override public fun c(): r_2 {
        val node = ChatRepository()
        node.painter = painter
        node.sizeToIntrinsics = sizeToIntrinsics
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        return node
    }

    /**
     * The change check reads node.painter, which the copying overwrites, so the check has to run
     * ahead of the copying.
     */
    override public fun e(node_: r_2) {
        val node = node_ as ChatRepository

        // 1. Capture the intrinsic size state before mutation.
        val intrinsicsChanged = (node.sizeToIntrinsics != sizeToIntrinsics) ||
                (sizeToIntrinsics && !T4.e_2.b(node.painter.h(), painter.h()))

        // 2. Synchronization logic for node properties
        node.painter = painter
        node.sizeToIntrinsics = sizeToIntrinsics
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter

        // 3. Invalidation
        if (intrinsicsChanged) {
            // Runs only when the flag toggled or, with the flag on, T4.e_2.b rejects the old and
            // new painter h() values; if the flag stays false, swapping the painter skips this
            // call.
            n_2.i(node)
        }
        n_2.h(node)
    }
}
