package pellevo

import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Service

/** The back end's video generation service: one request, answered by a stream of progress and the result. */
public interface VideoGenerationClient : Service {
  public fun GenerateVideo(): GrpcStreamingCall<GenerateVideoRequest, StreamingVideoGenerationResponse>
}
