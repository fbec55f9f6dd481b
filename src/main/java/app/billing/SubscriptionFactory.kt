package app.billing

import app.core.AppComponent2
import app.ui.util.ComponentContext
import com.android.billingclient.api.BillingClient
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Builds the subscription offer page's component ([ConversationComponent]) of a user's pages, its
 * work bound to the page's lifecycle. Offers on sale come from Play Billing, which this machine
 * doesn't have: none is on sale, and a purchase is refused by the billing client, so nothing is paid.
 */
class SubscriptionFactory(private val user: AppComponent2) {
    fun create(context: ComponentContext): ConversationComponent {
        val main = user.notificationDismissReceiverProvider.mainContextProvider.get() as CoroutineContext
        return ConversationComponent(context.coroutineScope(main), BillingClient(), loadOffers = { emptyList() })
    }
}
