package messaging

import app.json.JsonRequest
import app.json.PromptPayload
import app.json.RequestType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** [request] as the socket sends it: one JSON object with its "type" and its payload's fields beside it. */
fun encodeRequest(request: JsonRequest): JsonObject = buildJsonObject {
    put("type", Json.encodeToJsonElement(RequestType.serializer(), request.type).jsonPrimitive)
    Json.encodeToJsonElement(PromptPayload.serializer(), request.payload).jsonObject.forEach { (key, value) -> put(key, value) }
}
