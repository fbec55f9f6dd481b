/*
 * Wraps one GenerationError as an InputColors value, compared field by field.
 */
package app.effect

import app.feed.GenerationError

public data class CaldaZaEffect(
    public val effect: GenerationError,
) : InputColors {
}
