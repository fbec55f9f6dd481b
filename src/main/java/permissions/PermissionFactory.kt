package permissions

/**
 * The user graph's factory of the permission state. It is not in the build yet.
 */
class PermissionFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("PermissionFactory is not in the build yet")
}
