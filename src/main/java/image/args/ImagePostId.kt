package image.args

/** The id of an image post. */
class ImagePostId(value: String) : PostId(value)
