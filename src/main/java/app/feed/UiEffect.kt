package app.feed

/** A one-off effect shown by the feed's UI. */
interface UiEffect
