package app.content

/**
 * Equality follows item, so two clicks on the same item give equal events.
 */
internal data class OnMediaItemClicked(
    val item: ItemWrapper,
) : CompanionPreset {
    /** The tapped row. */
    val mediaItem: ItemWrapper get() = item
}

/** A row of the media list, as its tap event carries it. */
internal typealias ItemWrapper = ListItem
