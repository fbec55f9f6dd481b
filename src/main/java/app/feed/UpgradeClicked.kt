/*
 * Feed item noting an upgrade click, tagged with its source string.
 */
package app.feed

data class UpgradeClicked(val source: String) : FeedItem {
    override fun toString(): String = "OnUpgradeClicked(source=$source)"
}
