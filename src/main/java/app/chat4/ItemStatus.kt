package app.chat4

// The state of one step of a response's search: what a browsing step does (search the web or
// open a page), and how a finished step ended.
enum class ItemStatus {
    WebSearch,
    BrowsePage,
    DONE,
    FAILED,
}
