package image.args

/** The post id of a generated image (made from its job's id), under the name the image feed's files use. */
typealias ImageContainer = ImagePostId
