package app.feed

/** Feedback the user gives on a generated media. */
interface Feedback
