package palette

/** The theme mode a colour scheme is built for (light, dark or high contrast), under the name the app's files use. */
typealias PaletteSpec = app.sharedtransition.ui.LocalContextKey
