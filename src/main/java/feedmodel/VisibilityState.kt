package feedmodel

/** Whether the feed's loading indicator is shown. */
enum class VisibilityState {
    Hidden,
    Visible,
}
