// Stand-in for the subscriptions back end (service melbedor.Subscriptions): the account's subscriptions, none unless one is added, so billing reads as unpaid.
package backend

import melbedor.GetSubscriptionsRequest
import melbedor.GetSubscriptionsResponse
import melbedor.Subscription

/** Keeps the account's subscriptions and every request it is sent; answers each with the subscriptions kept. */
class SubscriptionsBackend(server: GrpcRoutes) {
    /** The account's subscriptions; empty by default (an unpaid account). */
    val subscriptions: MutableList<Subscription> = java.util.Collections.synchronizedList(ArrayList())

    /** The requests received, in order. */
    val requests: MutableList<GetSubscriptionsRequest> = java.util.Collections.synchronizedList(ArrayList())

    init {
        server.unary("/melbedor.Subscriptions/GetSubscriptions", GetSubscriptionsRequest.ADAPTER, GetSubscriptionsResponse.ADAPTER) { request ->
            requests += request
            GetSubscriptionsResponse(subscriptions = subscriptions.toList())
        }
    }
}
