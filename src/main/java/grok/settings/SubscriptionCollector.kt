/*
 * Loads credentials by casting the component's userPreferences to the anonymous auth service; the
 * cast throws unless it really is that type.
 */
package grok.settings

import auth.AnonAuthServiceImpl as AuthServiceImpl
import grok.settings.GrokCustomizationComponent as ConversationComponent

class SubscriptionCollector(
    private val viewModel: ConversationComponent,
) {
    suspend fun collect() {
        (viewModel.userPreferences as AuthServiceImpl).loadCredentials()
    }
}
