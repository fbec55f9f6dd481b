package app.highlights

/** The story under the second name that the list, detail and chat callers use. */
typealias HighlightsStory2 = HighlightsStory
