package app.media.ui

/** The key of a list row drawn from [key] and its [title], so a renamed row counts as a new one. */
fun mediaKey(key: String, title: String): String = "$key:$title"
