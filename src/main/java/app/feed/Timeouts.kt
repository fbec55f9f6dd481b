package app.feed

/** An event of the templates row. */
interface Timeouts
