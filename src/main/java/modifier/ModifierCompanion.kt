package modifier

/** The same holder as `uicore.ModifierCompanion`. */
typealias ModifierCompanion = uicore.ModifierCompanion
