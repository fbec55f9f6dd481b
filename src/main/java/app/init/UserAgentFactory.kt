package app.init

import app.core.AccountManagerFactory

/** The graph's factory of the [ServiceLocator] that gives the device description and User-Agent ([kind] 0). */
class UserAgentFactory(@JvmField val kind: Int) : nf.c_2 {
    override fun get(): ServiceLocator = when (kind) {
        0 -> ServiceLocator(AccountManagerFactory)
        else -> throw IllegalArgumentException("no user agent binding of kind $kind")
    }
}
