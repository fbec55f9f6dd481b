package app.alerts

/** The screen an alert is shown for. */
enum class ImagineTarget {
    IMAGINE,
}
