package app.compose.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.ChatState
import app.chat2.ConversationAppBarContent
import app.chat2.DefaultConversationComponent
import app.chat3.ChatHelpers
import app.chat4.DelayedVisibilityEffect
import app.chatui.ChatScope
import app.tree.MessageRenderer
import app.voice2.VoiceState
import app.widget.ConversationOverlay
import modelselector.ModelSelectors

/**
 * The chat page of [conversation]: the conversation's top bar ([ConversationAppBarContent]: its
 * settings button, the private-chat label while the input's temporary switch is on, new chat
 * unless [voiceModeActive]), the model selector of the user's model choice, its chat's messages below it, drawn by the chat's message list, and
 * the conversation's prompt input ([ChatInputBar], its voice button opening voice mode) at the
 * bottom, with the conversation's overlays over them. [voiceState] is the voice session's state while voice mode is open beside the chat.
 */
@Composable
fun ChatPage(
    conversation: DefaultConversationComponent,
    modifier: Modifier = Modifier,
    voiceModeActive: Boolean = false,
    voiceState: VoiceState = VoiceState(),
) {
    val chatState by conversation.chatComponent.stateFlow.collectAsState()
    val prompt by conversation.mutableState.collectAsState()
    // The chat's state with the input's temporary switch and its feature flag, as the bar reads them.
    val barState = chatState.copy(isTemporaryChatMode = prompt.isTemporaryChatMode, isTemporaryChatFeatureEnabled = prompt.isTemporaryChatFeatureEnabled)
    val uiState = remember { mutableStateOf(barState) }.apply { value = barState }
    val voice = remember { mutableStateOf(voiceState) }.apply { value = voiceState }
    val topBar = ConversationAppBarContent(conversation, voiceModeActive, conversation.args.focusToQueryInputOverride, 0L, uiState, voice)
    Column(modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth()) { topBar(this, currentComposer, 0) }
        // The model selector under the top bar, as the conversation panel draws it.
        ModelSelectors.ModelSelectorBar(conversation.modelSelectorController.get(), Modifier.fillMaxWidth())
        with(ChatHelpers) {
            ChatScope.Default.ChatComponentContent(
                conversation.chatComponent,
                true,
                MessageRenderer(),
                PaddingValues(16.dp),
                Modifier.weight(1f).fillMaxWidth(),
                currentComposer,
                0,
            )
        }
        // The suggested prompts, while the remote config offers them and the chat is still empty:
        // DelayedVisibilityEffect shows them 300 ms after that and hides them at once.
        val suggestionsEnabled = prompt.isPromptSuggestionEnabled && !voiceModeActive
        val suggestionsShown = remember { mutableStateOf(false) }
        LaunchedEffect(suggestionsEnabled, chatState.messages) { DelayedVisibilityEffect(suggestionsEnabled, chatState.messages, suggestionsShown) }
        if (suggestionsShown.value) PromptSuggestions(conversation, Modifier.padding(horizontal = 12.dp))
        ChatInputBar(conversation, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), voiceModeActive)
    }
    // The conversation's overlays (the age-gating sheet, the notice), as ComponentContent draws them.
    ConversationOverlay.ComponentContent(conversation, currentComposer, 0)
}
