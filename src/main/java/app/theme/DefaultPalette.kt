package app.theme

import app.sharedtransition.ui.SearchIcons
import app.sharedtransition.ui.ThemeColors

/** The palette used where no palette is provided: the light one. */
fun defaultPalette(): SearchIcons = ThemeColors()
