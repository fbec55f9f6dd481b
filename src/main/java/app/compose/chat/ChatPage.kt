package app.compose.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.DefaultConversationComponent
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.tree.MessageRenderer

/**
 * The chat page of [conversation]: its chat's messages above, drawn by the chat's message list,
 * and the conversation's prompt input ([ChatInputBar]) below.
 */
@Composable
fun ChatPage(conversation: DefaultConversationComponent, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxSize()) {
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
        ChatInputBar(conversation, Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
    }
}
