package app.feedback

/** Gives the activity in front, where the satisfaction survey is shown. */
interface ActivityProvider
