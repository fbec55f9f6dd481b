package app.navigation

import attachments.FileAttachment

/** The photo viewer's page: [photos] opened at [initialIndex]. */
data class SavedState(val initialIndex: Int, val photos: List<FileAttachment>)
