package requirements

/** The UI state type of an action's requirements; entries providing it are set up first. */
interface ActionRequirementUiState
