package requests

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import requestmodel.RequestPayload
import requestmodel.RequestSource

/** The socket message for [payload]: its source, and the prompt, scroll flag and request id it has. */
fun requestOf(payload: RequestPayload): JsonObject = buildJsonObject {
    put("type", "request")
    put("source", payload.source.wireName)
    payload.requestId?.let { put("request_id", it) }
    payload.prompt?.let { put("prompt", it) }
    payload.openScroll?.let { put("open_scroll", it) }
}

/** A request of [source] for [prompt], sent under [requestId]. */
fun createRequest(source: RequestSource, prompt: String?, openScroll: Boolean?, requestId: String): JsonObject =
    requestOf(RequestPayload(source, prompt, openScroll, requestId))
