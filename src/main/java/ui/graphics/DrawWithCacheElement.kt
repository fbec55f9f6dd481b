/*
 * Creates a DrawCacheNode around a fresh CacheDrawScope and, on update, swaps the new block into
 * the existing node; elements are equal only when they hold the same block instance.
 */
package ui.graphics

import n5.d0_2

/**
 * Composable Modifier Element that provides a CacheDrawScope to the user-defined block.
 */
public class DrawWithCacheElement(
    public val block: Function1<*, *>,
) : d0_2<DrawCacheNode>() {

    override public fun c(): DrawCacheNode {
        return DrawCacheNode(CacheDrawScope(), block)
    }

    override public fun e(node_: DrawCacheNode) {
        node_.drawBlock = block
        // Drops the result cached from the old block, so the next draw rebuilds it with the new
        // one.
        node_.resetDrawCache()
    }

    override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DrawWithCacheElement) {
            return false
        }
        return block === other.block
    }

    override public fun hashCode(): Int = block.hashCode()
}
