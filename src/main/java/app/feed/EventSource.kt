package app.feed

/** The kind of media the feed's prompt generates. */
enum class EventSource {
    IMAGE,
    VIDEO,
}
