package app.feed

/** The strip of posts is not shown (there is nothing to choose between). */
data object HiddenDisplayMode : MediaSectionMode
