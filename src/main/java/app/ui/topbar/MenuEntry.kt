package app.ui.topbar

/** An entry of a top bar's overflow menu: an action, or a divider line. */
sealed interface MenuEntry

/** A divider line between menu entries. */
data object MenuDivider : MenuEntry
