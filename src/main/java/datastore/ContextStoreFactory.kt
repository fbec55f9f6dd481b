package datastore

/**
 * The graph's factory of a store bound to the app's [context] over another binding ([index] 0 the
 * settings store over the storage, 1 the notification store). Its product is not in the build yet.
 */
class ContextStoreFactory(
    @JvmField val context: gg.a_2,
    @JvmField val source: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("store $index of ContextStoreFactory is not in the build yet")
}
