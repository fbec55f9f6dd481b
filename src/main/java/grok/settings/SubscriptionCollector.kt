package grok.settings

import app.core2.AuthServiceImpl

class SubscriptionCollector(
    private val viewModel: ConversationComponent,
) {
    /**
     * Throws ClassCastException unless userPreferences is an AuthServiceImpl instance.
     */
    suspend fun collect() {
        (viewModel.userPreferences as AuthServiceImpl).loadCredentials()
    }
}
