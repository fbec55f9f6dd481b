/*
 * Carries a chosen ShareDestination and the ContainerId it applies to, as a ChildPageLambda.
 */
package app.effect

import app.feed.ShareDestination
import image.args.ContainerId

public data class OnShareDestinationClicked(
    public val destination: ShareDestination,
    public val containerId: ContainerId,
) : ChildPageLambda {
}
