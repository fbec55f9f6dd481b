package pellevo

import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Service

/** The SuggestionService service of the back end: each method returns a new call object for one RPC. */
public interface SuggestionServiceClient : Service {
  public fun StreamSuggestions(): GrpcStreamingCall<StreamSuggestionsRequest, StreamSuggestionsResponse>
}
