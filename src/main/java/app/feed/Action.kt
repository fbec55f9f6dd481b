package app.feed

/** An action run on a media container. */
sealed interface Action
