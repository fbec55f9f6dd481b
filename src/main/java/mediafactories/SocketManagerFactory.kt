package mediafactories

/**
 * The user graph's factory of the shared socket manager. It is not in the build yet.
 */
class SocketManagerFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("SocketManagerFactory is not in the build yet")
}
