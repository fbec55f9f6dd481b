package app.chat4

/** What a model response shows: text (with its reasoning, search and cards) or generated images. */
enum class ResponseKind {
    TEXT_RESPONSE,
    IMAGE_RESPONSE,
}
