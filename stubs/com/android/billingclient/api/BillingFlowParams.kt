// Stand-in for Google Play Billing's com.android.billingclient.api.BillingFlowParams.
package com.android.billingclient.api

/** What a purchase flow is to buy: the product and offer ids chosen by the caller. */
class BillingFlowParams(val productId: String, val offerToken: String?)
