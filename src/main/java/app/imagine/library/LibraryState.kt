package app.imagine.library

import app.feed.FeedbackSheetState
import app.feed.ImagineFeatureConfig
import app.feed.MediaShareState
import app.media.grid.MediaGridState

/** The media library's screen: its grid, the imagine features, the share sheet and the open feedback sheet (null when none is open). */
data class LibraryState(
    val media: MediaGridState,
    val features: ImagineFeatureConfig,
    val mediaShareState: MediaShareState,
    val feedbackSheet: FeedbackSheetState?,
)
