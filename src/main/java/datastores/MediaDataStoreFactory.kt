package datastores

/**
 * The user graph's factory of the media data store. It is not in the build yet.
 */
class MediaDataStoreFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("MediaDataStoreFactory is not in the build yet")
}
