package app.router

/** How a route is opened: where it is shown and how it animates (null: the default animation). */
data class RouteOptions(
    val placement: RoutePlacement = DefaultPlacement,
    val animation: RouteAnimation? = null,
)
