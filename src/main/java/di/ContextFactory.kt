package di

import android.accounts.AccountManager
import android.content.Context

/**
 * The graph's factory of a service of the app's [context], told apart by [index]: 16 the platform
 * account manager, which the credential store keeps accounts in. [scoped] false marks bindings
 * the graph caches. Products of other indices are not in the build yet.
 */
class ContextFactory(
    @JvmField val context: gg.a_2,
    @JvmField val index: Int,
    @JvmField val scoped: Boolean,
) : nf.c_2 {
    constructor(context: gg.a_2, index: Int) : this(context, index, true)

    override fun get(): Any? = when (index) {
        16 -> AccountManager.get(context.get() as Context)
        else -> throw IllegalStateException("binding $index of ContextFactory is not in the build yet")
    }
}
