/*
 * Maps each ChatClient operation onto one RPC of the pellevo.Chat service by pairing a fixed path
 * with the ProtoAdapter that encodes the request and the one that decodes the reply. The shared
 * client is the only state. No method sends anything or keeps what it builds, so every invocation
 * hands back a new call object for the caller to execute. Unary methods go through newCall and
 * return GrpcCall, while the streaming ones use newStreamingCall and return GrpcStreamingCall,
 * which can carry several messages. Where a side of an RPC has no message, ProtoAdapter.EMPTY
 * fills in and that side is typed Unit.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.ProtoAdapter

/**
 * [ChatClient] over Wire's gRPC client: each method is the RPC `/pellevo.Chat/<name>` of the
 * back end at the [client]'s base URL. `GrpcClient.create(ChatClient::class)` finds this class by
 * its name and builds it with the client.
 */
public class GrpcChatClient(
  internal val client: GrpcClient,
) : ChatClient {
  /**
   * The path must match the service and method name exactly, including case, because the compiler
   * checks only the adapter types and not the string. FetchSuggestions and GetSuggestions further
   * down share both types and differ only in path.
   */
  override fun FetchSuggestions(): GrpcCall<GetSuggestionsRequest, GetSuggestionsResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/FetchSuggestions",
    requestAdapter = GetSuggestionsRequest.ADAPTER,
    responseAdapter = GetSuggestionsResponse.ADAPTER,
  ))

  override fun GenerateTitle(): GrpcCall<GenerateTitleRequest, GenerateTitleResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GenerateTitle",
    requestAdapter = GenerateTitleRequest.ADAPTER,
    responseAdapter = GenerateTitleResponse.ADAPTER,
  ))

  /**
   * Decodes the reply straight into Conversation. GetConversation_V2 takes the same request but
   * expects a GetConversationResponse, so the two paths are not interchangeable even though the
   * request encodes identically.
   */
  override fun GetConversation(): GrpcCall<GetConversationRequest, Conversation> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetConversation",
    requestAdapter = GetConversationRequest.ADAPTER,
    responseAdapter = Conversation.ADAPTER,
  ))

  /**
   * The underscore is part of the method name in the path and must be kept exactly as written,
   * even though it breaks Kotlin naming style.
   */
  override fun GetConversation_V2(): GrpcCall<GetConversationRequest, GetConversationResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetConversation_V2",
    requestAdapter = GetConversationRequest.ADAPTER,
    responseAdapter = GetConversationResponse.ADAPTER,
  ))

  /**
   * Returns a dedicated GetConversationExistsResponse rather than a Conversation, so checking
   * existence does not decode a full conversation.
   */
  override fun GetConversationExists(): GrpcCall<GetConversationExistsRequest, GetConversationExistsResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetConversationExists",
    requestAdapter = GetConversationExistsRequest.ADAPTER,
    responseAdapter = GetConversationExistsResponse.ADAPTER,
  ))

  /**
   * The request side is ProtoAdapter.EMPTY, so the caller passes Unit and the request message
   * encodes to zero bytes.
   */
  override fun GetConversationStarters(): GrpcCall<Unit, GetConversationStartersResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetConversationStarters",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = GetConversationStartersResponse.ADAPTER,
  ))

  override fun GetConversations(): GrpcCall<GetConversationsRequest, GetConversationsResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetConversations",
    requestAdapter = GetConversationsRequest.ADAPTER,
    responseAdapter = GetConversationsResponse.ADAPTER,
  ))

  override fun ListConversations(): GrpcCall<ListConversationsRequest, ListConversationsResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/ListConversations",
    requestAdapter = ListConversationsRequest.ADAPTER,
    responseAdapter = ListConversationsResponse.ADAPTER,
  ))

  /**
   * The reply side is ProtoAdapter.EMPTY, so success is signalled only by the call completing, and
   * the result is Unit.
   */
  override fun AskToShareConversation(): GrpcCall<AskToShareConversationRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/AskToShareConversation",
    requestAdapter = AskToShareConversationRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * CloneConversation decodes its own CloneConversationResponse rather than the Conversation that
   * CreateConversation returns.
   */
  override fun CloneConversation(): GrpcCall<CloneConversationRequest, CloneConversationResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/CloneConversation",
    requestAdapter = CloneConversationRequest.ADAPTER,
    responseAdapter = CloneConversationResponse.ADAPTER,
  ))

  /**
   * CreateConversation, UpdateConversation and GetConversation all decode into Conversation
   * through the same adapter, so a change to that message affects all three replies.
   */
  override fun CreateConversation(): GrpcCall<CreateConversationRequest, Conversation> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/CreateConversation",
    requestAdapter = CreateConversationRequest.ADAPTER,
    responseAdapter = Conversation.ADAPTER,
  ))

  override fun UpdateConversation(): GrpcCall<UpdateConversationRequest, Conversation> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/UpdateConversation",
    requestAdapter = UpdateConversationRequest.ADAPTER,
    responseAdapter = Conversation.ADAPTER,
  ))

  /**
   * AddToolResponse, unlike AddUserResponse and AddModelResponse, returns Unit, so it yields no
   * Response to read back.
   */
  override fun AddToolResponse(): GrpcCall<AddToolResponseRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/AddToolResponse",
    requestAdapter = AddToolResponseRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * AddUserResponse and AddModelResponse differ in request type but both return a single Response,
   * unlike AddResponse below, which streams.
   */
  override fun AddUserResponse(): GrpcCall<AddUserResponseRequest, Response> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/AddUserResponse",
    requestAdapter = AddUserResponseRequest.ADAPTER,
    responseAdapter = Response.ADAPTER,
  ))

  override fun AddModelResponse(): GrpcCall<AddModelResponseRequest, Response> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/AddModelResponse",
    requestAdapter = AddModelResponseRequest.ADAPTER,
    responseAdapter = Response.ADAPTER,
  ))

  /**
   * Built with newStreamingCall, so one call can send and receive multiple AddResponseRequest and
   * AddResponseResponse messages rather than exactly one of each. ReconnectResponse decodes the
   * same response type.
   */
  override fun AddResponse(): GrpcStreamingCall<AddResponseRequest, AddResponseResponse> = client.newStreamingCall(GrpcMethod(
    path = "/pellevo.Chat/AddResponse",
    requestAdapter = AddResponseRequest.ADAPTER,
    responseAdapter = AddResponseResponse.ADAPTER,
  ))

  /**
   * The path spells SBS in capitals while the request type is ChooseSbsResponseRequest; the path
   * follows the RPC name, so changing its case to match the type would address a different method.
   */
  override fun ChooseSBSResponse(): GrpcCall<ChooseSbsResponseRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/ChooseSBSResponse",
    requestAdapter = ChooseSbsResponseRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * Streams CreateConversationAndRespondResponseChunk messages, so a caller reads the reply as a
   * series of chunks rather than one decoded message.
   */
  override fun CreateConversationAndRespond(): GrpcStreamingCall<CreateConversationAndRespondRequest, CreateConversationAndRespondResponseChunk> = client.newStreamingCall(GrpcMethod(
    path = "/pellevo.Chat/CreateConversationAndRespond",
    requestAdapter = CreateConversationAndRespondRequest.ADAPTER,
    responseAdapter = CreateConversationAndRespondResponseChunk.ADAPTER,
  ))

  /**
   * Like the soft-delete, bulk soft-delete and migrate calls after it, this returns Unit, so
   * finishing without an error is the whole result.
   */
  override fun DeleteConversation(): GrpcCall<DeleteConversationRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/DeleteConversation",
    requestAdapter = DeleteConversationRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun SoftDeleteConversation(): GrpcCall<SoftDeleteConversationRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/SoftDeleteConversation",
    requestAdapter = SoftDeleteConversationRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun SoftDeleteAllConversations(): GrpcCall<SoftDeleteAllConversationsRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/SoftDeleteAllConversations",
    requestAdapter = SoftDeleteAllConversationsRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun MigrateConversations(): GrpcCall<MigrateConversationsRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/MigrateConversations",
    requestAdapter = MigrateConversationsRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun ListSoftDeletedConversations(): GrpcCall<ListSoftDeletedConversationsRequest, ListSoftDeletedConversationsResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/ListSoftDeletedConversations",
    requestAdapter = ListSoftDeletedConversationsRequest.ADAPTER,
    responseAdapter = ListSoftDeletedConversationsResponse.ADAPTER,
  ))

  override fun RestoreSoftDeletedConversation(): GrpcCall<RestoreSoftDeletedConversationRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/RestoreSoftDeletedConversation",
    requestAdapter = RestoreSoftDeletedConversationRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun DeleteShareLink(): GrpcCall<DeleteShareLinkRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/DeleteShareLink",
    requestAdapter = DeleteShareLinkRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * GetShareLink and GetShareLinkAndIncrementViewCount use identical request and response types,
   * so swapping one for the other still compiles and only the path tells them apart.
   */
  override fun GetShareLink(): GrpcCall<GetShareLinkRequest, GetShareLinkResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetShareLink",
    requestAdapter = GetShareLinkRequest.ADAPTER,
    responseAdapter = GetShareLinkResponse.ADAPTER,
  ))

  override fun GetShareLinkAndIncrementViewCount(): GrpcCall<GetShareLinkRequest, GetShareLinkResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetShareLinkAndIncrementViewCount",
    requestAdapter = GetShareLinkRequest.ADAPTER,
    responseAdapter = GetShareLinkResponse.ADAPTER,
  ))

  override fun ListShareLinks(): GrpcCall<ListShareLinksRequest, ListShareLinksResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/ListShareLinks",
    requestAdapter = ListShareLinksRequest.ADAPTER,
    responseAdapter = ListShareLinksResponse.ADAPTER,
  ))

  /**
   * Reuses ListShareLinksRequest from ListShareLinks but decodes the reply as
   * ListShareLinkSummariesResponse.
   */
  override fun ListShareLinkSummaries(): GrpcCall<ListShareLinksRequest, ListShareLinkSummariesResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/ListShareLinkSummaries",
    requestAdapter = ListShareLinksRequest.ADAPTER,
    responseAdapter = ListShareLinkSummariesResponse.ADAPTER,
  ))

  override fun ShareArtifact(): GrpcCall<ShareArtifactRequest, ShareArtifactResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/ShareArtifact",
    requestAdapter = ShareArtifactRequest.ADAPTER,
    responseAdapter = ShareArtifactResponse.ADAPTER,
  ))

  override fun ShareConversation(): GrpcCall<ShareConversationRequest, ShareConversationResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/ShareConversation",
    requestAdapter = ShareConversationRequest.ADAPTER,
    responseAdapter = ShareConversationResponse.ADAPTER,
  ))

  /**
   * ShareVoiceChat returns Unit, while ShareConversation and ShareArtifact each decode a response
   * message of their own.
   */
  override fun ShareVoiceChat(): GrpcCall<ShareVoiceChatRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/ShareVoiceChat",
    requestAdapter = ShareVoiceChatRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun GetMemory(): GrpcCall<GetMemoryRequest, GetMemoryResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetMemory",
    requestAdapter = GetMemoryRequest.ADAPTER,
    responseAdapter = GetMemoryResponse.ADAPTER,
  ))

  /**
   * The V2 memory calls, FetchMemoriesV2, EditMemoryV2 and the V2 deletes, use their own V2
   * message types, separate from GetMemoryRequest and DeleteMemoryRequest.
   */
  override fun FetchMemoriesV2(): GrpcCall<FetchMemoriesV2Request, FetchMemoriesV2Response> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/FetchMemoriesV2",
    requestAdapter = FetchMemoriesV2Request.ADAPTER,
    responseAdapter = FetchMemoriesV2Response.ADAPTER,
  ))

  override fun EditMemoryV2(): GrpcCall<EditMemoryV2Request, EditMemoryV2Response> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/EditMemoryV2",
    requestAdapter = EditMemoryV2Request.ADAPTER,
    responseAdapter = EditMemoryV2Response.ADAPTER,
  ))

  override fun MigrateMemory(): GrpcCall<MigrateMemoryRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/MigrateMemory",
    requestAdapter = MigrateMemoryRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun ListResponses(): GrpcCall<ListResponsesRequest, ListResponsesResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/ListResponses",
    requestAdapter = ListResponsesRequest.ADAPTER,
    responseAdapter = ListResponsesResponse.ADAPTER,
  ))

  override fun MigrateResponses(): GrpcCall<MigrateResponsesRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/MigrateResponses",
    requestAdapter = MigrateResponsesRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * ReadResponseAudioFile and ReadResponse take the same ReadResponseRequest; this one streams
   * AudioChunk messages, while ReadResponse streams ReadResponseResponse.
   */
  override fun ReadResponseAudioFile(): GrpcStreamingCall<ReadResponseRequest, AudioChunk> = client.newStreamingCall(GrpcMethod(
    path = "/pellevo.Chat/ReadResponseAudioFile",
    requestAdapter = ReadResponseRequest.ADAPTER,
    responseAdapter = AudioChunk.ADAPTER,
  ))

  /**
   * StopConversationInflightResponses and StopInflightResponse both return Unit but take different
   * request types and paths.
   */
  override fun StopConversationInflightResponses(): GrpcCall<StopConversationInflightResponsesRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/StopConversationInflightResponses",
    requestAdapter = StopConversationInflightResponsesRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun ReadResponse(): GrpcStreamingCall<ReadResponseRequest, ReadResponseResponse> = client.newStreamingCall(GrpcMethod(
    path = "/pellevo.Chat/ReadResponse",
    requestAdapter = ReadResponseRequest.ADAPTER,
    responseAdapter = ReadResponseResponse.ADAPTER,
  ))

  /**
   * ListResponseNodes, LoadResponses and ListResponses are unary: each returns one decoded
   * message, unlike the ReadResponse stream.
   */
  override fun ListResponseNodes(): GrpcCall<ListResponseNodesRequest, ListResponseNodesResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/ListResponseNodes",
    requestAdapter = ListResponseNodesRequest.ADAPTER,
    responseAdapter = ListResponseNodesResponse.ADAPTER,
  ))

  override fun LoadResponses(): GrpcCall<LoadResponsesRequest, LoadResponsesResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/LoadResponses",
    requestAdapter = LoadResponsesRequest.ADAPTER,
    responseAdapter = LoadResponsesResponse.ADAPTER,
  ))

  /**
   * UploadFile, GetFileMetadata and MigrateFile all answer with FileMetadata and share one
   * response adapter.
   */
  override fun UploadFile(): GrpcCall<UploadFileRequest, FileMetadata> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/UploadFile",
    requestAdapter = UploadFileRequest.ADAPTER,
    responseAdapter = FileMetadata.ADAPTER,
  ))

  override fun GetFileMetadata(): GrpcCall<GetFileMetadataRequest, FileMetadata> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetFileMetadata",
    requestAdapter = GetFileMetadataRequest.ADAPTER,
    responseAdapter = FileMetadata.ADAPTER,
  ))

  override fun MigrateFile(): GrpcCall<MigrateFileRequest, FileMetadata> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/MigrateFile",
    requestAdapter = MigrateFileRequest.ADAPTER,
    responseAdapter = FileMetadata.ADAPTER,
  ))

  /**
   * SoftDeleteAllMemoriesV2 and DeleteAllMemoriesV2 carry the same request and response types, so
   * the path string is the only thing that selects between them. The same holds for
   * SoftDeleteSingleMemoryV2 and DeleteSingleMemoryV2.
   */
  override fun SoftDeleteAllMemoriesV2(): GrpcCall<DeleteAllMemoriesV2Request, DeleteAllMemoriesV2Response> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/SoftDeleteAllMemoriesV2",
    requestAdapter = DeleteAllMemoriesV2Request.ADAPTER,
    responseAdapter = DeleteAllMemoriesV2Response.ADAPTER,
  ))

  override fun DeleteAllMemoriesV2(): GrpcCall<DeleteAllMemoriesV2Request, DeleteAllMemoriesV2Response> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/DeleteAllMemoriesV2",
    requestAdapter = DeleteAllMemoriesV2Request.ADAPTER,
    responseAdapter = DeleteAllMemoriesV2Response.ADAPTER,
  ))

  /**
   * DeleteMemory uses DeleteMemoryRequest, not the V2 request types of the deletes around it, and
   * returns Unit.
   */
  override fun DeleteMemory(): GrpcCall<DeleteMemoryRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/DeleteMemory",
    requestAdapter = DeleteMemoryRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun SoftDeleteSingleMemoryV2(): GrpcCall<DeleteSingleMemoryV2Request, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/SoftDeleteSingleMemoryV2",
    requestAdapter = DeleteSingleMemoryV2Request.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * Same types as SoftDeleteSingleMemoryV2 just above; only the path differs.
   */
  override fun DeleteSingleMemoryV2(): GrpcCall<DeleteSingleMemoryV2Request, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/DeleteSingleMemoryV2",
    requestAdapter = DeleteSingleMemoryV2Request.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun GetQuickAnswer(): GrpcCall<GetQuickAnswerRequest, GetQuickAnswerResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetQuickAnswer",
    requestAdapter = GetQuickAnswerRequest.ADAPTER,
    responseAdapter = GetQuickAnswerResponse.ADAPTER,
  ))

  override fun StopInflightResponse(): GrpcCall<StopInflightResponseRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/StopInflightResponse",
    requestAdapter = StopInflightResponseRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  override fun RunCode(): GrpcCall<RunCodeRequest, RunCodeResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/RunCode",
    requestAdapter = RunCodeRequest.ADAPTER,
    responseAdapter = RunCodeResponse.ADAPTER,
  ))

  /**
   * No request message: the call takes Unit, as GetConversationStarters does.
   */
  override fun ListImageGenerations(): GrpcCall<Unit, ListImageGenerationsResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/ListImageGenerations",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = ListImageGenerationsResponse.ADAPTER,
  ))

  /**
   * Shares both adapters with FetchSuggestions, so a caller holding a GetSuggestionsRequest can
   * use either, yet they reach different RPCs.
   */
  override fun GetSuggestions(): GrpcCall<GetSuggestionsRequest, GetSuggestionsResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetSuggestions",
    requestAdapter = GetSuggestionsRequest.ADAPTER,
    responseAdapter = GetSuggestionsResponse.ADAPTER,
  ))

  /**
   * The artifact methods from here through UpdateArtifactInlineStatus each have a distinct request
   * and response pair, so no adapter is shared among them.
   */
  override fun GetAllArtifactsMetadata(): GrpcCall<GetAllArtifactsMetadataRequest, GetAllArtifactsMetadataResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetAllArtifactsMetadata",
    requestAdapter = GetAllArtifactsMetadataRequest.ADAPTER,
    responseAdapter = GetAllArtifactsMetadataResponse.ADAPTER,
  ))

  override fun GetArtifactById(): GrpcCall<GetArtifactByIdRequest, GetArtifactByIdResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetArtifactById",
    requestAdapter = GetArtifactByIdRequest.ADAPTER,
    responseAdapter = GetArtifactByIdResponse.ADAPTER,
  ))

  override fun GetArtifactContent(): GrpcCall<GetArtifactContentRequest, GetArtifactContentResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetArtifactContent",
    requestAdapter = GetArtifactContentRequest.ADAPTER,
    responseAdapter = GetArtifactContentResponse.ADAPTER,
  ))

  override fun GetSharedArtifact(): GrpcCall<GetSharedArtifactRequest, GetSharedArtifactResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GetSharedArtifact",
    requestAdapter = GetSharedArtifactRequest.ADAPTER,
    responseAdapter = GetSharedArtifactResponse.ADAPTER,
  ))

  override fun UpdateArtifact(): GrpcCall<UpdateArtifactRequest, UpdateArtifactResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/UpdateArtifact",
    requestAdapter = UpdateArtifactRequest.ADAPTER,
    responseAdapter = UpdateArtifactResponse.ADAPTER,
  ))

  override fun UpdateArtifactInlineStatus(): GrpcCall<UpdateArtifactInlineStatusRequest, UpdateArtifactInlineStatusResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/UpdateArtifactInlineStatus",
    requestAdapter = UpdateArtifactInlineStatusRequest.ADAPTER,
    responseAdapter = UpdateArtifactInlineStatusResponse.ADAPTER,
  ))

  override fun GoogleDriveFilesList(): GrpcCall<GoogleDriveFilesListRequest, GoogleDriveFilesListResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GoogleDriveFilesList",
    requestAdapter = GoogleDriveFilesListRequest.ADAPTER,
    responseAdapter = GoogleDriveFilesListResponse.ADAPTER,
  ))

  /**
   * Both adapters belong to messages with no declared fields, so whatever this RPC carries is kept
   * only as unknown bytes on each side.
   */
  override fun GoogleDriveReadFile(): GrpcCall<GoogleDriveReadFileRequest, GoogleDriveReadFileResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/GoogleDriveReadFile",
    requestAdapter = GoogleDriveReadFileRequest.ADAPTER,
    responseAdapter = GoogleDriveReadFileResponse.ADAPTER,
  ))

  /**
   * Unary: the whole PostVoiceChatRecordingRequest, whatever its size, goes as one message rather
   * than as a stream.
   */
  override fun PostVoiceChatRecording(): GrpcCall<PostVoiceChatRecordingRequest, PostVoiceChatRecordingResponse> = client.newCall(GrpcMethod(
    path = "/pellevo.Chat/PostVoiceChatRecording",
    requestAdapter = PostVoiceChatRecordingRequest.ADAPTER,
    responseAdapter = PostVoiceChatRecordingResponse.ADAPTER,
  ))

  /**
   * Decodes AddResponseResponse, the same stream element type as AddResponse, so code that reads
   * an AddResponse stream reads this one's messages with the same type. ReconnectResponseV2 takes
   * the same request but decodes ReconnectResponseResponse.
   */
  override fun ReconnectResponse(): GrpcStreamingCall<ReconnectResponseRequest, AddResponseResponse> = client.newStreamingCall(GrpcMethod(
    path = "/pellevo.Chat/ReconnectResponse",
    requestAdapter = ReconnectResponseRequest.ADAPTER,
    responseAdapter = AddResponseResponse.ADAPTER,
  ))

  /**
   * Shares ReconnectResponseRequest with ReconnectResponse but decodes a different message, so
   * moving a caller from one to the other changes the element type of the stream it reads.
   */
  override fun ReconnectResponseV2(): GrpcStreamingCall<ReconnectResponseRequest, ReconnectResponseResponse> = client.newStreamingCall(GrpcMethod(
    path = "/pellevo.Chat/ReconnectResponseV2",
    requestAdapter = ReconnectResponseRequest.ADAPTER,
    responseAdapter = ReconnectResponseResponse.ADAPTER,
  ))
}
