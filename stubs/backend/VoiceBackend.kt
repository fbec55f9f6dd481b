// Stand-in for the voice rooms' back end (service pellevo.Livekit): issues room tokens and keeps each issued token with the request it answered.
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import pellevo.CreateTokenRequest
import pellevo.CreateTokenResponse

/** Issues a fresh token for every token request and keeps the request it was issued for. */
class VoiceBackend(server: GrpcRoutes) {
    /** The requests received, in order. */
    val requests: MutableList<CreateTokenRequest> = java.util.Collections.synchronizedList(ArrayList())

    /** The tokens issued, each with the request that asked for it. */
    val issued: MutableMap<String, CreateTokenRequest> = ConcurrentHashMap()

    /** Conversations the back end does not know: a token request naming one is answered NOT_FOUND. */
    val unknownConversations: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        server.unary("/pellevo.Livekit/CreateToken", CreateTokenRequest.ADAPTER, CreateTokenResponse.ADAPTER) { request ->
            requests += request
            val conversation = request.conversation_id
            if (conversation != null && conversation in unknownConversations) {
                throw GrpcStatusException(GrpcStatusException.NOT_FOUND, "conversation $conversation not found")
            }
            val token = UUID.randomUUID().toString()
            issued[token] = request
            CreateTokenResponse(token = token, request_id = "req-${requests.size}")
        }
    }
}
