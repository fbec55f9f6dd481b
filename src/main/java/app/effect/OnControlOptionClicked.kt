package app.effect

import app.feed.ControlAction
import image.args.ContainerId

/** A control's option was clicked for the container [containerId]. */
public data class OnControlOptionClicked(
    public val option: ControlAction,
    public val containerId: ContainerId,
) : ChildPageLambda
