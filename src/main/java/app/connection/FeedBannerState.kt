package app.connection

/**
 * The connection banner of the image feed as the feed's connection manager maps it from the
 * socket's state (`ConnectionStateMapper` and the feed page's lifecycle
 * observer name it `ConnectionState2`, a name the tree's status-banner enum already holds):
 * nothing shown, connecting, disconnected, or reconnected (shown briefly).
 */
enum class FeedBannerState { Hidden, Connecting, Disconnected, Reconnected }
