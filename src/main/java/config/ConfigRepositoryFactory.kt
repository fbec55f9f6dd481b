package config

/**
 * The graph's factory of the remote-configuration repository: the local config store, the
 * gateway that fetches it, the credential store (whose user the config is for), the app's scope
 * and the default context. Its product is not in the build yet.
 */
class ConfigRepositoryFactory(
    @JvmField val configStore: gg.a_2,
    @JvmField val gateway: gg.a_2,
    @JvmField val credentials: gg.a_2,
    @JvmField val scope: gg.a_2,
    @JvmField val defaultContext: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("the config repository of ConfigRepositoryFactory is not in the build yet")
}
