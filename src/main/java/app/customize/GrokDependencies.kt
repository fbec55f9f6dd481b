package app.customize

import app.core2.CredentialStore
import app.feedback.FeatureConfigRepository
import kotlin.coroutines.CoroutineContext

/** The graph's bindings that [GrokFeatureComponentFactory] builds the customization feature from. */
class GrokDependencies internal constructor(
    val featureConfigRepository: Provider<FeatureConfigRepository>,
    internal val systemPromptRepository: Provider<SystemPromptRepository>,
    val stateStore: Provider<StateStore>,
    val credentialStore: Provider<CredentialStore>,
    val actionRunnerHolder: Lazy<ActionRunner>,
    val mainContext: Provider<CoroutineContext>,
) {
    /** One binding: each [get] supplies the bound object. */
    fun interface Provider<out T> {
        fun get(): T
    }
}
