package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/** The subscriptions service (subscriptions.proto): each method returns a new call object for one RPC. */
public interface SubscriptionsClient : Service {
  public fun GetSubscriptions(): GrpcCall<GetSubscriptionsRequest, GetSubscriptionsResponse>
}
