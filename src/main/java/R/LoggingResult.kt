/*
 * Serializable record pairing a value id string with a boolean value.
 */
package R

import kotlinx.serialization.Serializable

@Serializable
public data class LoggingResult(
    public val valueId: String,
    public val value: Boolean,
) {
}
