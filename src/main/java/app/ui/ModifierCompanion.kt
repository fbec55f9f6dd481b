package app.ui

/** The same holder as `uicore.ModifierCompanion`. */
typealias ModifierCompanion = uicore.ModifierCompanion
