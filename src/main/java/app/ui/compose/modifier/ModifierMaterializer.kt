package app.ui.compose.modifier

/** The same holder as `app.ui.materialize.ModifierMaterializer`. */
typealias ModifierMaterializer = app.ui.materialize.ModifierMaterializer
