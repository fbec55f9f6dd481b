package pellevo

import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * [SuggestionServiceClient] over Wire's gRPC client: each method is the RPC `/pellevo.SuggestionService/<name>` of the
 * back end at the [client]'s base URL. `GrpcClient.create(SuggestionServiceClient::class)` finds this class by its name.
 */
public class GrpcSuggestionServiceClient(
  private val client: GrpcClient,
) : SuggestionServiceClient {
  override fun StreamSuggestions(): GrpcStreamingCall<StreamSuggestionsRequest, StreamSuggestionsResponse> = client.newStreamingCall(GrpcMethod(
    path = "/pellevo.SuggestionService/StreamSuggestions",
    requestAdapter = StreamSuggestionsRequest.ADAPTER,
    responseAdapter = StreamSuggestionsResponse.ADAPTER,
  ))
}
