package app.feed

/**
 * Why an image generation failed, as the image-generation socket's error answer gives it (in the
 * order of its error codes): a bad request, the network, a rejected prompt, or too many requests.
 */
enum class ErrorState {
    INVALID_ARGUMENT,
    NETWORK_ERROR,
    IMAGE_QUERY_REJECTED,
    RATE_LIMIT_EXCEEDED,
}
