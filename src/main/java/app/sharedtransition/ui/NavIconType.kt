package app.sharedtransition.ui

/**
 * Which screens of a stack animation take part in a shared-bounds transition: with
 * LAYOUT_ID_ENABLED the screen entering, with LAYOUT_ID_DISABLED the screen leaving.
 */
enum class NavIconType {
    LAYOUT_ID_ENABLED,
    LAYOUT_ID_DISABLED,
}
