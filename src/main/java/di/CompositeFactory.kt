package di

/**
 * The graph's factory of a binding built from four others: the data gateway's API (from the
 * config store, the gateway's HTTP client, its header interceptor and the IO context) or the crash
 * settings' dependency (from a lazy context, analytics, feature config and the app's scope).
 * Neither product is in the build yet.
 */
class CompositeFactory(
    @JvmField val first: gg.a_2,
    @JvmField val second: gg.a_2,
    @JvmField val third: gg.a_2,
    @JvmField val fourth: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("the binding of CompositeFactory is not in the build yet")
}
