package app.feed

/** Text to put into the prompt field; [append] adds it to what is there instead of replacing it. */
data class TextOverlay(val text: String, val append: Boolean)
