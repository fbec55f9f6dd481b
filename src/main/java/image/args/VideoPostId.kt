package image.args

/** The id of a video post. */
class VideoPostId(value: String) : PostId(value)
