package app.router

/** How a route's screen comes in and goes out. */
enum class RouteAnimation { NONE, FADE, SLIDE }
