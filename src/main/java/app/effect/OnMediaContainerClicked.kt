/*
 * Carries the ContainerId of a clicked media container as a ChildPageLambda.
 */
package app.effect

import image.args.ContainerId

public data class OnMediaContainerClicked(
    public val containerId: ContainerId,
) : ChildPageLambda {
}
