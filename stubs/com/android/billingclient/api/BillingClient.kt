// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient.
package com.android.billingclient.api

import android.app.Activity

/**
 * There is no Play Store on this machine: every purchase flow is refused with
 * [BillingResponseCode.BILLING_UNAVAILABLE], so nothing is ever paid for. A test may record the
 * flows it asked for through [launchedFlows].
 */
class BillingClient {
    private val flows = mutableListOf<BillingFlowParams?>()

    /** The params of every purchase flow asked for, in order. */
    val launchedFlows: List<BillingFlowParams?> get() = flows.toList()

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams?): BillingResult {
        flows += params
        return BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this device")
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
    }
}
