package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logs

/**
 * The subscription screen's component. Offers come from [loadOffers]; buying one sends a
 * [StartPayments] effect that the screen's [EffectHandler] runs against [billingClient]. A
 * purchase counts only once the billing client reports it: until then [SubscriptionState.isSubscribed]
 * stays false.
 */
class ConversationComponent(
    val scope: CoroutineScope,
    private val billingClient: BillingClient,
    private val loadOffers: suspend () -> List<String>,
) {
    val uiStateFlow = MutableStateFlow(SubscriptionState())

    val stateFlow: StateFlow<SubscriptionState> = uiStateFlow.asStateFlow()

    private val effects = Channel<ChildPageState>(Channel.BUFFERED)

    init {
        reload()
    }

    fun effects(): Channel<ChildPageState> = effects

    /** Reads the offers again; a purchase under way is kept. */
    fun reload() {
        scope.launch {
            val offers = loadOffers()
            uiStateFlow.update { it.copy(offerIds = offers) }
        }
    }

    /** Starts buying the offer [offerId] unless another purchase is under way or the user is subscribed. */
    fun purchase(offerId: String) {
        val current = uiStateFlow.value
        if (current.pendingPurchase != null || current.isSubscribed) return
        uiStateFlow.update { it.copy(pendingPurchase = offerId) }
        scope.launch { effects.send(StartPayments(billingClient, BillingFlowParams(offerId, null))) }
    }

    suspend fun sendErrorEffect() {
        effects.send(GenericError)
    }

    fun log(message: String) {
        Logs.sinksFor(LogLevel.Debug)?.forEach { it.log("GrokSubscription", message, null) }
    }
}
