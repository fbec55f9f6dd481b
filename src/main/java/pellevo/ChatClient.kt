/*
 * Declares the chat service's remote procedures as Wire gRPC stubs. Each method takes no arguments
 * and returns a call object typed by its request and response messages, which the caller then
 * runs. A Wire call object runs only once, so each request needs a fresh one from its method.
 * GrpcCall methods send one request and get one reply, while the six GrpcStreamingCall methods
 * carry message streams. Unit on either side stands for an empty message. Several procedures share
 * request and response types and differ only in the remote method they name.
 */
package pellevo

interface ChatClient : com.squareup.wire.Service {
    /**
     * This takes the same request and response types as GetSuggestions; the two differ only in the
     * remote method they target.
     */
    fun FetchSuggestions(): com.squareup.wire.GrpcCall<GetSuggestionsRequest, GetSuggestionsResponse>
    fun GenerateTitle(): com.squareup.wire.GrpcCall<GenerateTitleRequest, GenerateTitleResponse>
    /**
     * This returns a bare Conversation, whereas GetConversation_V2 takes the same request and
     * wraps its result in GetConversationResponse.
     */
    fun GetConversation(): com.squareup.wire.GrpcCall<GetConversationRequest, Conversation>
    fun GetConversation_V2(): com.squareup.wire.GrpcCall<GetConversationRequest, GetConversationResponse>
    fun GetConversationExists(): com.squareup.wire.GrpcCall<GetConversationExistsRequest, GetConversationExistsResponse>
    /**
     * The request is Unit, so it carries no fields; ListImageGenerations works the same way.
     */
    fun GetConversationStarters(): com.squareup.wire.GrpcCall<Unit, GetConversationStartersResponse>
    fun GetConversations(): com.squareup.wire.GrpcCall<GetConversationsRequest, GetConversationsResponse>
    fun ListConversations(): com.squareup.wire.GrpcCall<ListConversationsRequest, ListConversationsResponse>
    /**
     * The reply is Unit, so success shows only as the call completing without an error.
     */
    fun AskToShareConversation(): com.squareup.wire.GrpcCall<AskToShareConversationRequest, Unit>
    fun CloneConversation(): com.squareup.wire.GrpcCall<CloneConversationRequest, CloneConversationResponse>
    fun CreateConversation(): com.squareup.wire.GrpcCall<CreateConversationRequest, Conversation>
    fun UpdateConversation(): com.squareup.wire.GrpcCall<UpdateConversationRequest, Conversation>
    fun AddToolResponse(): com.squareup.wire.GrpcCall<AddToolResponseRequest, Unit>
    fun AddUserResponse(): com.squareup.wire.GrpcCall<AddUserResponseRequest, Response>
    fun AddModelResponse(): com.squareup.wire.GrpcCall<AddModelResponseRequest, Response>
    /**
     * In this streaming call, the caller may send several AddResponseRequest messages and read
     * AddResponseResponse messages as they arrive, through the paired sender and receiver that a
     * Wire streaming call provides.
     */
    fun AddResponse(): com.squareup.wire.GrpcStreamingCall<AddResponseRequest, AddResponseResponse>
    fun ChooseSBSResponse(): com.squareup.wire.GrpcCall<ChooseSbsResponseRequest, Unit>
    fun CreateConversationAndRespond(): com.squareup.wire.GrpcStreamingCall<CreateConversationAndRespondRequest, CreateConversationAndRespondResponseChunk>
    fun DeleteConversation(): com.squareup.wire.GrpcCall<DeleteConversationRequest, Unit>
    fun SoftDeleteConversation(): com.squareup.wire.GrpcCall<SoftDeleteConversationRequest, Unit>
    fun SoftDeleteAllConversations(): com.squareup.wire.GrpcCall<SoftDeleteAllConversationsRequest, Unit>
    fun MigrateConversations(): com.squareup.wire.GrpcCall<MigrateConversationsRequest, Unit>
    fun ListSoftDeletedConversations(): com.squareup.wire.GrpcCall<ListSoftDeletedConversationsRequest, ListSoftDeletedConversationsResponse>
    fun RestoreSoftDeletedConversation(): com.squareup.wire.GrpcCall<RestoreSoftDeletedConversationRequest, Unit>
    fun DeleteShareLink(): com.squareup.wire.GrpcCall<DeleteShareLinkRequest, Unit>
    fun GetShareLink(): com.squareup.wire.GrpcCall<GetShareLinkRequest, GetShareLinkResponse>
    /**
     * This shares GetShareLinkRequest and GetShareLinkResponse with GetShareLink, so only the
     * choice of method decides which remote procedure runs.
     */
    fun GetShareLinkAndIncrementViewCount(): com.squareup.wire.GrpcCall<GetShareLinkRequest, GetShareLinkResponse>
    fun ListShareLinks(): com.squareup.wire.GrpcCall<ListShareLinksRequest, ListShareLinksResponse>
    /**
     * ListShareLinks and ListShareLinkSummaries take the same ListShareLinksRequest and differ
     * only in their response type.
     */
    fun ListShareLinkSummaries(): com.squareup.wire.GrpcCall<ListShareLinksRequest, ListShareLinkSummariesResponse>
    fun ShareArtifact(): com.squareup.wire.GrpcCall<ShareArtifactRequest, ShareArtifactResponse>
    fun ShareConversation(): com.squareup.wire.GrpcCall<ShareConversationRequest, ShareConversationResponse>
    fun ShareVoiceChat(): com.squareup.wire.GrpcCall<ShareVoiceChatRequest, Unit>
    fun GetMemory(): com.squareup.wire.GrpcCall<GetMemoryRequest, GetMemoryResponse>
    fun FetchMemoriesV2(): com.squareup.wire.GrpcCall<FetchMemoriesV2Request, FetchMemoriesV2Response>
    fun EditMemoryV2(): com.squareup.wire.GrpcCall<EditMemoryV2Request, EditMemoryV2Response>
    fun MigrateMemory(): com.squareup.wire.GrpcCall<MigrateMemoryRequest, Unit>
    fun ListResponses(): com.squareup.wire.GrpcCall<ListResponsesRequest, ListResponsesResponse>
    fun MigrateResponses(): com.squareup.wire.GrpcCall<MigrateResponsesRequest, Unit>
    /**
     * Both this method and ReadResponse take a ReadResponseRequest. This stream yields AudioChunk
     * messages, while ReadResponse yields ReadResponseResponse.
     */
    fun ReadResponseAudioFile(): com.squareup.wire.GrpcStreamingCall<ReadResponseRequest, AudioChunk>
    fun StopConversationInflightResponses(): com.squareup.wire.GrpcCall<StopConversationInflightResponsesRequest, Unit>
    fun ReadResponse(): com.squareup.wire.GrpcStreamingCall<ReadResponseRequest, ReadResponseResponse>
    fun ListResponseNodes(): com.squareup.wire.GrpcCall<ListResponseNodesRequest, ListResponseNodesResponse>
    fun LoadResponses(): com.squareup.wire.GrpcCall<LoadResponsesRequest, LoadResponsesResponse>
    fun UploadFile(): com.squareup.wire.GrpcCall<UploadFileRequest, FileMetadata>
    fun GetFileMetadata(): com.squareup.wire.GrpcCall<GetFileMetadataRequest, FileMetadata>
    fun MigrateFile(): com.squareup.wire.GrpcCall<MigrateFileRequest, FileMetadata>
    /**
     * The soft and hard memory deletes take identical request and response types, so the compiler
     * does not catch a swap between them. The same holds for the single-memory pair below.
     */
    fun SoftDeleteAllMemoriesV2(): com.squareup.wire.GrpcCall<DeleteAllMemoriesV2Request, DeleteAllMemoriesV2Response>
    fun DeleteAllMemoriesV2(): com.squareup.wire.GrpcCall<DeleteAllMemoriesV2Request, DeleteAllMemoriesV2Response>
    fun DeleteMemory(): com.squareup.wire.GrpcCall<DeleteMemoryRequest, Unit>
    fun SoftDeleteSingleMemoryV2(): com.squareup.wire.GrpcCall<DeleteSingleMemoryV2Request, Unit>
    fun DeleteSingleMemoryV2(): com.squareup.wire.GrpcCall<DeleteSingleMemoryV2Request, Unit>
    fun GetQuickAnswer(): com.squareup.wire.GrpcCall<GetQuickAnswerRequest, GetQuickAnswerResponse>
    fun StopInflightResponse(): com.squareup.wire.GrpcCall<StopInflightResponseRequest, Unit>
    fun RunCode(): com.squareup.wire.GrpcCall<RunCodeRequest, RunCodeResponse>
    fun ListImageGenerations(): com.squareup.wire.GrpcCall<Unit, ListImageGenerationsResponse>
    fun GetSuggestions(): com.squareup.wire.GrpcCall<GetSuggestionsRequest, GetSuggestionsResponse>
    fun GetAllArtifactsMetadata(): com.squareup.wire.GrpcCall<GetAllArtifactsMetadataRequest, GetAllArtifactsMetadataResponse>
    fun GetArtifactById(): com.squareup.wire.GrpcCall<GetArtifactByIdRequest, GetArtifactByIdResponse>
    fun GetArtifactContent(): com.squareup.wire.GrpcCall<GetArtifactContentRequest, GetArtifactContentResponse>
    fun GetSharedArtifact(): com.squareup.wire.GrpcCall<GetSharedArtifactRequest, GetSharedArtifactResponse>
    fun UpdateArtifact(): com.squareup.wire.GrpcCall<UpdateArtifactRequest, UpdateArtifactResponse>
    fun UpdateArtifactInlineStatus(): com.squareup.wire.GrpcCall<UpdateArtifactInlineStatusRequest, UpdateArtifactInlineStatusResponse>
    fun GoogleDriveFilesList(): com.squareup.wire.GrpcCall<GoogleDriveFilesListRequest, GoogleDriveFilesListResponse>
    fun GoogleDriveReadFile(): com.squareup.wire.GrpcCall<GoogleDriveReadFileRequest, GoogleDriveReadFileResponse>
    fun PostVoiceChatRecording(): com.squareup.wire.GrpcCall<PostVoiceChatRecordingRequest, PostVoiceChatRecordingResponse>
    /**
     * This streams the same AddResponseResponse type as AddResponse, so code that reads
     * AddResponse output can read this stream too. ReconnectResponseV2 streams
     * ReconnectResponseResponse instead.
     */
    fun ReconnectResponse(): com.squareup.wire.GrpcStreamingCall<ReconnectResponseRequest, AddResponseResponse>
    fun ReconnectResponseV2(): com.squareup.wire.GrpcStreamingCall<ReconnectResponseRequest, ReconnectResponseResponse>
}
