package ui.graphics

import U4.q
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.dispatch.DispatchLambda
import n5.d0_2
import n5.l
import text.StringBuilderUtil

// ---------------------------------------------------------------------------
// ShadowGraphicsLayerElement
// ---------------------------------------------------------------------------

public data class ShadowGraphicsLayerElement(
    public val elevation: Float,
    public val shape: Shape,
    public val clip: Boolean,
    public val ambientColor: Long,
    public val spotColor: Long,
) : d0_2<q>() {

    /**
     * Creation and update both build DispatchLambda(this, 14), so new and updated nodes get
     * equivalent blocks.
     */
    override public fun c(): q {

        // Composable lambda for the creation factory.
        val initialBlock = DispatchLambda(this, 14)

        // Instantiates the node.
        return q(initialBlock)
    }

    /**
     * The new block is stored in P0 even when no layer is updated.
     */
    override public fun e(node_: q) {
        // Composable lambda for the update operation.
        val updateAction = DispatchLambda(this, 14).also {
            // Update the node's state with the new block reference.
            node_.P0 = it
        }

        // The layer is touched only when node_.x.O0 holds and l.e(node_, 2) yields a non-null S0.
        if (node_.x.O0) {
            val layer = l
                .e(node_, 2)
                .S0

            // Apply the updated block to the layer, if there is one.
            if (layer != null) {
                layer.D1(updateAction, true)
            }
        }
    }

    /**
     * spotColor is formatted through Color.i, while ambientColor goes through StringBuilderUtil;
     * equality still compares all five fields.
     */
    override public fun toString(): String {
        val builder = StringBuilder("ShadowGraphicsLayerElement(elevation=")
        StringBuilderUtil.appendFloatWithSuffix(elevation, builder, ", shape=")
        builder.append(shape)
        builder.append(", clip=")
        builder.append(clip)
        builder.append(", ambientColor=")
        StringBuilderUtil.appendLongWithSuffix(ambientColor, ", spotColor=", builder)
        return builder.append(Color.i(spotColor)).append(')').toString()
    }
}
