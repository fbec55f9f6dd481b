package app.chat4;

public final class ChatState {
    /**
     * Both fields start from null, and each ChatState gets its own pair.
     */
    public final zh.S0_2 uiState = zh.z_2.c(null);
    public final zh.S0_2 events = zh.z_2.c(null);
}
