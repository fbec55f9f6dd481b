package app.theme2

/** The colour-scheme factory under the name the status banner uses. */
typealias ThemeColorsFactory = ThemeFactory
