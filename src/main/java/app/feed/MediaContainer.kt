package app.feed

/** The feed's media container, as the feed's state names it. */
typealias MediaContainer = GrokMediaContainer
