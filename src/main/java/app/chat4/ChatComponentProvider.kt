/*
 * Resolves thirteen of its fifteen providers, casts each result to the type GrokChatController's
 * constructor expects, and builds the controller; exceptionMessageUtil and attachmentMessageUtil
 * are passed on unresolved, as providers. Each get() call resolves the providers again and
 * constructs a new controller, so whether controllers share dependencies depends on what the
 * providers return.
 */
package app.chat4

import kotlin.coroutines.CoroutineContext
import di.Factory
import app.content.ServiceProvider2
import app.conversation.ConversationRepository
import app.core2.CredentialStore
import app.attachment.InputController
import chat.ChatStore
import chat.ImageMessageUpdater
import chat.ImagineResponseHandler
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.settings.ChatDataProvider
import gg.a_2 as DependencyProvider

class ChatComponentProvider(
    val grokConversationRepo: DependencyProvider,
    val inputController: DependencyProvider,
    val grokAnalytics: DependencyProvider,
    val exceptionMessageUtil: DependencyProvider,
    val attachmentMessageUtil: DependencyProvider,
    val grokChatActionController: ServiceProvider2,
    val grokSettings: DependencyProvider,
    val featureConfigRepository: DependencyProvider,
    val activeConversationState: DependencyProvider,
    val mainContext: DependencyProvider,
    val imageResponseProcessor: ServiceProvider2,
    val queryMetaDataHandler: DependencyProvider,
    val grokChatRetryHandler: DependencyProvider,
    val surveyController: DependencyProvider,
    val credentialsRepository: DependencyProvider,
) : Factory {
    override fun get(): GrokChatController {
        // Arguments are positional, so their order must match the controller's constructor. A
        // provider that yields an object of another type fails here with a cast exception rather
        // than when it is injected, and a null result also fails the cast, because every target
        // type is non-null.
        return GrokChatController(
            grokConversationRepo.get() as ConversationRepository,
            inputController.get() as InputController,
            grokAnalytics.get() as FeedbackReporter,
            exceptionMessageUtil,
            attachmentMessageUtil,
            grokChatActionController.get() as ConfigStore,
            grokSettings.get() as ChatDataProvider,
            featureConfigRepository.get() as FeatureConfigRepository,
            activeConversationState.get() as ChatState,
            mainContext.get() as CoroutineContext,
            imageResponseProcessor.get() as ImageMessageUpdater,
            queryMetaDataHandler.get() as ChatStore,
            grokChatRetryHandler.get() as GrokChatRetryHandler,
            surveyController.get() as ImagineResponseHandler,
            credentialsRepository.get() as CredentialStore,
        )
    }
}
