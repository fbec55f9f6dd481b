package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/** The Highlights service of the back end: each method returns a new call object for one RPC. */
public interface HighlightsClient : Service {
  public fun GetStories(): GrpcCall<GetHighlightsStoriesRequest, GetHighlightsStoriesResponse>

  public fun GetStory(): GrpcCall<GetHighlightsStoryRequest, GetHighlightsStoryResponse>

  public fun GetSourcePosts(): GrpcCall<GetSourcePostsRequest, GetSourcePostsResponse>
}
