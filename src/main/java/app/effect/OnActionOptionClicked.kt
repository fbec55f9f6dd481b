/*
 * Carries a clicked ControlAction together with its ContainerId as a ChildPageLambda.
 */
package app.effect

import app.feed.ControlAction
import image.args.ContainerId

public data class OnActionOptionClicked(
    public val option: ControlAction,
    public val containerId: ContainerId,
) : ChildPageLambda {
}
