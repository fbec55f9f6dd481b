/*
 * Describes a preset of no known type by its title and description, with a check for fields read
 * back by hand.
 */
package app.customize

import kotlinx.serialization.Serializable

@Serializable
data class UnknownPreset(
    val title: String,
    val description: String,
) : presetTypeKey {
    override fun toString(): String = "Unknown(title=$title, description=$description)"

    /** Used by the hand-written serializer: [seen] has bit 1 for title and 2 for description. */
    internal constructor(seen: Int, title: String?, description: String?) :
        this(requireFields(seen, 3, title), requireFields(seen, 3, description))
}

/**
 * Throws naming both fields unless seen has every bit of all and value is non-null; seen 1 with
 * all 3 gives 1, not 3, so it throws.
 */
private fun requireFields(seen: Int, all: Int, value: String?): String {
    if (seen and all != all || value == null) {
        throw kotlinx.serialization.MissingFieldException(
            listOf("title", "description"),
            "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Unknown",
        )
    }
    return value
}
