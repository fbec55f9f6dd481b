package app.imagine.destination

import image.args.ContainerId

/** Where a media screen hands on what it can't do itself: its host's navigation. */
interface DestinationOutput {
    /** Opens [containerId] in the imagine screens. */
    fun onNavigateToImagine(containerId: ContainerId)

    /** Opens the upgrade offer, reported as coming from [source]. */
    fun onUpgradeClicked(source: String)

    /** Closes the screen. */
    fun onBack()
}
