package app.chatui

/** The theme mode a screen is drawn in (Light, Dark, HighContrast). */
typealias ThemeMode = app.sharedtransition.ui.LocalContextKey
