package app.feed

import image.args.ContainerId
import entry.EntryPoint

/** Feedback sheet for [containerId], opened from [source]. */
data class FeedbackSheetState(val containerId: ContainerId, val source: EntryPoint) {
    /** The screen the sheet was opened from, as the feedback's action reports it. */
    val entitySpan: EntryPoint get() = source
}
