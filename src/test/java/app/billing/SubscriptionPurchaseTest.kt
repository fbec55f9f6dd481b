/*
 * Drives ConversationComponent's purchase flow with a BillingClient built here and an Unconfined
 * scope, so state changes can be read right after each call. purchase records the product as
 * pending and sends a StartPayments effect. EffectHandler runs that effect with an activity
 * against the billing client, after which the pending purchase is cleared and a GenericError
 * effect follows. A second purchase made while one is pending sends no effect.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionPurchaseTest {
    /**
     * A plain activity set up by Robolectric; it supplies both the activity and the resources that
     * EffectHandler takes.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun component(billing: BillingClient) =
        ConversationComponent(CoroutineScope(Dispatchers.Unconfined), billing) { listOf("super_grok", "super_grok_heavy") }

    @Test
    fun purchaseWithoutPlayStoreStaysUnpaidAndReportsAnError() = runBlocking {
        val billing = BillingClient()
        val component = component(billing)
        assertEquals(listOf("super_grok", "super_grok_heavy"), component.stateFlow.value.offerIds)

        component.purchase("super_grok")
        assertEquals("super_grok", component.stateFlow.value.pendingPurchase)
        // withTimeout limits the wait to 1 s, so a missing effect fails the test instead of
        // hanging it.
        val start = withTimeout(1000) { component.effects().receive() }
        assertTrue(start is StartPayments)

        EffectHandler(component, activity, activity.resources)(start)

        // single() throws unless exactly one flow was launched.
        assertEquals("super_grok", billing.launchedFlows.single()?.productId)
        assertNull(component.stateFlow.value.pendingPurchase)
        assertFalse(component.stateFlow.value.isSubscribed)
        assertEquals(GenericError, withTimeout(1000) { component.effects().receive() })
    }

    @Test
    fun secondPurchaseWhileOneIsPendingIsIgnored() = runBlocking {
        val billing = BillingClient()
        val component = component(billing)
        component.purchase("super_grok")
        component.purchase("super_grok_heavy")
        assertEquals("super_grok", component.stateFlow.value.pendingPurchase)
        withTimeout(1000) { component.effects().receive() }
        // tryReceive fails on an empty channel, which shows the second purchase sent no effect.
        assertTrue(component.effects().tryReceive().isFailure)
    }
}
