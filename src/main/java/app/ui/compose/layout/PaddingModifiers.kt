package app.ui.compose.layout

/** The same holder as `app.ui.layout.PaddingModifiers`. */
typealias PaddingModifiers = app.ui.layout.PaddingModifiers
