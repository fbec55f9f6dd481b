package app.chat2

import ai.x.grom.chat.GrokChatComponent
import app.core2.CredentialStore
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureFlag
import com.google.android.gms.internal.measurement.O1
import app.grok.models.GrokConfigManager
import app.grok.models.ModelRepository
import app.grok.models.Prompt
import app.prompts.models.PromptType
import app.model.IdMasker
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.function.Supplier
import kotlin.coroutines.CoroutineContext

/**
 * The conversation screen's component: the prompt input ([_componentState]), the chat page
 * ([chatComponent]) that sends prompts and streams answers, and the one-off overlay events
 * (age gating, sign-in) the screen shows. Opens [args]'s conversation, or a new chat, at start,
 * and sets the input's switches from the [featureFlags] and the signed-in state ([preferences]).
 */
class DefaultConversationComponent internal constructor(
    componentContext: ComponentContext,
    internal val args: ConversationArgs,
    @get:JvmName("chatPage") val chatComponent: GrokChatComponent,
    val router: ConversationRouter,
    mainContext: CoroutineContext,
    internal val featureFlags: FeatureConfigRepository,
    internal val preferences: CredentialStore,
    /** The navigation that holds the screen: opens what the screen asks for (the settings, voice mode). */
    val callbacks: ConversationCallbacks = ConversationCallbacks {},
    /** The user's model choice (the user graph's model repository), which the chat page's model selector shows and a query link's model sets. */
    internal val modelSelectorController: Supplier<ModelRepository> = ModelRepository(GrokConfigManager(preferences, featureFlags)).let { Supplier { it } },
    /** Where the age gate's answer (the user's birth year) is kept. */
    internal val ageGatingRepository: app.agegating.BirthDateAgeStatus? = null,
) : ComponentContext by componentContext, ChatViewModel {

    private val scope = CoroutineScope(mainContext + SupervisorJob()).also { scope ->
        componentContext.lifecycle.doOnDestroy { scope.cancel() }
    }

    /** The prompt input's state, also read and updated as [mutableState]; a recreated screen gets it back from [stateKeeper]. */
    val _componentState = MutableStateFlow(
        stateKeeper.consume(STATE_KEY, State.serializer()) ?: State(
            query = args.initialConversationQuery.orEmpty(),
            isInputFocused = args.focusToQueryInputOverride ?: true,
        ),
    )

    val mutableState: MutableStateFlow<State> get() = _componentState

    @JvmName("inputState")
    fun getMutableState(): MutableStateFlow<State> = _componentState

    /** The chat's analytics. */
    val analytics: app.feedback.FeedbackReporter get() = chatComponent.analytics

    /** The home page (prompt suggestions) until a conversation is open, then the chat page. */
    val pendingActions = PageStack(if (args.initialConversationId != null) FlowCollector2 else StackEntry)

    /** One-off events for the screen's overlays; each is shown once, by one collector. */
    private val overlayEvents = Channel<ConversationEvent>(Channel.BUFFERED)

    /** The prompts offered while the chat is empty: the back end's conversation starters, sent when tapped. */
    val promptSuggestions = MutableStateFlow<List<Prompt>>(emptyList())

    init {
        // An edit of a sent message in the chat's list puts it back into this conversation's input.
        chatComponent.onEditMessage = ConversationEventDispatcher(this, 2)
        scope.launch { CollectStateAction(this@DefaultConversationComponent)() }
        // A screen recreated over a chat (its saved Config) keeps the user graph's open conversation; else it opens args's, or a new chat.
        val reopened = stateKeeper.consume(CONFIG_KEY, Config.serializer()) == Config.Chat
        stateKeeper.register(CONFIG_KEY, Config.serializer()) { if (chatComponent.stateFlow.value.conversationId != null) Config.Chat else Config.Home }
        stateKeeper.register(STATE_KEY, State.serializer()) { _componentState.value }
        if (!reopened) scope.launch { conversationLoader(args.initialConversationId?.id, false) }
        // The switches and the models are read once listening for saved configs starts, and again at each save (a fresh install's page is drawn before its config arrives).
        scope.launch { featureFlags.saved.collect { featureFlagsLoader(); modelSelectorController.get().loadModels() } }
        loadStarters()
    }

    /** Reads the back end's starters again (each new chat's, since they follow the newest conversations); ones that can't be read leave the suggestions empty. */
    private fun loadStarters() = scope.launch {
        val starters = try { chatComponent.conversationStarters() } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { emptyList() }
        promptSuggestions.value = starters.map { Prompt(7, PromptType.TEXT, it, it, null, null) }
    }

    /** Empties the prompt input: its text, attachments and edit; the switches stay. */
    override val session = ChatSession {
        _componentState.update { it.copy(query = "", attachments = emptySet(), editParentResponseId = null, isEditing = false, isEditingImage = false, messageOption = null, messageFlag = false) }
    }

    fun getOverlayComponent(): Channel<ConversationEvent> = overlayEvents

    override fun getEvents(): Flow<ConversationEvent> = overlayEvents.receiveAsFlow()

    fun getChatComponent(): GrokChatComponent = chatComponent

    /** The offered models' ids by the names a link may give them ([ModelRepository.loadShortIdMap]). */
    suspend fun loadShortIdMap(): Map<String, String> = modelSelectorController.get().loadShortIdMap()

    override fun onEvent(event: ChatEvent) {
        when (event) {
            is OnQueryChanged -> _componentState.update { it.copy(query = event.query) }
            is ClickPromptEvent -> _componentState.update { it.copy(query = event.prompt) }
            // Picked files join the ones already on the prompt (picking one twice keeps it once), and their uploads start.
            is AttachmentSelectedEvent -> upload(event.attachments.map { attachmentKey(it) })
            is OnUriSelected -> upload(listOf(event.uri.maskedId))
            is OnRemoveAttachment -> _componentState.update { it.copy(attachments = it.attachments - event.path) }
            is HighlightsStoryUpdatedEvent -> _componentState.update { it.copy(activeHighlightsStory = event.story) }
            is OnSendMessage -> scope.launch { SendMessageAction(this@DefaultConversationComponent, event)() }
            // The age gate's answer is kept, the sheet closes, and the send it held goes out again (now past the age check or not).
            is OnBirthYearSelected -> scope.launch {
                ageGatingRepository?.storeBirthYear(event.year)
                overlayEvents.send(DismissEvent)
                (event.source as? ConversationEventHolder)?.sourceEvent?.let(::onEvent)
            }
            is OnFocusChanged -> _componentState.update { it.copy(isInputFocused = event.isFocused, wasInputFocused = it.isInputFocused) }
            OnSettingsClicked -> callbacks.onOpenSettings()
            OnVoiceClicked -> callbacks.onOpenVoiceMode()
            OnVoiceCancelClicked -> callbacks.onCloseVoiceMode()
            OnNewChatClicked -> createNewChat(false)
            ResetSession -> createNewChat(false)
            DismissKeyboard -> _componentState.update { it.copy(isInputFocused = false, wasInputFocused = it.isInputFocused) }
        }
    }

    /** Marks the prompt as waiting for its answer. */
    fun setLoading(loading: Boolean) {
        _componentState.update { it.copy(isStreaming = loading) }
    }

    /** Opens the back end's conversation [conversationId] on the chat page. */
    fun createConversation(conversationId: String, forceRefresh: Boolean) {
        val current = chatComponent.stateFlow.value
        // The open conversation is kept as it is unless a reload is asked for.
        if (!forceRefresh && current.conversationId == conversationId && current.messages.isNotEmpty()) return
        chatComponent.responseJob?.cancel()
        chatComponent.stateFlow.value = ChatState(conversationId = conversationId)
        // The input's attachment menu is read again, then the conversation is reloaded and its page shown.
        scope.launch { ResumeEffectLambda(this@DefaultConversationComponent, O1.u0(preferences), conversationId, false, args.rid).invoke() }
    }

    /** Starts an empty chat; the next prompt creates the conversation on the back end. */
    fun createNewChat(forceRefresh: Boolean) {
        val current = chatComponent.stateFlow.value
        if (!forceRefresh && current.conversationId == null && current.messages.isEmpty()) return
        chatComponent.responseJob?.cancel()
        (chatComponent as? ai.x.grom.chat.DefaultGrokChatComponent)?.controller?.clearConversation()
        chatComponent.stateFlow.value = ChatState(isTemporaryChatMode = _componentState.value.isTemporaryChatMode)
        _componentState.update { it.copy(editParentResponseId = null, isEditing = false) }
        loadStarters()
    }

    companion object {
        private const val CONFIG_KEY = "ConversationConfig"
        private const val STATE_KEY = "ConversationState"

        /** Sets whether the input's attachment menu is on: always for a signed-in user, else as the remote config's anonymous switch says. */
        internal suspend fun refreshAttachmentMenu(component: DefaultConversationComponent, signedIn: Boolean) {
            val enabled = signedIn || component.featureFlags.isEnabled(FeatureFlag.ANON_ATTACHMENT_MENU_ENABLED)
            component._componentState.update { it.copy(attachmentsEnabled = enabled) }
        }
    }

    /** Adds [paths] to the prompt's attachments and uploads each through the chat's prompt input; the send names an uploaded one by its id. */
    private fun upload(paths: List<String>) {
        _componentState.update { it.copy(attachments = it.attachments + paths) }
        (chatComponent as? ai.x.grom.chat.DefaultGrokChatComponent)?.controller?.settings?.let { input -> paths.forEach { input.uploadAttachment(media.ImageAttachmentInfo(it)) } }
    }

    private fun attachmentKey(attachment: Any?): String = if (attachment is IdMasker) attachment.maskedId else attachment.toString()
}
