package app.chat4;

public final class ChatState implements app.chat.ConversationChannel {
    /**
     * Both fields start from null, and each ChatState gets its own pair.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow uiState = zh.z_2.c(null);
    public final kotlinx.coroutines.flow.MutableStateFlow events = zh.z_2.c(null);
}
