package app.ui.compose.ui

/** The same holder as `uicore.ModifierCompanion`. */
typealias ModifierCompanion = uicore.ModifierCompanion
