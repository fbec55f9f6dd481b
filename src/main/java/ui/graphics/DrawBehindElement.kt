/*
 * Element that creates a DarkThemeColors node holding block and, on update, writes the current
 * block into the existing node.
 */
package ui.graphics

import N4.r_2
import n5.d0_2

public class DrawBehindElement(
    public val block: Function1<*, *>,
) : d0_2<r_2>() {

    override public fun c(): r_2 {
        val node = DarkThemeColors()
        node.block = block
        return node
    }

    override public fun e(node_: r_2) {
        (node_ as DarkThemeColors).block = block
    }

    override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DrawBehindElement) {
            return false
        }
        // Compared by reference, so two elements built from separately created lambdas are never
        // equal, even if their code matches.
        return block === other.block
    }

    override public fun hashCode(): Int = block.hashCode()
}
