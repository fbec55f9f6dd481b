package app.feed

/** A requirement shown before [pendingAction] runs (age check, permissions...). */
interface ActionRequirementUiState {
    val pendingAction: Any
}
