/*
 * Pairs a parent navigator with its back stack, printed as Root.
 */
package app.rootnav

import app.backstack.BackStack
import app.navigation.ParentNavigator

data class NavRoot(
    val nav: ParentNavigator,
    val stack: BackStack,
) {
    override fun toString(): String = "Root(nav=$nav, stack=$stack)"
}
