package requestmodel

/** What started an image-generation request: a typed prompt, scrolling for more, or a reset. */
enum class RequestSource(val wireName: String) {
    TEXT("text"),
    SCROLL("scroll"),
    RESET("reset"),
}
