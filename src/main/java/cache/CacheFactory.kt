package cache

import android.content.Context
import app.anim.createVideoCache
import config.ConfigHolder

/**
 * The user graph's factory of a cache of the user, told apart by [index]: 1 the user's video cache under
 * the app's cache folder ([d0] the context, [d1] the user). Other indices are not in the build yet.
 */
class CacheFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        1 -> createVideoCache(d0.get() as Context, d1.get() as ConfigHolder)
        else -> throw IllegalStateException("binding $index of CacheFactory is not in the build yet")
    }
}
