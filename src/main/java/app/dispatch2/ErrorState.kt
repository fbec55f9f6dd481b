package app.dispatch2

/** A command to a navigation stack: go back, or go to a target. */
interface ErrorState
