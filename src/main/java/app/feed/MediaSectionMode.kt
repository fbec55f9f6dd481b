package app.feed

/** How the single-media screen shows the strip of its container's posts. */
sealed interface MediaSectionMode
