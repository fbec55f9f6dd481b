package response

/** The request was refused by moderation. */
object VideoGenModerated : VideoGenResponse {
    override fun toString(): String = "VideoGenModerated"
}
