package image.args

/**
 * The id of a media container, whether it exists on the server ([MediaContainer]) or only on the
 * device so far ([Local]). Ids compare by [value] within one kind.
 */
sealed interface ContainerId {
    val value: String
}
