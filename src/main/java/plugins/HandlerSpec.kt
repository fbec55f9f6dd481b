package plugins

/** A handler; a higher priority runs first. */
interface HandlerSpec {
    fun priority(): Int
}
