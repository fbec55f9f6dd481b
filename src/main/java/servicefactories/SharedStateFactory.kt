package servicefactories

/**
 * The user graph's factory of the shared state. It is not in the build yet.
 */
class SharedStateFactory private constructor() : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("SharedStateFactory is not in the build yet")

    companion object {
        /** The one factory, as the graph refers to it. */
        @JvmField val INSTANCE = SharedStateFactory()
    }
}
