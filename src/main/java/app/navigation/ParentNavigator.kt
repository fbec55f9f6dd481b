package app.navigation

/** The navigator of a parent component, which its child screens navigate through. */
interface ParentNavigator
