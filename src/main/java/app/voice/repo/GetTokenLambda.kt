/*
 * Requests a voice session token through the repository's LiveKit client and maps the response to
 * a CreatedToken. The request carries the conversation id and a session payload. The payload is
 * the encoded SessionUpdate, or the stored default model config when there is none. It also
 * carries the stored server URL and a markdown flag read from remote config. If the call fails
 * with gRPC NOT_FOUND or PERMISSION_DENIED and retries remain, a new instance runs on the IO
 * dispatcher with one fewer retry and no conversation id. Any other outcome is returned unchanged.
 */
package app.voice.repo

import json.JsonSettings
import result.Failure as ApiFailure
import result.Result2 as ApiResult
import result.Success as ApiSuccess
import com.google.android.gms.internal.measurement.n2_2
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import pellevo.CreateTokenRequest
import kotlinx.coroutines.withContext
import logging.Logger as Log
import logging.LogLevel
import privacy.maskForLogging
import remoteconfig.ConfigNamespace
import voice.config.SessionUpdate

/**
 * remainingRetries bounds the recursion, because each retry passes it minus one; with 1, the
 * request runs at most twice.
 */
class GetTokenLambda (
    private val repo: VoicePrefsRepository,
    private val remainingRetries: Int,
    private val sessionConfig: SessionUpdate?,
    private val conversationId: String?
) {
    suspend operator fun invoke(): ApiResult<CreatedToken> {
        val debugWriters = Log.writersFor(LogLevel.Debug)
        if (debugWriters != null) {
            val message = "getToken: conversationId=${conversationId?.maskForLogging()}, " + "remainingRetries=${remainingRetries}"
            for (writer in debugWriters) {
                writer.debug("GrokVoiceRepoImpl", message, null)
            }
        }

        val initialConversationId = conversationId

        // The lambda gets the client from n2_2.A0, and the value it returns is matched below as
        // ApiFailure or ApiSuccess.
        val result = n2_2.A0(
            repo.clientProvider.livekitClient(),
            repo.authInitUseCase,
            repo.feedbackReporter,
            "get_token"
        ) { client ->
            val sessionConfigPayload = sessionConfig?.let { JsonSettings.encode(it, SessionUpdate.serializer())
            } ?: repo.loadVoiceState().remoteConfig.defaultModelConfig

            val payloadWriters = Log.writersFor(LogLevel.Info)
            if (payloadWriters != null) {
                val message = "Sending payload $sessionConfigPayload"
                for (writer in payloadWriters) {
                    writer.info(null, "GrokVoiceRepoImpl", message)
                }
            }

            // Check markdown response availability via Remote Config
            val enableMarkdown = repo.featureConfigRepository.fetch(ConfigNamespace.ANDROID_VOICE_CONFIG)
                .getBoolean("enableMarkdownResponse")

            val markdownWriters = Log.writersFor(LogLevel.Info)
            if (markdownWriters != null) {
                val message = "Markdown response enabled: $enableMarkdown"
                for (writer in markdownWriters) {
                    writer.info(null, "GrokVoiceRepoImpl", message)
                }
            }

            // The positional fields are the conversation id, a null, the payload, false, the
            // server URL, and metadata holding the flag as the string "true" or "false".
            client.CreateToken().execute (
                CreateTokenRequest(
                    initialConversationId,
                    null,
                    sessionConfigPayload,
                    false,
                    repo.loadVoiceState().remoteConfig.livekitServerUrl,
                    mapOf (
                        "enable_markdown_transcript" to enableMarkdown.toString()
                    )
                )
            )
        }

        // Only token and request_id are kept from a successful response.
        val tokenResult: ApiResult<CreatedToken> = when (result) {
            is ApiFailure -> result
            is ApiSuccess -> ApiSuccess(
                CreatedToken(
                    result.value.token,
                    result.value.request_id
                )
            )
        }

        if (tokenResult !is ApiFailure) {
            return tokenResult
        }

        val error = tokenResult.error
        return when {
            // Example: remainingRetries = 1 with NOT_FOUND retries with 0 retries and a null id.
            // If that also fails, its failure is returned, since 0 is not above 0.
            error is GrpcException &&
                    (error.grpcStatus == GrpcStatus.NOT_FOUND || error.grpcStatus == GrpcStatus.PERMISSION_DENIED) &&
                    remainingRetries > 0 -> {
                // Retry without the conversation id
                withContext (repo.ioDispatcher) {
                    GetTokenLambda(repo, remainingRetries - 1, sessionConfig, null)()
                }
            }
            else -> tokenResult
        }
    }
}
