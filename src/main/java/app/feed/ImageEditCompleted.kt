package app.feed

/** An image edit of the shown container finished (whatever its outcome): the screen closes the editor. */
data object ImageEditCompleted : UiEffect
