package playerconfig

/** What a video player shows over its video: the play/pause controls and the progress bar. */
interface VideoPlayerComposablesControls {
    /** Whether the play/pause controls cover the video. */
    fun showControls(): Boolean

    /** Whether the progress bar runs along the bottom edge (the player shows it when true). */
    fun hidePlayerProgress(): Boolean
}
