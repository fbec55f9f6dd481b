package app.content

import flags.FlagSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Reads the flag and publishes it as the list-view setting of the component. */
class FlagUpdateLambda(
    val flagRepository: FlagSource,
    val conversationComponent: ConversationComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flagValue =
            flagRepository.isEnabled()
        // Replaces the whole state, so hasInfoItem is always true and every other field takes its
        // constructor default.
        conversationComponent.itemVisibilityState.update {
            ItemVisibilityState(
                isListView = flagValue,
                hasInfoItem = true
            )
        }
    }
}
