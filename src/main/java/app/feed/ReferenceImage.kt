package app.feed

/** The picture a video was made from; [reference] is its file. */
data class ReferenceImage(val reference: Any)
