package app.billing

/**
 * A plan on sale, in the order the offer screen's preview gives its fields: the product [id], the
 * [offerId] (null for the base plan), the [basePlanId], its [name], its [formattedPrice] and
 * [period] as shown, the [offerToken] a purchase flow takes (null when not loaded), the points it
 * lists ([features]) and its [tier].
 */
data class SignalPartial(
    val id: String,
    val offerId: String?,
    val basePlanId: String,
    val name: String,
    val formattedPrice: String,
    val period: String,
    val offerToken: String?,
    val features: List<String>,
    val tier: String,
)

/** A plan card of the offer screen: its [name], the [plan], whether it is the user's current plan or the chosen one, and its [badge]. */
data class SubscriptionPlanOption(
    val name: String,
    val plan: SignalPartial,
    val isCurrent: Boolean,
    val isSelected: Boolean,
    val badge: String?,
)

/**
 * The offer screen's preview state: its [id], the [plans], the user's [currentPlan], the two plan
 * cards, the chosen plan's id, whether plans are loading, the offer's points and whether a
 * purchase is under way.
 */
data class SubscriptionUiState(
    val id: String,
    val plans: List<SignalPartial>,
    val currentPlan: SignalPartial?,
    val firstOption: SubscriptionPlanOption?,
    val secondOption: SubscriptionPlanOption?,
    val selectedPlanId: String?,
    val isLoading: Boolean,
    val features: List<String>,
    val isPurchasing: Boolean,
)
