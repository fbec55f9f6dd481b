package melbedor

import backend.GrpcStandInServer
import backend.SubscriptionsBackend
import com.squareup.wire.GrpcClient
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SubscriptionsClientTest {
    private val server = GrpcStandInServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun subscriptionsComeFromTheBackEndAndAreEmptyUntilPaid() {
        val backend = SubscriptionsBackend(server)
        val url = server.start()
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        val client = GrpcClient.Builder().client(http).baseUrl(url).build().create(SubscriptionsClient::class)

        val unpaid = client.GetSubscriptions().executeBlocking(GetSubscriptionsRequest(status = SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE))
        assertTrue(unpaid.subscriptions.isEmpty())
        // Exactly one request reached the back end, carrying the active-status filter.
        assertEquals(SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE, backend.requests.single().status)

        backend.subscriptions += Subscription(tier = SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO)
        // A default request with no status still returns the subscription added above.
        val paid = client.GetSubscriptions().executeBlocking(GetSubscriptionsRequest())
        assertEquals(listOf(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO), paid.subscriptions.map { it.tier })
    }
}
