package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * [HighlightsClient] over Wire's gRPC client: each method is the RPC `/pellevo.Highlights/<name>` of the
 * back end at the [client]'s base URL. `GrpcClient.create(HighlightsClient::class)` finds this class by its name.
 */
public class GrpcHighlightsClient(
  private val client: GrpcClient,
) : HighlightsClient {
  override fun GetStories(): GrpcCall<GetHighlightsStoriesRequest, GetHighlightsStoriesResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Highlights/GetStories",
    requestAdapter = GetHighlightsStoriesRequest.ADAPTER,
    responseAdapter = GetHighlightsStoriesResponse.ADAPTER,
  ))

  override fun GetStory(): GrpcCall<GetHighlightsStoryRequest, GetHighlightsStoryResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Highlights/GetStory",
    requestAdapter = GetHighlightsStoryRequest.ADAPTER,
    responseAdapter = GetHighlightsStoryResponse.ADAPTER,
  ))

  override fun GetSourcePosts(): GrpcCall<GetSourcePostsRequest, GetSourcePostsResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Highlights/GetSourcePosts",
    requestAdapter = GetSourcePostsRequest.ADAPTER,
    responseAdapter = GetSourcePostsResponse.ADAPTER,
  ))
}
