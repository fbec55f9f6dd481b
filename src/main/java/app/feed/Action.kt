package app.feed

/** An action run on a media container. */
interface Action
