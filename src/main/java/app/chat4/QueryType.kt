package app.chat4

/**
 * What a follow-up chip does: send its text as a new query, or regenerate the last response as a
 * quick answer or with harder thinking.
 */
enum class QueryType {
    QUERY,
    QUICK_ANSWER,
    THINK_HARDER,
}
