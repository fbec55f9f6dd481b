package app.util2

/** The same holder as `app.ui.layout.PaddingModifiers`. */
typealias PaddingModifiers = app.ui.layout.PaddingModifiers
