package posts

/** The rows of a history screen's list, as its state holds them. */
typealias PostList = kotlinx.collections.immutable.ImmutableList<Any>
