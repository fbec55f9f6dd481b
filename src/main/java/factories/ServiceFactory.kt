package factories

/**
 * The user graph's factory of a service built from four bindings (preferences, socket connection, permissions, search, history list). It is not in the build yet.
 */
class ServiceFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("ServiceFactory is not in the build yet")
}
