/*
 * Media action effect that wraps one ActionRequirement to be fulfilled.
 */
package app.media.actions

import app.feed.ActionRequirement

data class ActionRequirementFulfillmentEffect(
    val effect: ActionRequirement,
) : MediaActionEffect
