package image.args

/** The post that shares its id with its container (the container's first post). */
class ContainerPostId(value: String) : PostId(value)
