package app.feed

/** The media screens' names for a container's posts. */
typealias VideoPost = GrokVideoPost

typealias ImagePost = GrokImagePost
