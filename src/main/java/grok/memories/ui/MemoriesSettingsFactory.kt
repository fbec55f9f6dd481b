package grok.memories.ui

import com.arkivanov.essenty.statekeeper.StateKeeper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import pellevo.ChatClient

/**
 * The user graph's binding of the memories settings screen: builds [MemoriesSettingsComponent] on
 * that user's chat client, with its calls on the I/O context. The host that opens the screen gives
 * the screen's scope, its state keeper and what runs when it is finished.
 */
class MemoriesSettingsFactory(
    private val chatClient: gg.a_2,
    private val ioContext: gg.a_2,
) {
    fun create(scope: CoroutineScope, stateKeeper: StateKeeper? = null, onFinished: () -> Unit): MemoriesSettingsComponent =
        MemoriesSettingsComponent(chatClient.get() as ChatClient, scope, ioContext.get() as CoroutineContext, stateKeeper, onFinished)
}
