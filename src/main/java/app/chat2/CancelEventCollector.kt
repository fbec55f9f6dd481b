/*
 * Suspending callback that, when run, sends ItemWrapper to the owner's overlay component.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope

internal class CancelEventCollector(
    private val owner: DefaultConversationComponent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.getOverlayComponent().send(
            ItemWrapper,
        )
    }
}
