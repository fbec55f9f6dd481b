package image.args

import kotlinx.serialization.Serializable

/**
 * A video generated from text alone. [useContainerId]: the generation runs for a container made
 * from this text, so its input is kept under the container id.
 */
@Serializable
data class TextPrompt(val text: String, val useContainerId: Boolean = false) : CaldaZaMode()
