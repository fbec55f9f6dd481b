package childpages

/**
 * The user graph's factory of the post pages' loading source. It is not in the build yet.
 */
class ChildPageLoading(
    @JvmField val d0: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("ChildPageLoading is not in the build yet")
}
