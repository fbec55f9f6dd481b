/*
 * Turns each system-prompt operation into a Wire call object built on the shared client; building
 * the call sends nothing, and the request goes out when the caller executes it. Create, get and
 * update all answer with a SystemPrompt, listing answers with a ListSystemPromptsResponse, and
 * delete answers with no data. The only state is the client passed in.
 */
package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * [SystemPromptRepositoryClient] over Wire's gRPC client: each method is the RPC
 * `/melbedor.SystemPromptRepository/<name>` of the back end at the [client]'s base URL.
 */
public class GrpcSystemPromptRepositoryClient(
  private val client: GrpcClient,
) : SystemPromptRepositoryClient {
  /**
   * Create, get and update share SystemPrompt.ADAPTER for the reply, so each hands back the prompt
   * as the server returns it. Each call to one of these methods builds a new call object.
   */
  override fun CreateSystemPrompt(): GrpcCall<CreateSystemPromptRequest, SystemPrompt> = client.newCall(GrpcMethod(
    path = "/melbedor.SystemPromptRepository/CreateSystemPrompt",
    requestAdapter = CreateSystemPromptRequest.ADAPTER,
    responseAdapter = SystemPrompt.ADAPTER,
  ))

  override fun GetSystemPrompt(): GrpcCall<GetSystemPromptRequest, SystemPrompt> = client.newCall(GrpcMethod(
    path = "/melbedor.SystemPromptRepository/GetSystemPrompt",
    requestAdapter = GetSystemPromptRequest.ADAPTER,
    responseAdapter = SystemPrompt.ADAPTER,
  ))

  override fun UpdateSystemPrompt(): GrpcCall<UpdateSystemPromptRequest, SystemPrompt> = client.newCall(GrpcMethod(
    path = "/melbedor.SystemPromptRepository/UpdateSystemPrompt",
    requestAdapter = UpdateSystemPromptRequest.ADAPTER,
    responseAdapter = SystemPrompt.ADAPTER,
  ))

  /**
   * The request carries a pageSize, and the response's repeated field holds the prompts returned.
   */
  override fun ListSystemPrompts(): GrpcCall<ListSystemPromptsRequest, ListSystemPromptsResponse> = client.newCall(GrpcMethod(
    path = "/melbedor.SystemPromptRepository/ListSystemPrompts",
    requestAdapter = ListSystemPromptsRequest.ADAPTER,
    responseAdapter = ListSystemPromptsResponse.ADAPTER,
  ))

  /**
   * The reply decodes through ProtoAdapter.EMPTY into Unit, so a successful delete carries nothing
   * back.
   */
  override fun DeleteSystemPrompt(): GrpcCall<DeleteSystemPromptRequest, Unit> = client.newCall(GrpcMethod(
    path = "/melbedor.SystemPromptRepository/DeleteSystemPrompt",
    requestAdapter = DeleteSystemPromptRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))
}
