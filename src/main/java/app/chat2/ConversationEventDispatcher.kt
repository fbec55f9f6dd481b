/*
 * Single callback type whose kind, fixed at construction, decides what a value does on the owning
 * component. Kind 0 logs an analytics event and opens photos, kind 1 opens an image, and kind 2
 * loads a message for editing. Any other kind treats the value as a login redirect source.
 */
package app.chat2

import app.chat4.MessageUpdate
import app.feedback.AnalyticsEvent
import app.login.LoginRedirectSource
import app.navigation.SavedState as NavArgs

internal class ConversationEventDispatcher(
    private val owner: DefaultConversationComponent,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Each branch casts p1 with as, so a value of the wrong type for its kind throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val navArgs = p1 as NavArgs
                owner.analytics.logEvent(AnalyticsEvent.CHAT_PHOTOS_OPENED)
                owner.callbacks.onOpenPhotos(navArgs)
            }
            1 -> owner.callbacks.onOpenImage(p1 as String)
            2 -> {
                val preview = (p1 as MessageUpdate).preview
                val editParentResponseId = preview.responseId
                // With no response id, a new chat is created before the state update, which then
                // stores a null edit parent.
                if (editParentResponseId == null) owner.createNewChat(true)
                val state = owner.getMutableState()
                // Retries until the updated input state is applied atomically.
                while (true) {
                    val current = state.value
                    if (state.d(current, current.copy(
                            query = preview.query,
                            isInputFocused = true,
                            wasInputFocused = true,
                            editParentResponseId = preview.responseId,
                        ))
                    ) break
                }
            }
            else -> owner.callbacks.onRedirect(p1 as LoginRedirectSource)
        }
    }
}
