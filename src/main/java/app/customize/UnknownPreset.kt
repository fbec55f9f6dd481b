package app.customize

import kotlinx.serialization.Serializable

/**
 * Serializable so an unrecognised preset can be stored in saved state alongside the known ones.
 */
@Serializable
data class UnknownPreset(
    val title: String,
    val description: String,
) : presetTypeKey {
    override fun toString(): String = "Unknown(title=$title, description=$description)"
}
