/*
 * Element that creates an ActionContext node holding block and, on update, writes the current
 * block into it; two elements are equal only when they share the same block instance.
 */
package ui.graphics

import n5.d0_2

public class DrawWithContentElement(
    public val block: Function1<*, *>,
) : d0_2<ActionContext>() {

    override public fun c(): ActionContext {
        val node = ActionContext()
        node.block = block
        return node
    }

    override public fun e(node_: ActionContext) {
        node_.block = block
    }

    override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DrawWithContentElement) {
            return false
        }
        return block === other.block
    }

    override public fun hashCode(): Int = block.hashCode()
}
