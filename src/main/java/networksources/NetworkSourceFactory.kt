package networksources

/**
 * The user graph's factory of the post pages' network source. It is not in the build yet.
 */
class NetworkSourceFactory(
    @JvmField val d0: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("NetworkSourceFactory is not in the build yet")
}
