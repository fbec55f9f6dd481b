/*
 * Holds the typed arguments of each tool call kind a response can carry; GenericToolCall keeps any
 * other call as its raw tool name and argument text. Every payload except BrowsePageCall and
 * CodeExecutionCall has a nullable toolCallId.
 */
package mdmodel

/** The typed content of a tool call in a response. */
sealed interface ToolPayload

data class BrowsePageCall(val url: String, val instructions: String) : ToolPayload
/**
 * fromDate and toDate are kept as nullable strings, not parsed dates.
 */
data class XSemanticSearchCall(
    val query: String, val limit: Int, val minScore: Double, val fromDate: String?, val toDate: String?,
    val excludeUsernames: List<String>, val usernames: List<String>, val toolCallId: String?,
) : ToolPayload
data class CodeExecutionCall(val code: String, val language: String) : ToolPayload
data class WebSearchCall(val query: String, val toolCallId: String?) : ToolPayload
data class XUserSearchCall(val query: String, val count: Int, val toolCallId: String?) : ToolPayload
data class CryptoApiCall(val query: String?, val toolCallId: String?) : ToolPayload
/**
 * The only typed payload besides GenericToolCall that keeps the tool's name.
 */
data class XPostSearchCall(
    val limit: Int, val query: String, val mode: String, val toolCallId: String?, val toolName: String,
) : ToolPayload
data class FinanceApiCall(val query: String?, val toolCallId: String?) : ToolPayload
data class WeatherApiCall(val query: String?, val toolCallId: String?) : ToolPayload
data class PlacesApiCall(val query: String, val toolCallId: String?) : ToolPayload
data class ImageSearchCall(val query: String?, val toolCallId: String?) : ToolPayload
data class SportsApiCall(val query: String?, val toolCallId: String?) : ToolPayload
data class GenericToolCall(val toolName: String?, val arguments: String?, val toolCallId: String?) : ToolPayload
