/*
 * Binds the six Media RPCs to Wire's GrpcClient. Each override builds a GrpcMethod from a fixed
 * path string and the request and response ADAPTERs, then asks the client for a new GrpcCall. The
 * class keeps no state besides the client, so every call of a method returns a fresh call object.
 * The caller then runs that object with one request message and gets back the decoded response.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * [MediaClient] over Wire's gRPC client: each method is the RPC `/pellevo.Media/<name>` of the
 * back end at the [client]'s base URL. `GrpcClient.create(MediaClient::class)` finds this class by its name.
 */
public class GrpcMediaClient(
  private val client: GrpcClient,
) : MediaClient {
  /**
   * The path string is not checked against anything here, so a mistyped service or method name
   * shows up only when the call runs against the server.
   */
  override fun CreateMediaPost(): GrpcCall<CreateMediaPostRequest, CreateMediaPostResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Media/CreateMediaPost",
    requestAdapter = CreateMediaPostRequest.ADAPTER,
    responseAdapter = CreateMediaPostResponse.ADAPTER,
  ))

  /**
   * The request and response types must match the adapters given. The GrpcCall generic types tie
   * them together, so using a different pair fails at compile time.
   */
  override fun DeleteMediaPost(): GrpcCall<DeleteMediaPostRequest, DeleteMediaPostResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Media/DeleteMediaPost",
    requestAdapter = DeleteMediaPostRequest.ADAPTER,
    responseAdapter = DeleteMediaPostResponse.ADAPTER,
  ))

  override fun GetMediaPost(): GrpcCall<GetMediaPostRequest, GetMediaPostResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Media/GetMediaPost",
    requestAdapter = GetMediaPostRequest.ADAPTER,
    responseAdapter = GetMediaPostResponse.ADAPTER,
  ))

  override fun CreatePostLink(): GrpcCall<CreatePostLinkRequest, CreatePostLinkResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Media/CreatePostLink",
    requestAdapter = CreatePostLinkRequest.ADAPTER,
    responseAdapter = CreatePostLinkResponse.ADAPTER,
  ))

  /**
   * A GrpcCall is used for one request. To list again, for example for a second page, call
   * ListMediaPosts() again rather than reusing the returned object.
   */
  override fun ListMediaPosts(): GrpcCall<ListMediaPostsRequest, ListMediaPostsResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Media/ListMediaPosts",
    requestAdapter = ListMediaPostsRequest.ADAPTER,
    responseAdapter = ListMediaPostsResponse.ADAPTER,
  ))

  override fun LikeMediaPost(): GrpcCall<LikeMediaPostRequest, LikeMediaPostResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Media/LikeMediaPost",
    requestAdapter = LikeMediaPostRequest.ADAPTER,
    responseAdapter = LikeMediaPostResponse.ADAPTER,
  ))
}
