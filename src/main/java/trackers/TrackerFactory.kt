package trackers

/**
 * The user graph's factory of the tracker. It is not in the build yet.
 */
class TrackerFactory private constructor() : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("TrackerFactory is not in the build yet")

    companion object {
        /** The one factory, as the graph refers to it. */
        @JvmField val INSTANCE = TrackerFactory()
    }
}
