package app.util2

/** The same holder as `app.ui.layout.SizeModifiers`. */
typealias SizeModifiers = app.ui.layout.SizeModifiers
