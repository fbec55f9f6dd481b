/*
 * Handles a tap on a prompt suggestion. Each tap first reports the click to the view model. It
 * then fills the query with the prompt text, except for image-edit prompts. Finally it runs one
 * action chosen by the ordinal of the prompt type: reset, send, launch a callback, create starter
 * chats, dismiss, or nothing.
 */
package app.attachment

import androidx.compose.runtime.MutableState
import app.chat2.ConversationSource as BackdropMode
import app.chat2.ChatViewModel
import app.chat2.DismissKeyboard
import app.chat2.OnPromptSuggestionClicked
import app.chat2.OnQueryChanged
import app.chat2.OnSendMessage
import app.chat2.ResetSession
import app.conversation.LauncherAction
import app.grok.models.Prompt
import app.prompts.models.PromptType
import app.ui.LauncherCallback
import kotlin.NoWhenBranchMatchedException

internal class PromptActionHandler(
    private val eventSink: ChatViewModel,
    private val onPrimaryAction: LauncherCallback,
    private val onSecondaryAction: LauncherCallback,
    private val onDismiss: () -> Unit,
    private val state: MutableState<Boolean>,
) : (Prompt) -> Unit {

    override fun invoke(it: Prompt) {
        val primaryAction = LauncherAction(onPrimaryAction, 1)
        val secondaryAction = LauncherAction(onSecondaryAction, 2)
        // Calls onDismiss while state is true, and otherwise only hides the keyboard.
        val dismissAction = { if (state.value) onDismiss() else eventSink.dispatch(DismissKeyboard) }
        val createStarterChats = StarterChatsAction(eventSink, 0)
        eventSink.dispatch(OnPromptSuggestionClicked(it))
        // Image-edit prompts keep the current query, and a null prompt text also leaves it
        // unchanged.
        if (it.type !in listOf(PromptType.IMAGE_EDIT, PromptType.IMAGE_EDIT_DRAW)) {
            it.prompt?.let { text -> eventSink.dispatch(OnQueryChanged(text)) }
        }
        // Branches follow the declaration order of PromptType.
        when (it.type.ordinal) {
            // The reset is dispatched as an event first, and then the session is reset directly.
            0 -> {
                eventSink.dispatch(ResetSession)
                eventSink.session.reset()
            }
            1, 2 -> eventSink.dispatch(OnSendMessage(BackdropMode.BACKDROP))
            3, 4 -> primaryAction.invoke()
            5 -> secondaryAction.invoke()
            6 -> createStarterChats.invoke()
            7 -> { /* Do nothing */ }
            8 -> eventSink.dispatch(DismissKeyboard)
            9 -> {
                dismissAction.invoke()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
