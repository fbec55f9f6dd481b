package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

/**
 * An effect that starts a transaction to purchase a subscription.
 */
data class StartPayments(
    val billingClient: BillingClient,
    val params: BillingFlowParams?
) : ChildPageState()
