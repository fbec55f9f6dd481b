/*
 * Wraps one ActionRequirement as an InputColors value, compared field by field.
 */
package app.effect

import app.feed.ActionRequirement

public data class ActionRequirementEffect(
    public val effect: ActionRequirement,
) : InputColors {
}
