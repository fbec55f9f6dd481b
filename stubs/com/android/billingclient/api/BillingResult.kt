// Stand-in for Google Play Billing's com.android.billingclient.api.BillingResult.
package com.android.billingclient.api

/** The response of a billing call: a [BillingClient.BillingResponseCode] and a debug message. */
class BillingResult(val responseCode: Int, val debugMessage: String)
