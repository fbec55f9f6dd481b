package requestmodel

/** The fields of one image-generation request sent on the socket. */
data class RequestPayload(
    val source: RequestSource,
    val prompt: String? = null,
    val openScroll: Boolean? = null,
    val requestId: String? = null,
)
