package app.feed

/** An event of the image edit prompt. */
interface ImageEditEvent
