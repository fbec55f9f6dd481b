package app.media.actions

import app.effect.ActionRequirementEffect

/**
 * Wraps an ActionRequirementEffect so it can travel on the media action effect channel.
 */
data class ActionRequirementFulfillmentEffect(
    val effect: ActionRequirementEffect,
) : MediaActionEffect
