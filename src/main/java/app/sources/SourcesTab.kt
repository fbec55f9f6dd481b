package app.sources

/** The tabs of an answer's sources sheet: the web pages it read and the posts it found. */
enum class SourcesTab { Pages, Posts }
