package app.chat2

import ai.x.grom.chat.GrokChatComponent
import app.core2.CredentialStore
import app.feedback.FeatureConfigRepository
import app.conversation.ConversationRef
import app.grok.models.ModelRepository
import com.arkivanov.decompose.ComponentContext
import java.util.function.Supplier
import kotlin.coroutines.CoroutineContext

/**
 * Builds the conversation screen for the root: opens [conversation] (or a new chat) with the
 * [chat] page, asking [router] before each send; [featureFlags] and [credentials] set the input's
 * switches. [query] pre-fills the input; [focusInput] overrides whether the input starts focused.
 * [callbacks] opens what the screen asks its navigation for (the settings, voice mode);
 * [modelSelectorController] is the user's model choice; [ageGatingRepository] keeps the age gate's answer.
 */
fun createConversationComponent(
    componentContext: ComponentContext,
    chat: GrokChatComponent,
    router: ConversationRouter,
    mainContext: CoroutineContext,
    featureFlags: FeatureConfigRepository,
    credentials: CredentialStore,
    conversation: ConversationRef? = null,
    query: String? = null,
    modelId: String? = null,
    focusInput: Boolean? = null,
    callbacks: ConversationCallbacks = ConversationCallbacks {},
    modelSelectorController: Supplier<ModelRepository>,
    ageGatingRepository: app.agegating.BirthDateAgeStatus? = null,
): DefaultConversationComponent =
    DefaultConversationComponent(
        componentContext,
        ConversationArgs(conversation, modelId, query, false, false, null, focusInput),
        chat,
        router,
        mainContext,
        featureFlags,
        credentials,
        callbacks,
        modelSelectorController,
        ageGatingRepository,
    )
