package childpages

/**
 * The user graph's factory of post repositories of given posts. It is not in the build yet.
 */
class PostRepositoryAssistedFactory(
    @JvmField val d0: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("PostRepositoryAssistedFactory is not in the build yet")
}
