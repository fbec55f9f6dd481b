package app.feed

/**
 * A feed section with an optional [header] and its [mediaContainers].
 */
data class FeedGroup(
    val id: FeedSectionId,
    val header: GeneratedImageSectionHeader?,
    val mediaContainers: List<GrokMediaContainerBase>,
) {
    /** The section's items, its [mediaContainers]. */
    val items: List<GrokMediaContainerBase>
        get() = mediaContainers

    /**
     * Prints only the item count and container ids; the header and container contents are left
     * out.
     */
    override fun toString(): String =
        "FeedGroup(id=$id, items=${mediaContainers.size}, posts: ${mediaContainers.map { it.containerId }})"
}
