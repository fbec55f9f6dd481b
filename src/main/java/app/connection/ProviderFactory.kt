/*
 * Builds one of five objects, chosen by variant, from the values of two upstream providers. get
 * casts each provider's result to the type that variant expects, so pairing a variant with the
 * wrong providers fails with a ClassCastException only when get runs. Each call constructs a new
 * instance and keeps no reference to it.
 */
package app.connection

import app.core2.CredentialStore
import app.environment.GrokEnvironment
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.grok.models.GrokConfigManager
import app.permission.PermissionProvider
import app.preferences.FeatureFlags
import app.preferences.UserPreferencesDataStoreFactory
import app.voice.config.VoiceConfig
import com.squareup.wire.GrpcClient
import grok.env.GrokEnvironmentState
import okhttp3.OkHttpClient

internal class ProviderFactory(val firstProvider: gg.a_2<*>, val secondProvider: gg.a_2<*>, val variant: Int) : nf.c_2<Any> {
    override fun get(): Any {
        // Values 0 to 3 each pick a fixed type; every other value, including negatives, builds the
        // gRPC client.
        when (this.variant) {
            0 -> {
                val feedbackCollector = (this.firstProvider.get() as FeatureConfigRepository)
                val settings = (this.secondProvider.get() as FeatureFlags)
                return ImagineConfigRepository(feedbackCollector, settings)
            }
            1 -> {
                val auth = (this.firstProvider.get() as CredentialStore)
                val hostConfig = (this.secondProvider.get() as FeatureConfigRepository)
                return GrokConfigManager(auth, hostConfig)
            }
            2 -> {
                val updater = (this.firstProvider.get() as UserPreferencesDataStoreFactory)
                val prefs = (this.secondProvider.get() as FeedbackReporter)
                return PermissionProvider(updater, prefs)
            }
            3 -> {
                val misc = (this.firstProvider.get() as FeatureConfigRepository)
                val tools = (this.secondProvider.get() as GrokEnvironment)
                return VoiceConfig(misc, tools)
            }
            else -> {
                val httpClient = (this.firstProvider.get() as OkHttpClient)
                val env = (this.secondProvider.get() as GrokEnvironment)
                // The base URL is read from the environment's state at the moment get runs, so a
                // client built earlier keeps its old endpoint after the environment changes.
                val baseUrl = (env.store.state.value as GrokEnvironmentState).endpoint.baseUrl
                // With a threshold of Long.MAX_VALUE no message reaches the size that triggers
                // compression, so request compression is effectively off.
                val client = GrpcClient.Builder().baseUrl(baseUrl).client(httpClient).minMessageToCompress(Long.MAX_VALUE).build()
                za.a_2.v(client, "Cannot return null from a non-@Nullable @Provides method")
                return client
            }
        }
    }
}
