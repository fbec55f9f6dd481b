package response

/** A keep-alive message carrying nothing. */
object VideoGenIdle : VideoGenResponse {
    override fun toString(): String = "VideoGenIdle"
}
