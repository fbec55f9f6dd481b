package app.ui.compose.layout

/** The same holder as `app.ui.layout.SizeModifiers`. */
typealias SizeModifiers = app.ui.layout.SizeModifiers
