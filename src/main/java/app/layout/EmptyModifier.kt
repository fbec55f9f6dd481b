package app.layout

/** The same holder as `app.ui.screen.EmptyModifier`. */
typealias EmptyModifier = app.ui.screen.EmptyModifier
