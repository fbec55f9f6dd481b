package ui.symbols

import ui.icons.Icon
import ui.icons.IconRegistry

/** Icons of symbols drawn in controls. */
object SymbolIcons {
    /** The chevron of a control that expands. */
    val expand: Icon get() = IconRegistry.expandIcon
}
