package config

import app.core2.AnonCredentials
import app.core2.CredentialResult
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.CredentialsState
import app.core2.userId
import app.feedback.FeatureConfigRepository
import app.remoteconfig.network.AttachmentItem
import app.remoteconfig.network.ConfigGateway
import app.remoteconfig.network.ConfigStore
import app.remoteconfig.network.UserConfigLambda
import app.request.Subscription
import app.request.UserData
import app.request.UserType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * The graph's factory of the remote-configuration repository: the local config store, the
 * gateway that fetches it, the credential store (whose user the config is for), the app's scope
 * and the default context. The repository reads the stored configuration of the user whose
 * credentials are stored; each time another user is stored, that user's configuration is fetched
 * through the gateway into the store (in the app's scope).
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
        val refresh = UserConfigLambda(AttachmentItem(gateway.get() as ConfigGateway))
        (scope.get() as CoroutineScope).launch(defaultContext.get() as CoroutineContext) {
            credentialStore.state
                .mapNotNull { (it as? CredentialsState)?.credentials?.let(::userData) }
                .distinctUntilChangedBy { it.userId }
                .collect { refresh(it) }
        }
        return FeatureConfigRepository(configStore.get() as ConfigStore) { credentialStore.state.value.userId }
    }

    /** The user the gateway's request is made for; nothing here is bought, so the subscription is Free. */
    private fun userData(credentials: CredentialResult): UserData = when (credentials) {
        is Credentials -> UserData(credentials.userId, UserType.Authenticated, Subscription.Free, credentials.email, credentials.xUserName)
        is AnonCredentials -> UserData(credentials.anonUserId, UserType.Anonymous, Subscription.Free)
    }
}
