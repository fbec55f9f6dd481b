/*
 * Bundles the root holder, user component and retained feed component into one value, whose
 * toString prints it under the label Created.
 */
package app.rootnav

import app.core.ComponentHolder
import app.core.FeedComponent
import app.core.UserComponent

data class CreatedComponents(
    val rootComponent: ComponentHolder,
    val userComponent: UserComponent,
    val retainedComponent: FeedComponent,
) : ComposerImpl {
    override fun toString(): String =
        "Created(rootComponent=$rootComponent, userComponent=$userComponent, retainedComponent=$retainedComponent)"
}
