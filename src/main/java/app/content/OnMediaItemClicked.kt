package app.content

/**
 * Equality follows item, so two clicks on the same item give equal events.
 */
internal data class OnMediaItemClicked(
    val item: ItemWrapper,
) : CompanionPreset
