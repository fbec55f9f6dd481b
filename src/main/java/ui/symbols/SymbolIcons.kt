package ui.symbols

import ui.icons.Icon
import ui.icons.IconRegistry

/** Icons of symbols drawn in controls. */
object SymbolIcons {
    /** The composer's expand button (a deep search panel's chevron is [IconRegistry.expandIcon]). */
    val expand: Icon = Icon(ai.x.grom.R.drawable.ic_composer_expand, false)
}
