package app.dispatch2

/** A child entry of a navigation stack: [first] is its live instance (null once destroyed), [second] its configuration. */
interface State {
    val first: Any?
    val second: Any?
}
