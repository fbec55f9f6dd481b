package app.sharedtransition.ui

/** The key of a cached typography: the smallest screen width in dp and the text scale. */
data class ChatViewModel(
    val smallestScreenWidthDp: Int,
    val fontScale: Float,
)
