package image.args

/** A post that is not known yet; it is resolved to the container's own post when one is given. */
object UnresolvedPostId : PostId("")
