package timeouts

/**
 * The user graph's factory of the model selection's timeouts. It is not in the build yet.
 */
class Timeouts private constructor() : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("Timeouts is not in the build yet")

    companion object {
        /** The one factory, as the graph refers to it. */
        @JvmField val INSTANCE = Timeouts()
    }
}
