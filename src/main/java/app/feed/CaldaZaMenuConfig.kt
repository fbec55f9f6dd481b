/*
 * Holds the menu button type, its items and an optional duration picker.
 */
package app.feed

data class CaldaZaMenuConfig(
    val buttonType: CaldaZaButtonType,
    val menuItems: List<MenuItem2>,
    val videoLengthConfig: VideoVariant?
)
