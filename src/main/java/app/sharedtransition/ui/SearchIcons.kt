package app.sharedtransition.ui

/** A colour palette (ThemeColors implements it), each colour a packed Compose colour. */
interface SearchIcons {
    val primaryColor: Long
    val secondaryColor: Long
    val backgroundColor: Long
    val surfaceColor: Long
    val borderColor: Long
    val textColor: Long
    val iconColor: Long
    val errorColor: Long
    val onPrimaryColor: Long
    val onSecondaryColor: Long
    val onBackgroundColor: Long
    val onSurfaceColor: Long
    val disabledColor: Long
    val hoverColor: Long
    val pressedColor: Long
    val linkColor: Long
    val successColor: Long
    val warningColor: Long
    val infoColor: Long
}
