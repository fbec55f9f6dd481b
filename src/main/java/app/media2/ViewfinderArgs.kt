package app.media2

import app.media.select.MediaSelection
import app.media.select.SelectionInfo
import app.runtime.tasks.MediaSession

/**
 * Argument bundle for the viewfinder.
 */
internal data class ViewfinderArgs(
    val surfaceRequest: MediaSession,
    val implementationMode: MediaSelection,
    val transformationInfo: SelectionInfo
)
