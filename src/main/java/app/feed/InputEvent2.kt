package app.feed

/** An event of the video prompt input. */
interface InputEvent2
