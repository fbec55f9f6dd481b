package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/** The system-prompt service: each method returns a new call object for one RPC. */
public interface SystemPromptRepositoryClient : Service {
  public fun CreateSystemPrompt(): GrpcCall<CreateSystemPromptRequest, SystemPrompt>

  public fun GetSystemPrompt(): GrpcCall<GetSystemPromptRequest, SystemPrompt>

  public fun UpdateSystemPrompt(): GrpcCall<UpdateSystemPromptRequest, SystemPrompt>

  public fun ListSystemPrompts(): GrpcCall<ListSystemPromptsRequest, ListSystemPromptsResponse>

  public fun DeleteSystemPrompt(): GrpcCall<DeleteSystemPromptRequest, Unit>
}
