package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/** The Media service of the back end: each method returns a new call object for one RPC. */
public interface MediaClient : Service {
  public fun CreateMediaPost(): GrpcCall<CreateMediaPostRequest, CreateMediaPostResponse>

  public fun DeleteMediaPost(): GrpcCall<DeleteMediaPostRequest, DeleteMediaPostResponse>

  public fun GetMediaPost(): GrpcCall<GetMediaPostRequest, GetMediaPostResponse>

  public fun CreatePostLink(): GrpcCall<CreatePostLinkRequest, CreatePostLinkResponse>

  public fun ListMediaPosts(): GrpcCall<ListMediaPostsRequest, ListMediaPostsResponse>

  public fun LikeMediaPost(): GrpcCall<LikeMediaPostRequest, LikeMediaPostResponse>
}
