/*
 * Reruns session-state collection under repeatOnLifecycle with the given context, so collection
 * follows the component lifecycle.
 */
package app.chat2

import app.ui.util2.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext

internal suspend fun DefaultConversationComponent.lifecycleScopedCollector(
    context: CoroutineContext
) {

    componentContext.lifecycle.repeatOnLifecycle(
        context
    ) {
        conversationFlowCollector2()
    }
}
