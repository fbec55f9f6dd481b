package app.feed

/** The feed's media container or its placeholder, as the feed's cells name it. */
typealias MediaContainerBase = GrokMediaContainerBase
