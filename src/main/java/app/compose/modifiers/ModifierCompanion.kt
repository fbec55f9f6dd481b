package app.compose.modifiers

/** The same holder as `uicore.ModifierCompanion`. */
typealias ModifierCompanion = uicore.ModifierCompanion
