package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

/**
 * [SubscriptionsClient] over Wire's gRPC client: each method is the RPC
 * `/melbedor.Subscriptions/<name>` of the back end at the [client]'s base URL.
 */
public class GrpcSubscriptionsClient(
  private val client: GrpcClient,
) : SubscriptionsClient {
  override fun GetSubscriptions(): GrpcCall<GetSubscriptionsRequest, GetSubscriptionsResponse> = client.newCall(GrpcMethod(
    path = "/melbedor.Subscriptions/GetSubscriptions",
    requestAdapter = GetSubscriptionsRequest.ADAPTER,
    responseAdapter = GetSubscriptionsResponse.ADAPTER,
  ))
}
