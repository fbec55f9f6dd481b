/*
 * Wraps a Decompose ComponentContext and, on construction, builds the NavigationComponent from the
 * objects held in the factory's dependencies, under the context that G1_2.m returns for this
 * holder and the key "GrokComponent". Every ComponentContext member is answered by the wrapped
 * context, so to Decompose the holder stands in for that context while it also owns the navigation
 * component.
 */
package app.core

import accounts.OptionCode
import app.navigation.NavigationComponent
import app.navigation.NavigationComponentFactory
import chat.MessageQueueUseCase
import chat.NewChatUseCase
import com.arkivanov.decompose.ComponentContext
import com.google.android.gms.internal.measurement.G1_2
import conversation.ConversationStore
import app.core2.CredentialStore
import datastore.AppDataStore
import dispatchers.DispatcherProvider
import featureconfig.FeatureConfigRepository
import featureconfig.FeatureSettings
import features.FeatureRepository
import features.FeatureRepositoryProvider
import gating.FeatureGate
import session.SessionArgs
import session.SessionStore
import kotlin.coroutines.CoroutineContext

class ComponentHolder(
    componentContext: ComponentContext,
    sessionArgs: SessionArgs,
    grokComponentFactory: NavigationComponentFactory
) : ComponentContext {
    /**
     * This field is declared above the init block, so it is assigned before init passes this to
     * G1_2.m. The forwarding overrides read it, and moving it below init would leave them reading
     * an unassigned field if that call reaches them.
     */
    val componentContext: ComponentContext = componentContext
    val navigationComponent: NavigationComponent

    init {
        val childContext = G1_2.m(this, "GrokComponent") as ComponentContext
        val dependencies = grokComponentFactory.dependencies
        // Each provider is cast to the concrete type needed here, so a binding of a different type
        // throws ClassCastException while the holder is being built. nf.b_2 providers are read
        // through their field a; gg.a_2 and the others are read through get().
        val featureRepository =
            (dependencies.featureRepositoryProvider as FeatureRepositoryProvider).get() as FeatureRepository
        val newChatUseCase = (dependencies.newChatUseCaseProvider as nf.b_2).a as NewChatUseCase
        val messageQueueUseCase = (dependencies.messageQueueUseCaseProvider as nf.b_2).a as MessageQueueUseCase
        val credentialStore = (dependencies.credentialStoreProvider as gg.a_2).get() as CredentialStore
        val conversationStore = (dependencies.conversationStoreProvider as gg.a_2).get() as ConversationStore
        val featureConfigRepository =
            (dependencies.featureConfigRepositoryProvider as gg.a_2).get() as FeatureConfigRepository
        val featureGate = (dependencies.featureGateProvider as gg.a_2).get() as FeatureGate
        val featureSettings = (dependencies.featureSettingsProvider as gg.a_2).get() as FeatureSettings
        val dataStore = (dependencies.dataStoreProvider as nf.b_2).a as AppDataStore
        // OptionCode is built here from a fixed value rather than taken from the dependencies.
        val optionCode = OptionCode(29)
        val sessionStore = (dependencies.sessionStoreProvider as gg.a_2).get() as SessionStore
        val coroutineContext =
            (dependencies.coroutineContextProvider as DispatcherProvider).get() as CoroutineContext
        // Arguments are positional and must keep the constructor's order. The navigation component
        // receives childContext, not the holder itself.
        navigationComponent = NavigationComponent(
            childContext,
            sessionArgs,
            featureRepository,
            newChatUseCase,
            messageQueueUseCase,
            credentialStore,
            conversationStore,
            featureConfigRepository,
            featureGate,
            featureSettings,
            dataStore,
            optionCode,
            sessionStore,
            coroutineContext,
        )
    }

    // Component context members are forwarded to the wrapped context
    override fun E(): o9.f_2 = componentContext.E()

    override fun getLifecycle(): I9.d_2 = componentContext.getLifecycle()

    override fun i(): H9.b_2 = componentContext.i()

    override fun s(): K9.f_2 = componentContext.s()

    override fun w(): G9.f_2 = componentContext.w()
}
