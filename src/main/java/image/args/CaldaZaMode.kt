package image.args

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// How a picture is turned into a video: one of the offered modes, or the user's own prompt.
@Serializable
@SerialName("ai.x.grom.image.args.I2vGenMode")
sealed class CaldaZaMode {
    // Modes marked mature need the age check before they run.
    open fun requiresAgeCheck(): Boolean = false

    /** Not offered on a post that is blocked for the user (an under-age user, or a shared image). */
    val isBlocked: Boolean get() = requiresAgeCheck()

    /** The mode's analytics name: the preset's mode ("normal" when it has none), "custom" or "text". */
    val value: String get() = when (this) {
        is NormalPrompt -> mode.ifEmpty { "normal" }
        is CustomPrompt -> "custom"
        is TextPrompt -> "text"
    }
}

@Serializable
@SerialName("ai.x.grom.image.args.I2vGenMode.NormalPrompt")
data class NormalPrompt(
    val label: String = "",
    val mode: String = "",
    val prompt: String? = null,
    val isMature: Boolean = false,
) : CaldaZaMode() {
    override fun requiresAgeCheck(): Boolean = isMature
}

@Serializable
@SerialName("ai.x.grom.image.args.I2vGenMode.CustomPrompt")
data class CustomPrompt(
    val text: String? = null,
    val isCustom: Boolean = true,
) : CaldaZaMode()
