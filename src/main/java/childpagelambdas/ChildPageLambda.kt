package childpagelambdas

/**
 * The user graph's factory of child pages. It is not in the build yet.
 */
class ChildPageLambda private constructor() : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("ChildPageLambda is not in the build yet")

    companion object {
        /** The one factory, as the graph refers to it. */
        @JvmField val INSTANCE = ChildPageLambda()
    }
}
