package app.router

/** A route shown in the app's default place (the main stack). */
data object DefaultPlacement : RoutePlacement
