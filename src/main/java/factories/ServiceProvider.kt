package factories

/**
 * The user graph's factory of a service of the context or of the user's scope, told apart by [index]; [scoped] false marks a
 * binding built on each call. Its products are not in the build yet.
 */
class ServiceProvider(
    @JvmField val d0: gg.a_2,
    @JvmField val index: Int,
    @JvmField val scoped: Boolean = true,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("binding $index of ServiceProvider is not in the build yet")
}
