package app.effect

/**
 * The host's side of a single-media screen, handed to its component when the host opens it.
 * The component calls nothing on it yet; the host keeps it to tell which screen it opened.
 */
interface ViewCallbacks
