package app.router

/** Where a route's screen is shown: the app's default place, or inside a container. */
sealed interface RoutePlacement
