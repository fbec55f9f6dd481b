/*
 * Immutable value combining the liked media containers result, the feature config, the media share
 * state and a feedback sheet state that may be null; copies compare field by field.
 */
package app.effect

import app.feed.FeedbackSheetState
import app.feed.ImagineFeatureConfig
import app.feed.MediaShareState
import app.results.MediaContainersResult as PackedTable

public data class State(
    public val likedMediaContainersResult: PackedTable,
    public val config: ImagineFeatureConfig,
    public val mediaShareState: MediaShareState,
    public val feedbackSheetState: FeedbackSheetState?,
)
