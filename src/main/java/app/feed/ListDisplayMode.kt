package app.feed

/** The strip of posts is shown as a row to choose from. */
data object ListDisplayMode : MediaSectionMode
