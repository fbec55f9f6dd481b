package com.google.android.gms.internal.play_billing

import app.content.PinnedChatsFlagChecker
import historyfactories.FetchAllPromptsBlock

/**
 * Functions of the app that the code calls under this name (not Play Billing's: the user graph's
 * history search is built here).
 */
object t0_2 {
    /**
     * The history search of the user graph, from the factory of history repositories and the
     * pinned chats flag. Its history repositories are not in the build yet.
     */
    internal fun z(historyRepositories: FetchAllPromptsBlock, pinnedChats: PinnedChatsFlagChecker): Any =
        throw IllegalStateException("the history search is not in the build yet")
}
