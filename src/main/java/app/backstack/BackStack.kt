package app.backstack

/** The back stack a navigator acts on. */
interface BackStack
