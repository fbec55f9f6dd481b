package config

import app.core2.CredentialStore
import app.core2.userId
import app.feedback.FeatureConfigRepository
import app.remoteconfig.network.ConfigStore

/**
 * The graph's factory of the remote-configuration repository: the local config store, the
 * gateway that fetches it, the credential store (whose user the config is for), the app's scope
 * and the default context. The repository reads the stored configuration of the user whose
 * credentials are stored.
 */
class ConfigRepositoryFactory(
    @JvmField val configStore: gg.a_2,
    @JvmField val gateway: gg.a_2,
    @JvmField val credentials: gg.a_2,
    @JvmField val scope: gg.a_2,
    @JvmField val defaultContext: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? {
        val credentialStore = credentials.get() as CredentialStore
        return FeatureConfigRepository(configStore.get() as ConfigStore) { credentialStore.state.value.userId }
    }
}
