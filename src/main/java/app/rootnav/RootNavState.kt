package app.rootnav

/** The state of the root navigation: still loading, or loaded for a user. */
interface RootNavState
