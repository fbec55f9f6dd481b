package jsonsupport

import kotlinx.serialization.json.JsonPrimitive

object JsonPrimitives {
    // A JSON string holding value.
    fun of(value: String): JsonPrimitive = JsonPrimitive(value)
}
