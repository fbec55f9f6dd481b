package app.ui6

/** The two ends an element's anchors are placed at: [START] at 0 and [END] at its width. */
enum class DimensionKeys {
    START,
    END,
}
