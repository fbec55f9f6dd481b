package datastore

import android.content.Context
import app.remoteconfig.network.ConfigStore

/**
 * The graph's factory of one of the app's preference stores ([index] 0 the settings storage,
 * 1 the data gateway's config, 2 the entry store), in the app's [context], written on [ioContext]
 * within [scope]. Store 1 is the config store of the remote configuration; the others are not in
 * the build yet.
 */
class DataStoreFactory(
    @JvmField val context: gg.a_2,
    @JvmField val scope: gg.a_2,
    @JvmField val ioContext: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        1 -> ConfigStore(context.get() as Context)
        else -> throw IllegalStateException("data store $index of DataStoreFactory is not in the build yet")
    }
}
