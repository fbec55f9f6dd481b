package app.feed

import image.args.CaldaZaMode

/**
 * The order of availableModes carries through to the menu order.
 */
data class CaldaZaConfig(
    val availableModes: List<CaldaZaMode>,
    val durationConfig: VideoDurationConfig
) {
    /** [durationConfig], by the name the prompt state reads. */
    val videoDurationConfig: VideoDurationConfig get() = durationConfig
}
