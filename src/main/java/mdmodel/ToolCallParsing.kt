package mdmodel

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Reads a tool call block's source: the tool's name, its JSON arguments and its call id, each in
 * its own element (`<tool_name>…</tool_name>`, `<arguments>…</arguments>`, `<tool_call_id>…</tool_call_id>`).
 */
object ToolCallParsing {
    val json: Json = Json { ignoreUnknownKeys = true; isLenient = true }
    val nameRegex = Regex("""<tool_name>(.*?)</tool_name>""", RegexOption.DOT_MATCHES_ALL)
    val argumentsRegex = Regex("""<arguments>(.*?)</arguments>""", RegexOption.DOT_MATCHES_ALL)
    val idRegex = Regex("""<tool_call_id>(.*?)</tool_call_id>""", RegexOption.DOT_MATCHES_ALL)

    /** The key's string, or null when the key is missing, null or not a primitive. */
    fun stringOrNull(args: JsonObject, key: String): String? = (args[key] as? JsonPrimitive)?.contentOrNull

    fun stringOr(args: JsonObject, key: String, default: String): String = stringOrNull(args, key) ?: default

    /** The key's number, or default when it is missing or not an integer. */
    fun intOr(args: JsonObject, key: String, default: Int): Int = (args[key] as? JsonPrimitive)?.intOrNull ?: default

    /** The strings of the key's array; empty when the key is missing or not an array. */
    fun stringList(args: JsonObject, key: String): List<String> =
        (args[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList()
}
