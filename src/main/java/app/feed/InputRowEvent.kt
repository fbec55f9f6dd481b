package app.feed

/** An event of the feed's input row. */
interface InputRowEvent
