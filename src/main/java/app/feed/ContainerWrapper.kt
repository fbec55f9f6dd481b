package app.feed

import attachment.FileAttachment

/** One side of the single-media screen: a post and the address ([url]) it is shown from. */
sealed interface ContainerWrapper<out T> {
    val post: GrokPost?
    val url: T
}

/** An image: the post it belongs to and its file. */
data class ContainerForImage(
    override val post: GrokPost?,
    val attachment: FileAttachment,
    override val url: String?,
) : ContainerWrapper<String?>

/** A video and the prompt it was made from. */
data class ContainerForVideo(
    override val post: GrokPost,
    override val url: String?,
    val prompt: String?,
) : ContainerWrapper<String?>
