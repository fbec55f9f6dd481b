package app.billing

/**
 * What the subscription component holds: the ids of the offers on sale, the offer whose purchase
 * is under way (null when none) and whether the user already has a subscription.
 */
data class SubscriptionState(
    val offerIds: List<String> = emptyList(),
    val pendingPurchase: String? = null,
    val isSubscribed: Boolean = false,
)
